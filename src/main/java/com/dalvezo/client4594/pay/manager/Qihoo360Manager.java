/*
 * Fetches a payment order on a background thread. It calls getResultWeb with the
 * URL_QIHU_PAY_ORDER key, expecting a CQiHupayOrderInfoResult. A success statusCode goes to
 * sendDataSuccess and any other value to sendDataFailure.
 */
package com.dalvezo.client4594.pay.manager;

import com.belretra.base.vo.client.pay.CQiHupayOrderInfoResult;
import com.dalvezo.client4594.common.manager.BaseManager;

/**
 * 360支付 下单
 */
public class Qihoo360Manager extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CQiHupayOrderInfoResult orderInfoResult = null;
			String url_map_action = "URL_QIHU_PAY_ORDER";

			@Override
			public void run() {
				try {
					orderInfoResult = (CQiHupayOrderInfoResult) getResultWeb(url_map_action, CQiHupayOrderInfoResult.class);
					// With a null result neither callback is sent.
					if (orderInfoResult == null) {
						return;
					}
					// Putting the literal first means a null statusCode takes the failure branch
					// instead of throwing.
					if ("success".equals(orderInfoResult.getStatusCode())) {
						sendDataSuccess(orderInfoResult);
					} else {
						sendDataFailure(orderInfoResult);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
