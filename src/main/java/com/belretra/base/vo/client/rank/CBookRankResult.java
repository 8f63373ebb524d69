package com.belretra.base.vo.client.rank;

import com.belretra.base.vo.client.base.CBaseBookVO;
import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

/**
 * 书籍排行结果VO
 */
public class CBookRankResult extends CBaseResult{
	
	/**
	 * totalCount and bookList are set separately. totalCount is not computed from the list, so it
	 * may differ from bookList.size(), and bookList starts null.
	 */
	private static final long serialVersionUID = -7167713943140835919L;
	
	/**
	 * 结果条数
	 */
	private int totalCount;
	
	/**
	 * 书籍列表
	 */
	private List<CBaseBookVO> bookList;

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * @return the bookList
	 */
	public List<CBaseBookVO> getBookList() {
		return bookList;
	}

	/**
	 * @param bookList the bookList to set
	 */
	public void setBookList(List<CBaseBookVO> bookList) {
		this.bookList = bookList;
	}
	
	

}
