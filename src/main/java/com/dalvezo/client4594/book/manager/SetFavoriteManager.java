/*
 * Sends the add-favorite request on a background thread. The parsed reply is kept only in the
 * thread's own field, and no success or failure callback reaches the caller.
 */
package com.dalvezo.client4594.book.manager;

import com.belretra.base.vo.client.userinfo.CUserFavoriteResult;
import com.dalvezo.client4594.common.manager.BaseManager;

public class SetFavoriteManager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CUserFavoriteResult cUserFavoriteResult = null;
			String url_map_action = "URL_ADD_FAVORITE";

			@Override
			public void run() {
				try {
					cUserFavoriteResult = (CUserFavoriteResult) getResultWeb(url_map_action, CUserFavoriteResult.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
