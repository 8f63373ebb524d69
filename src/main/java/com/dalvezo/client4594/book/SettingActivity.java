/*
 * Shows a settings screen with a title bar, a wifi-only download toggle and rows that lead to
 * other screens. onCreate inflates the layout, looks up the views and then attaches listeners. The
 * toggle's starting state is read from SettingInfo, and each change is written back to that same
 * store. The back, shutdown and about rows pass control to mParent, which handles going back and
 * opening ShutdownScreen or AboutScreen.
 */
package com.dalvezo.client4594.book;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.activity.view.CheckBoxDefineView;
import com.dalvezo.client4594.common.constant.SettingInfo;

public class SettingActivity extends BaseActivity {

	private LinearLayout shutdownLayout;
	private LinearLayout aboutLayout;
	private LinearLayout recommendLayout;
	private CheckBoxDefineView onlywifi;
	private LinearLayout leftLayout;
	private TextView titleText;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_screen);
		context = this;
		// initLayout must run before initViewListener, because the listeners are attached to the
		// fields it assigns. In the other order the first setOnClickListener call would hit a null
		// field.
		initLayout();
		initViewListener();
		titleText.setText("设置");
		// The toggle is set from the stored SettingInfo value on every creation, so it always
		// shows the saved preference instead of the layout's default.
		onlywifi.setState(SettingInfo.getInstance(this).isOnlyWifi_Download());
	}
	
	private void initLayout() {
		titleText = (TextView) findViewById(R.id.parent_title_title);
		leftLayout = (LinearLayout) findViewById(R.id.parent_title_left_layout);
		onlywifi = (CheckBoxDefineView) findViewById(R.id.setting_only_wifi);
		shutdownLayout = (LinearLayout)findViewById(R.id.setting_screen_set_shutdown);
		aboutLayout = (LinearLayout)findViewById(R.id.setting_screen_set_about);
		recommendLayout = (LinearLayout)findViewById(R.id.setting_screen_set_recommend);
	}
	
	private void initViewListener() {
		leftLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mParent.backLaterScreen();
			}});
		onlywifi.setOnChangedListener(new CheckBoxDefineView.OnChangedListener() {
			@Override
			public void OnChanged(boolean CheckState) {
				// Each change is saved right away through SettingInfo, the same store onCreate
				// reads from, so the choice survives the next visit to this screen.
				SettingInfo.getInstance(SettingActivity.this).setOnlyWifi_Download(CheckState);
				System.out.println("CheckState===========" + CheckState);
			}
		});
		shutdownLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mParent.mStartActivity(ShutdownScreen.class, true, null);
			}
		});
		aboutLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mParent.mStartActivity(AboutScreen.class, true, null);
			}
		});
		recommendLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
