/*
 * Carries a list of recommended keyword entries and a total count. The count is set on its own,
 * and nothing stops it from differing from the number of entries in the list.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CRecommendKeywordResult extends CBaseResult {
	private static final long serialVersionUID = -8969197937126234443L;
	
	private List<CRecommendKeywordVO> keywordList;
	
	private int totalCount;

	public List<CRecommendKeywordVO> getKeywordList() {
		return keywordList;
	}

	public void setKeywordList(List<CRecommendKeywordVO> keywordList) {
		this.keywordList = keywordList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
