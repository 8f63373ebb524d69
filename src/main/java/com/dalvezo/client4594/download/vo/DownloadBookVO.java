/*
 * Plain serializable bean holding one book's display text, numeric id, status and counters, a long
 * time value, a rank and its DownloadArticleVO list. Its getters and setters do no checking or
 * copying.
 */
package com.dalvezo.client4594.download.vo;

import java.io.Serializable;
import java.util.List;

public class DownloadBookVO implements Serializable{
	private String book_name;
	private String book_imageurl;
	private String performer;
	private int book_id;
	private int status;
	private int completenum;
	private int uncompletenum;
	private long ctime;
	private List<DownloadArticleVO> articleList;
	private int r_rank;

	public List<DownloadArticleVO> getArticleList() {
		return articleList;
	}

	/**
	 * Only the caller's list reference is stored, so later changes the caller makes to that list
	 * show through getArticleList.
	 */
	public void setArticleList(List<DownloadArticleVO> articleList) {
		this.articleList = articleList;
	}

	public String getBook_name() {
		return book_name;
	}

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public String getBook_imageurl() {
		return book_imageurl;
	}

	public void setBook_imageurl(String book_imageurl) {
		this.book_imageurl = book_imageurl;
	}

	public String getPerformer() {
		return performer;
	}

	public void setPerformer(String performer) {
		this.performer = performer;
	}

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCompletenum() {
		return completenum;
	}

	public void setCompletenum(int completenum) {
		this.completenum = completenum;
	}

	public int getUncompletenum() {
		return uncompletenum;
	}

	public void setUncompletenum(int uncompletenum) {
		this.uncompletenum = uncompletenum;
	}

	public long getCtime() {
		return ctime;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public int getR_rank() {
		return r_rank;
	}

	public void setR_rank(int r_rank) {
		this.r_rank = r_rank;
	}

}
