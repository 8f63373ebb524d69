/*
 * Shows a notice whenever a broadcast arrives and AppUtil reports no network: an alert dialog on
 * BaseActivity.currActivity when one is set, otherwise a short toast on the receiving context.
 */
package com.dalvezo.client4594.common.broadcast;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.uitl.AppUtil;

public class NetStateBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!AppUtil.isNetworkAvailable(context)) {
			// Any exception while building or showing the message is caught and printed, so
			// onReceive still returns normally.
			try {
				if (BaseActivity.currActivity != null) {
					AlertDialog.Builder ab = new AlertDialog.Builder(
							BaseActivity.currActivity);
					ab.setMessage("网络连接断开，请检查网络");
					ab.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
				} else {
					Toast.makeText(context, "网络连接断开，请检查网络",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
