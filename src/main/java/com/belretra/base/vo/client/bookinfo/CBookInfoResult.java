/*
 * Result envelope from CBaseResult that carries one CBookInfoVO, read through getBookInfo.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CBaseResult;

public class CBookInfoResult extends CBaseResult {
	private static final long serialVersionUID = 7129372417085862930L;
	private CBookInfoVO bookInfo;

	public CBookInfoVO getBookInfo() {
		return bookInfo;
	}
}
