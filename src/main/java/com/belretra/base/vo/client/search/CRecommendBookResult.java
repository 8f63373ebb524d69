/*
 * Carries recommended books for a search response: a book list and a total count that is set on
 * its own.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CBaseBookVO;
import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CRecommendBookResult extends CBaseResult {
	private static final long serialVersionUID = -8969197937126234443L;
	
	private List<CBaseBookVO> bookList;
	
	/**
	 * Not computed from bookList, so it can differ from the list's size; it reads 0 when unset.
	 */
	private int totalCount;

	public List<CBaseBookVO> getBookList() {
		return bookList;
	}

	public void setBookList(List<CBaseBookVO> bookList) {
		this.bookList = bookList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
