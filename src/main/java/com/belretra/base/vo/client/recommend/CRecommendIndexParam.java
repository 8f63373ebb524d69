/*
 * Request parameter carrying a single integer, elite_id, which reads 0 when it was never set.
 */
package com.belretra.base.vo.client.recommend;

import com.belretra.base.vo.client.base.CBaseParam;

public class CRecommendIndexParam extends CBaseParam {
	private static final long serialVersionUID = 1L;
	
	private int elite_id;

	public int getElite_id() {
		return elite_id;
	}

	public void setElite_id(int elite_id) {
		this.elite_id = elite_id;
	}
}
