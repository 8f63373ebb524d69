/*
 * Carries author search results: a list of author entries and three counts, totalCount,
 * authorCount and bookCount, each stored by its own setter. None of them is computed here, so a
 * caller that fills one count must fill the others itself, and any count left unset reads 0.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CSearchAuthorResult extends CBaseResult {
	private static final long serialVersionUID = 8606982463903471634L;
	
	/**
	 * Held by reference and null until setAuthorList is called.
	 */
	private List<CAuthorSearchVO> authorList;

	private int totalCount;
	
	private int authorCount;
	
	private int bookCount;
	
	public List<CAuthorSearchVO> getAuthorList() {
		return authorList;
	}

	public void setAuthorList(List<CAuthorSearchVO> authorList) {
		this.authorList = authorList;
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
