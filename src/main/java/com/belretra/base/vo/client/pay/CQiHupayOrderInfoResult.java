/*
 * Payment order result; token and seckey match the two intent extras that StartPayActivity passes
 * to the payment SDK.
 */
package com.belretra.base.vo.client.pay;

import com.belretra.base.vo.client.base.CBaseResult;

public class CQiHupayOrderInfoResult extends CBaseResult {
	private static final long serialVersionUID = 6571207364813498824L;
	private String token;
	private String seckey;

	public String getToken() {
		return token;
	}

	public String getSeckey() {
		return seckey;
	}
}
