/*
 * Activity that reads the book id and analytics channel from the manifest meta-data and asks
 * WelcomeController for data. gotoNextActivity then opens ParentActivity for that book.
 * checkRestrict records the first-launch time and sets an isLimit preference from the elapsed
 * days.
 */
package com.dalvezo.client4594.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.constant.AppData;
import com.dalvezo.client4594.main.controller.WelcomeController;
import com.dalvezo.client4594.uitl.UtilDateFormat;
import com.dalvezo.client4594.uitl.UtilSPutil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WelcomeActivity extends BaseActivity {
	
	private WelcomeController controller;
	private SimpleDateFormat systemTime;
	private boolean isLimit = false;
	private int book_id = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.main_welcome);
		
		controller = new WelcomeController(this);		
		getMetaData();
	    initLayout();
	    getData();
	    UtilSPutil.getInstance(currActivity).setBoolean("isLimit", true);
	}
	private void getMetaData()
	{
		try {
		   	 ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
		   	 // A missing book_id key yields 0, the same as the field default; only
		   	 // NameNotFoundException is caught.
		   	 book_id =  appInfo.metaData.getInt("book_id");
		   	 AppData.UMENG_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		 }
	}
	@SuppressLint("SimpleDateFormat")
	private void checkRestrict() {
		//第一次打开应用程序记录时间
		if(!UtilSPutil.getInstance(this).getBoolean("isFirst")){//第一次登陆
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			Date curDate = new Date();
			String time = format.format(curDate);
			System.out.println("-----time---------"+time+"------time------");
			UtilSPutil.getInstance(currActivity).setString("time", time);
			UtilSPutil.getInstance(currActivity).setBoolean("isLimit", false);
			UtilSPutil.getInstance(currActivity).setBoolean("isFirst", true);
		}
		else{
			String oldTime = UtilSPutil.getInstance(currActivity).getString("time");
			// A negative day difference sets isLimit true; zero or positive leaves the stored flag
			// as it is.
			long diff = UtilDateFormat.transformToDiffDays(oldTime);	//两者时间差
			System.out.println("-----diff---------"+diff+"------diff------");			
			if(diff<0){//时间限制
				UtilSPutil.getInstance(currActivity).setBoolean("isLimit", true);
			}
		}
	}
	private void initLayout(){

	}
		
	public void getData() {
		controller.getData();
	}
	
	private void onClick(){
		
	}
    
	public void gotoNextActivity(){	
		Intent intent = new Intent();
		// These extra keys, including the spelling acrticleID, must match what
		// ParentActivity.onCreate reads. The article id is always 0 here.
		intent.putExtra("bookID", book_id);
		intent.putExtra("acrticleID", 0);
		intent.setClass(this, ParentActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		// Finishing this activity means back from ParentActivity does not return here.
		finish();
		}
	
}
