/*
 * Single entry point for requests. It substitutes an empty CBaseParam for null and attaches the
 * device info. It then fires listener.onStart, creates a fresh manager of the given class, and
 * runs it.
 */
package com.dalvezo.client4594.common.controller;

import com.belretra.base.vo.client.base.CBaseParam;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.common.manager.BaseManager;

/**
 * 请求分发：补全公共参数，交给对应的manager执行
 */
public class ActionController {

	public static void postDate(BaseActivity baseActivity, Class<? extends BaseManager> managerClass, CBaseParam param,
			IResultListener listener) {
		if (param == null) {
			param = new CBaseParam();
		}
		param.setBaseInfo(StaticConstant.getBaseInfo(baseActivity));
		listener.onStart();
		try {
			// newInstance needs an accessible no-argument constructor; any exception here,
			// including one thrown from execute, is only printed, after onStart has already fired.
			managerClass.newInstance().execute(baseActivity, param, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
