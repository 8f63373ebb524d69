/*
 * Passes the token and seckey intent extras to the payment SDK, then shows the SDK's message as a
 * toast and closes once it reports back.
 */
package com.dalvezo.client4594.pay.qihoo.download;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.qihoopay.insdk.QihooPay;

/**
 * 360支付：把订单的 token / seckey 交给支付SDK，提示结果
 */
public class StartPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QihooPay.pay(getIntent().getStringExtra("token"), getIntent().getStringExtra("seckey"), new QihooPay.Callback() {
			@Override
			public void onFinished(int code, String msg) {
				Toast.makeText(StartPayActivity.this, msg, Toast.LENGTH_SHORT).show();
				// The activity has no layout and finishes as soon as the callback fires, whatever
				// the result code.
				finish();
			}
		});
	}
}
