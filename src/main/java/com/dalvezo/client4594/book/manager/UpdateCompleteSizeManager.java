/*
 * Writes the completed size of one download article to the local database on a background thread,
 * with no callback to the caller.
 */
package com.dalvezo.client4594.book.manager;

import com.dalvezo.client4594.book.db.DownLoadDao;
import com.dalvezo.client4594.common.db.DBConnectManager;
import com.dalvezo.client4594.common.manager.BaseManager;
import com.dalvezo.client4594.download.vo.CDownLoadParam;

public class UpdateCompleteSizeManager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			@Override
			public void run() {
				try {
					DBConnectManager.initDBConnector(baseActivity);
					CDownLoadParam p = (CDownLoadParam) param;
					DownLoadDao downLoadDao = new DownLoadDao();
					// Only the first article in the param's list is written. An empty list throws,
					// and the exception is only logged.
					downLoadDao.updateDownCompleteSize(p.getDownloadArticleList().get(0));
					DBConnectManager.closeDB();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					DBConnectManager.closeDB();
				}
			}
		}.start();
	}
}
