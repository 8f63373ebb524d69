package com.belretra.base.vo.client.category;

import com.belretra.base.vo.client.base.CBaseBookVO;
import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

/**
 * 分类书籍返回数据VO
*/
public class CCategoryBookListResult extends CBaseResult{

	/**
	 * totalCount is stored apart from bookList and is never computed from it, so the two can
	 * differ. bookList stays null until set.
	 */
	private static final long serialVersionUID = -7918947286416862678L;
	/**
	 * 书籍记录条数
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
	 * @param totalCount
	 *            the totalCount to set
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
	 * @param bookList
	 *            the bookList to set
	 */
	public void setBookList(List<CBaseBookVO> bookList) {
		this.bookList = bookList;
	}
	
}
