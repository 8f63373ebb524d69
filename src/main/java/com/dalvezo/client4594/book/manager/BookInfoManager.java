/*
 * Fetches book info on a background thread and delivers a cached copy first, then a fresh web
 * copy, so a listener may get sendDataSuccess twice for one call. The cache key joins
 * URL_BOOK_INFO with the param's book id, entrance and special id using '#'. For example, values
 * 12, 3 and 0 give URL_BOOK_INFO#12#3#0. The web request uses the plain action name.
 */
package com.dalvezo.client4594.book.manager;

import com.belretra.base.vo.client.bookinfo.CBookInfoParam;
import com.belretra.base.vo.client.bookinfo.CBookInfoResult;
import com.dalvezo.client4594.common.manager.BaseManager;
import com.dalvezo.client4594.uitl.UtilGsonTransform;

/****
 * 书籍信息
 */
public class BookInfoManager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBookInfoResult bookInfoResult = null;
			String url_map_action = "URL_BOOK_INFO";

			public void run() {
				try {
					String localPath = url_map_action;
					if( param != null ) {
						localPath = localPath + "#" + ((CBookInfoParam) param).getBook_id()
								+ "#" + ((CBookInfoParam) param).getEntrance()
								+ "#" + ((CBookInfoParam) param).getSpecial_id();
					}

					bookInfoResult = (CBookInfoResult) getResultLocal(localPath, CBookInfoResult.class);
					if (bookInfoResult != null) {
						// 处理本地缓存
						sendDataSuccess(bookInfoResult);
					}
					bookInfoResult = (CBookInfoResult) getResultWeb(url_map_action, CBookInfoResult.class);
					if (bookInfoResult != null) {
						// Only a "success" web reply is delivered and cached; any other reply is
						// dropped without a callback, and the older cached copy stays.
						if ("success".equals(bookInfoResult.getStatusCode())) {
							// 数据正确再保存
							sendDataSuccess(bookInfoResult);
							setResultLocal(localPath, UtilGsonTransform.toJson(bookInfoResult));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			};
		}.start();
	}

}
