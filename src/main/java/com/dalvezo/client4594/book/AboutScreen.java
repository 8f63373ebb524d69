/*
 * About screen that sets the title bar text to its label and shows the app's version name with a
 * leading V. Tapping the left area of the title bar asks the hosting ParentActivity to go back one
 * screen.
 */
package com.dalvezo.client4594.book;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.uitl.AppUtil;

public class AboutScreen extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_screen);
		((TextView) findViewById(R.id.parent_title_title)).setText("关于");
		((TextView) findViewById(R.id.othersettings_about_version)).setText("V" + AppUtil.getVersion(this));
		((LinearLayout) findViewById(R.id.parent_title_left_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mParent is set only when this screen runs inside a ParentActivity, as decided in
				// BaseActivity.onCreate.
				mParent.backLaterScreen();
			}
		});
	}
}
