/*
 * Result holding a list of reminder strings; the list stays null if the response omits it.
 */
package com.belretra.base.vo.client.other;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CRemindResult extends CBaseResult {
	private static final long serialVersionUID = -8047265301957731162L;
	private List<String> remindList;

	public List<String> getRemindList() {
		return remindList;
	}
}
