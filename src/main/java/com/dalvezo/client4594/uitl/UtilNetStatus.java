/*
 * Connectivity checks that cache an application context, taken from the most recent screen on
 * first use.
 */
package com.dalvezo.client4594.uitl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvezo.client4594.common.activity.BaseActivity;

/**
 * 网络状态
 */
public class UtilNetStatus {

	private static Context context;

	private static NetworkInfo getActiveNetworkInfo() {
		if (context == null) {
			// Needs some BaseActivity to have been created first; the application context is
			// cached instead of the activity, so no screen is held in the static field.
			context = BaseActivity.currActivity.getApplicationContext();
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	public static boolean isHasConnection() {
		NetworkInfo info = getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnection() {
		NetworkInfo info = getActiveNetworkInfo();
		// Wi-Fi only: a connected mobile network returns false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
