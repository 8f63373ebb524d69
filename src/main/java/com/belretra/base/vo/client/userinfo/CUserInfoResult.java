/*
 * Result envelope from CBaseResult that carries a single CUserInfoVO, exposed by getUserInfo.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseResult;

public class CUserInfoResult extends CBaseResult {
	private static final long serialVersionUID = 5092846116325370941L;
	private CUserInfoVO userInfo;

	public CUserInfoVO getUserInfo() {
		return userInfo;
	}
}
