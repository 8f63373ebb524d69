/*
 * Sends a buy request on a new background thread, using the URL_BUY_BOOK action key, and parses
 * the reply as a CBaseResult. A status code of "success" goes to sendDataSuccess and any other
 * code goes to sendDataFailure. A null reply, or an exception, which is only printed, produces
 * neither callback.
 */
package com.dalvezo.client4594.buy.manager;

import com.belretra.base.vo.client.base.CBaseResult;
import com.dalvezo.client4594.common.manager.BaseManager;

/**
 * 购买
 */
public class BuyManager extends BaseManager {

    @Override
    public void onExecute() {
        new Thread() {

            CBaseResult baseResult = null;

            String url_map_action = "URL_BUY_BOOK";

            @Override
            public void run() {
                try {
                    baseResult = getResultWeb(url_map_action, CBaseResult.class);
                    if (baseResult == null) {
                        return;
                    }
                    if ("success".equals(baseResult.getStatusCode())) {
                        sendDataSuccess(baseResult);
                    } else {
                        sendDataFailure(baseResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
