/*
 * Result page of a book's article list, with its book id and a total count.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CBookArticleResult extends CBaseResult {
 
	private static final long serialVersionUID = 2485768713611143692L;
	private int bookId;
    private List<CBookArticleVO> articleList;
    /**
     * An Integer, unlike the int counts elsewhere, so it is null when never set, and unboxing it
     * into an int then throws.
     */
    private Integer totalCount;

    public List<CBookArticleVO> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CBookArticleVO> articleList) {
        this.articleList = articleList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}
}
