/*
 * Result of the address lookup: title/path pairs mapping each endpoint key to its URL. Gson leaves
 * the list null when the JSON has no apiAddressList.
 */
package com.belretra.base.vo.client.init;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CApiAddressResult extends CBaseResult {
	private static final long serialVersionUID = 2870152684237391245L;
	private List<CApiAddressVO> apiAddressList;

	public List<CApiAddressVO> getApiAddressList() {
		return apiAddressList;
	}
}
