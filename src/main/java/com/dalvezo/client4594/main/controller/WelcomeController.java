/*
 * Drives the welcome screen: it starts a BookArticleListManager request through ActionController
 * and, separately, schedules gotoNextActivity 2000 ms later.
 */
package com.dalvezo.client4594.main.controller;

import android.os.Handler;

import com.dalvezo.client4594.book.manager.BookArticleListManager;
import com.dalvezo.client4594.common.controller.ActionController;
import com.dalvezo.client4594.common.listener.BaseResultListener;
import com.dalvezo.client4594.main.WelcomeActivity;

public class WelcomeController {

	private WelcomeActivity welcomeActivity;

	public WelcomeController(WelcomeActivity act) {
		this.welcomeActivity = act;
	}

	/**
	 * 加载提示语，随后进入主界面
	 */
	public void getData() {
		ActionController.postDate(welcomeActivity, BookArticleListManager.class, null,
				new BaseResultListener(welcomeActivity));
		// The delay does not wait for the request, so the next screen opens after two seconds
		// either way; the Handler uses the calling thread's looper, so getData must run on a
		// looper thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				welcomeActivity.gotoNextActivity();
			}
		}, 2000);
	}
}
