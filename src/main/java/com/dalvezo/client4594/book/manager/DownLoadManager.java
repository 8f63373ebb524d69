/*
 * Records a download request in the local database on a background thread and reports back whether
 * it was accepted.
 */
package com.dalvezo.client4594.book.manager;

import com.dalvezo.client4594.book.db.DownLoadDao;
import com.dalvezo.client4594.common.db.DBConnectManager;
import com.dalvezo.client4594.common.manager.BaseManager;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.CDownLoadResult;

public class DownLoadManager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			int result = 0;

			@Override
			public void run() {
				try {
					// The database has to be opened with the activity before the DAO is used; the
					// finally block closes it even when the DAO throws.
					DBConnectManager.initDBConnector(baseActivity);
					CDownLoadParam p = (CDownLoadParam) param;
					DownLoadDao downLoadDao = new DownLoadDao();
					result = downLoadDao.downloadInfos(p);
					CDownLoadResult r = new CDownLoadResult();
					// A return of 1 counts as accepted, and the requested article list is echoed
					// back in the success result. Any other value gives a failure that carries the
					// in-progress message.
					if (result == 1) {
						r.setDownloadArticleList(p.getDownloadArticleList());
						sendDataSuccess(r);
					} else {
						r.setStatusCodeInfo("文件正在下载中");
						sendDataFailure(r);
					}
					DBConnectManager.closeDB();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					DBConnectManager.closeDB();
				}
			};
		}.start();
	}
}
