/*
 * Default listener bound to an activity: every outcome except onStart closes the activity's
 * progress dialog, server errors show their message in a dialog, and network, URL and invalid-user
 * errors show a fixed toast.
 */
package com.dalvezo.client4594.common.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.controller.IResultListener;

public class BaseResultListener implements IResultListener
{
	private BaseActivity baseActivity;

	public BaseResultListener(BaseActivity act)
	{
		this.baseActivity = act;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSuccess(Object obj)
	{
		baseActivity.removeProgressDialog();
	}

	@Override
	public void onFailure(String errorInfo)
	{
		baseActivity.removeProgressDialog();
	}

	@Override
	public void onServerError(String errorInfo)
	{
		baseActivity.removeProgressDialog();
		// The server message goes into a dialog rather than a toast, so it stays until the user
		// presses the button.
		AlertDialog.Builder ab = new AlertDialog.Builder(baseActivity);
		ab.setMessage(errorInfo);
		// The button label is the Chinese word for OK, and its click only dismisses the dialog.
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	public void onNetError()
	{
		baseActivity.showToast("网络不给力");
		baseActivity.removeProgressDialog();
	}

	@Override
	public void onUrlError()
	{
		baseActivity.showToast("访问地址url错误");
		baseActivity.removeProgressDialog();
	}

	@Override
	public void onUserInvalid()
	{
		baseActivity.showToast("用户失效，重新登录");
		baseActivity.removeProgressDialog();
	}

	@Override
	public void onConnectionError()
	{
		baseActivity.removeProgressDialog();
	}

}
