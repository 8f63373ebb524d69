/*
 * Result carrying a list of books and an int total count alongside the inherited status fields.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CBaseBookVO;
import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CGuessBookResult extends CBaseResult{
  
	private static final long serialVersionUID = 1762313543465656074L;
	private List<CBaseBookVO> bookList;
	/**
	 * Reads 0 when unset and is not tied to the size of bookList.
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
