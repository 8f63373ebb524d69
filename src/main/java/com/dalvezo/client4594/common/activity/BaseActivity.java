/*
 * Base activity for the app's screens. On create or resume, it records itself as the current
 * screen in a static field. It also links to a hosting ParentActivity when there is one and makes
 * sure the shared image loader is initialized. Each screen lazily builds one loading dialog that
 * shows a random hint, and the class adds a short-toast helper.
 */
package com.dalvezo.client4594.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.constant.StaticConstant;
import com.dalvezo.client4594.main.ParentActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Random;

/**
 * 所有界面的基类
 */
public class BaseActivity extends Activity {

	/** 当前显示的界面 */
	public static BaseActivity currActivity;

	/** 宿主Activity */
	public ParentActivity mParent;

	public ImageLoader imageLoader;

	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so anything run during creation can already reach this
		// screen; UtilNetStatus reads this field to get an application context.
		currActivity = this;
		super.onCreate(savedInstanceState);
		// getParent is non-null only for an activity embedded in another, so mParent stays null
		// for a standalone screen.
		if (getParent() instanceof ParentActivity) {
			mParent = (ParentActivity) getParent();
		}
		imageLoader = ImageLoader.getInstance();
		// The loader is a process-wide singleton, so only the first screen to start initializes
		// it, using default settings.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
	}

	@Override
	protected void onResume() {
		currActivity = this;
		super.onResume();
	}

	/**
	 * 显示加载框
	 */
	public void showProgressDialog(boolean cancelable) {
		// Built once per activity and reused; later calls only change the hint text and the
		// cancelable flag.
		if (progressDialog == null) {
			progressDialog = new Dialog(this);
			progressDialog.setContentView(R.layout.activity_loading);
		}
		// A random entry is picked on every show, so StaticConstant.getRemindWord must return at
		// least one word, because nextInt(0) throws.
		String[] words = StaticConstant.getRemindWord();
		((TextView) progressDialog.findViewById(R.id.tv_activity_loading_word)).setText(words[new Random().nextInt(words.length)]);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public void removeProgressDialog() {
		// Does nothing if the dialog was never created or is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
