/*
 * Read-only user summary filled by deserialization: a numeric id, a display name, and a coin
 * balance held as a double.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CUserInfoVO extends CAbstractModel {
	private static final long serialVersionUID = -3390472258412046631L;
	private int id;
	private String username;
	private double kt_kubi; //酷币余额

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public double getKt_kubi() {
		return kt_kubi;
	}
}
