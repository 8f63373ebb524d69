/*
 * Carries book search results: a list of book entries and three counts, totalCount, authorCount
 * and bookCount, each written by its own setter. None of them is derived from bookList or from
 * each other, so they stay consistent only if the caller sets them that way, and unset counts read
 * 0.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CBaseBookVO;
import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CSearchBookResult extends CBaseResult {
	private static final long serialVersionUID = -8969197937126234443L;
	
	/**
	 * Held by reference, so changes to the caller's list show here; null until set.
	 */
	private List<CBaseBookVO> bookList;

	private int totalCount;
	
	private int authorCount;
	
	private int bookCount;
	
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

	public int getAuthorCount() {
		return authorCount;
	}

	public void setAuthorCount(int authorCount) {
		this.authorCount = authorCount;
	}

	public int getBookCount() {
		return bookCount;
	}

	public void setBookCount(int bookCount) {
		this.bookCount = bookCount;
	}
}
