/*
 * Request parameters naming a user, a special and a product by integer id. Each id reads 0 until
 * set, and the class does not check that the ids are positive or that they relate to each other.
 */
package com.belretra.base.vo.client.special;

import com.belretra.base.vo.client.base.CBaseParam;

public class CGetSpecialProductParam extends CBaseParam {
	private static final long serialVersionUID = 5216148442171567675L;

	private int user_id;

	private int special_id;

	private int product_id;

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(int special_id) {
		this.special_id = special_id;
	}

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
}
