/*
 * Result holding groups of new books by date, each a CNewBookDateVO, plus a total count.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CNewBookResult extends CBaseResult{
  
	private static final long serialVersionUID = -8969197937126234443L;

	private List<CNewBookDateVO> newBookDateList;
	/**
	 * Set separately, so it need not match the number of groups or of the books inside them.
	 */
	private int totalCount;
	
	public List<CNewBookDateVO> getNewBookDateList() {
		return newBookDateList;
	}
	public void setNewBookDateList(List<CNewBookDateVO> newBookDateList) {
		this.newBookDateList = newBookDateList;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
}
