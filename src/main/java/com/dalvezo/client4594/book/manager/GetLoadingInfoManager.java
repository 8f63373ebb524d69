/*
 * Reads the downloading sections of one book from the local database on a background thread and
 * delivers them in a CDownLoadResult through sendDataSuccess.
 */
package com.dalvezo.client4594.book.manager;

import com.dalvezo.client4594.book.db.DownLoadDao;
import com.dalvezo.client4594.common.db.DBConnectManager;
import com.dalvezo.client4594.common.manager.BaseManager;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.CDownLoadResult;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;

import java.util.List;

public class GetLoadingInfoManager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			@Override
			public void run() {
				try {
					DBConnectManager.initDBConnector(baseActivity);
					CDownLoadParam p = (CDownLoadParam) param;
					// The param must hold a download book VO. If it is null the call throws, the
					// exception is only logged, and no callback is sent.
					int bid = p.getDownloadBookVO().getBook_id();
					List<DownloadArticleVO> list = null;
					DownLoadDao downLoadDao = new DownLoadDao();
					list = downLoadDao.getDownLoadingSectionById(bid);
					CDownLoadResult r = new CDownLoadResult();
					// The DAO's list is passed on as returned, so an empty or null list still goes
					// out as a success.
					r.setDownloadArticleList(list);
					sendDataSuccess(r);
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
