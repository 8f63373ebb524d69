/*
 * Fetches the user's info on a new thread, so onExecute returns at once: with no connection it
 * posts HandlerConnectionError to baseHandler and stops, otherwise sendDataSuccess gets
 * getUserInfo's result.
 */
package com.dalvezo.client4594.user.manager;

import com.belretra.base.vo.client.userinfo.CUserInfoResult;
import com.dalvezo.client4594.common.constant.StatusConstant;
import com.dalvezo.client4594.common.manager.BaseManager;

/**
 * 线上获取用户信息
 */
public class GetUserInfoWebManager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			public void run() {
				if (!isConnection()) {
					baseHandler.sendEmptyMessage(StatusConstant.HandlerConnectionError);
					return;
				}
				CUserInfoResult userInfoResult = getUserInfo();
				sendDataSuccess(userInfoResult);
			};
		}.start();
	}

}
