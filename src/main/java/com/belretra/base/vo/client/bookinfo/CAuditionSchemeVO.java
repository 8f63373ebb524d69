/*
 * Read-only holder for a single count, filled by deserialization since it has no setter.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CAuditionSchemeVO extends CAbstractModel {
	private static final long serialVersionUID = -4420935021749384523L;
	private int num;

	public int getNum() {
		return num;
	}
}
