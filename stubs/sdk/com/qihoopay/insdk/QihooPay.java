// Billing stand-in for the 360 pay SDK: takes the order's token/seckey, charges nothing and
// always answers unpaid.
package com.qihoopay.insdk;

public class QihooPay {

	public static final int PAY_CANCEL = -1;

	public interface Callback {
		void onFinished(int code, String msg);
	}

	public static void pay(String token, String seckey, Callback callback) {
		callback.onFinished(PAY_CANCEL, "支付未完成");
	}
}
