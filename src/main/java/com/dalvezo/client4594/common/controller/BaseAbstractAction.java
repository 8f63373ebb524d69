/*
 * Base for context-based actions: execute hands the context, parameters and listener straight to
 * the subclass's executePrivate, while onExecute is a second abstract hook the subclass must also
 * supply.
 */
package com.dalvezo.client4594.common.controller;

import android.content.Context;

import com.belretra.base.vo.client.base.CBaseParam;

public abstract class BaseAbstractAction {

    public void execute(Context context, CBaseParam params, IResultListener iresultlistener) {
        executePrivate(context, params, iresultlistener);
    }
    
    /**
     * Execute-具体实现方法
     * */
    public abstract void onExecute(Context context, CBaseParam params, IResultListener iresultlistener);

    /**
     * Execute-抽象
     * */
    public abstract void executePrivate(Context context, CBaseParam params, IResultListener iresultlistener);

}
