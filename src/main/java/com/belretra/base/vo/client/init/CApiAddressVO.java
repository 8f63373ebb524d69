/*
 * One address-list entry: title is the lookup key, such as URL_BOOK_INFO, and path is the endpoint
 * URL.
 */
package com.belretra.base.vo.client.init;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CApiAddressVO extends CAbstractModel {
	private static final long serialVersionUID = -1762935581093628847L;
	private String title;
	private String path;

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}
}
