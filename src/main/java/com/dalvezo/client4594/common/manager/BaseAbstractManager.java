/*
 * Base for activity-bound managers: execute forwards to executePrivate, whose implementation is
 * expected to store the activity, parameters and listener on the instance before running the
 * business logic.
 */
package com.dalvezo.client4594.common.manager;

import com.belretra.base.vo.client.base.CBaseParam;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.controller.IResultListener;

public abstract class BaseAbstractManager
{

	public void execute(BaseActivity baseActivity, CBaseParam params, IResultListener iresultlistener)
	{
		executePrivate(baseActivity, params, iresultlistener);
	}

	/**
	 * Takes no arguments, so it works from the state that executePrivate stored.
	 */
	public abstract void onExecute();

	/**
	 * 具体业务实现其中 设置this参数
	 * 
	 * @param baseActivity
	 * @param params
	 * @param iresultlistener
	 */
	public abstract void executePrivate(BaseActivity baseActivity, CBaseParam params, IResultListener iresultlistener);

}
