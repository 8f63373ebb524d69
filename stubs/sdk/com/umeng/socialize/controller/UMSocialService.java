// Stand-in for Umeng's share SDK; sends nothing. openShare lists the platforms with the
// content as title; picking one only closes the list.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

	private String content;

	private final SocializeConfig config = new SocializeConfig();

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareMedia(UMImage image) {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void openShare(Activity activity, boolean forceSso) {
		String[] items = new String[config.platforms.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = config.platforms.get(i).name();
		}
		new AlertDialog.Builder(activity).setTitle(content).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
