/*
 * Loads the remind word list on a background thread, first from the local cache under the key
 * URL_REMIND_LIST and then from the web, and hands the last list found to
 * StaticConstant.setRemindWord. The web reply is written back to the cache only when its status
 * code is "success".
 */
package com.dalvezo.client4594.book.manager;

import com.belretra.base.vo.client.other.CRemindResult;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.manager.BaseManager;
import com.dalvezo.client4594.uitl.UtilGsonTransform;

import java.util.List;

/**
 * 获取提示
 */
public class BookArticleListManager extends BaseManager {

    @Override
    public void onExecute() {
        new Thread() {
            CRemindResult remindResult = null;
            String url_map_action = "URL_REMIND_LIST";

            @Override
            public void run() {
                List<String> list = null;
                try {
                    remindResult = (CRemindResult) getResultLocal(url_map_action, CRemindResult.class);
                    if (remindResult != null) {
                        list = remindResult.getRemindList();
                    }
                    // Runs even after a cache hit, so any non-null web reply replaces the cached
                    // list, whatever its status code.
                    remindResult = (CRemindResult) getResultWeb(url_map_action, CRemindResult.class);
                    if (remindResult != null) {
                        if ("success".equals(remindResult.getStatusCode())) {// 数据正确再保存
                            setResultLocal(url_map_action, UtilGsonTransform.toJson(remindResult));
                        }
                        list = remindResult.getRemindList();
                    }
                    // The list is null only when neither cache nor web gave a usable reply; the
                    // stored remind words are then left as they were.
                    if (list != null) {
                        StaticConstant.setRemindWord(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }

}
