/*
 * Static helpers over Android services. They detect and launch a companion client app by its
 * package name and copy an asset to a file path. They also read the device id, version name,
 * display metrics, package name and connectivity. Both open methods start the same explicit intent
 * built by getBelretraIntent, and one of them adds a book id.
 */
package com.dalvezo.client4594.uitl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.dalvezo.client4594.common.model.BaseDisplayMetrics;

import java.io.FileOutputStream;
import java.io.InputStream;

public class AppUtil {

	/** 酷听客户端包名 */
	private static final String BELRETRA_PACKAGE = "cn.com.kuting.activity";

	/**
	 * 酷听客户端是否安装
	 * 
	 * @return 已安装客户端的版本名，未安装返回null
	 */
	public static String isBelretraExist(Context context) {
		try {
			// The version name doubles as an installed flag: getPackageInfo throws
			// NameNotFoundException for an absent package, which becomes null.
			return context.getPackageManager().getPackageInfo(BELRETRA_PACKAGE, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 打开酷听客户端
	 */
	public static void openBelretraAPP(Context context) {
		context.startActivity(getBelretraIntent());
	}

	/**
	 * 打开酷听客户端并显示该书
	 */
	public static void openBelretraAPP(Context context, int bookID) {
		// The same launch plus an int extra named bookID for the target app to read.
		context.startActivity(getBelretraIntent().putExtra("bookID", bookID));
	}

	private static Intent getBelretraIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// An explicit component, so the launch works only while the target app keeps its
		// WelcomeActivity at this class name.
		intent.setComponent(new ComponentName(BELRETRA_PACKAGE, BELRETRA_PACKAGE + ".WelcomeActivity"));
		// NEW_TASK lets a non-activity context start it and opens the other app in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * 从assets复制apk到指定路径
	 * 
	 * @return 是否复制成功
	 */
	public static boolean copyApkFromAssets(Context context, String fileName, String path) {
		// Any failure, including a missing asset, returns false, and the target file may then be
		// left partly written.
		try {
			InputStream is = context.getAssets().open(fileName);
			FileOutputStream fos = new FileOutputStream(path);
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fos.close();
			is.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static String getDeviceId(Context context) {
		// Returns the Settings.Secure ANDROID_ID value for this device.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static BaseDisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		BaseDisplayMetrics metrics = new BaseDisplayMetrics();
		// Width and height are stored twice, under display and pixel names, with equal values.
		metrics.displayWidth = dm.widthPixels;
		metrics.displayHeight = dm.heightPixels;
		metrics.density = dm.density;
		metrics.scaledDensity = dm.scaledDensity;
		metrics.widthPixels = dm.widthPixels;
		metrics.heightPixels = dm.heightPixels;
		return metrics;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so both checks are needed.
		return info != null && info.isConnected();
	}
}
