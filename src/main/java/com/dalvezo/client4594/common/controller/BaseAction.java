/*
 * Abstract action base that adds an empty executePrivate overload taking a Map instead of a
 * CBaseParam.
 */
package com.dalvezo.client4594.common.controller;

import android.content.Context;

import java.util.Map;

public abstract class BaseAction extends BaseAbstractAction {

    public void executePrivate(Context context, Map<String, Object> hparams, IResultListener iresultlistener) {
    }

}
