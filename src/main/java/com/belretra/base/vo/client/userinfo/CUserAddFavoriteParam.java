/*
 * Request parameter for adding a favorite. bid, type and status are write-only, so they leave the
 * object only when serialized, for example by UtilHttp.postData, whose Gson call also writes
 * subclass fields.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseParam;

public class CUserAddFavoriteParam extends CBaseParam {
	private static final long serialVersionUID = 8819373365490317206L;
	private int bid;
	private int type;
	private int status;

	public void setBid(int bid) {
		this.bid = bid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
