/*
 * Groups books under one date string, with three counts (book_num, update_num and new_num) and the
 * CNewBookVO list.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

import java.util.List;

public class CNewBookDateVO extends CAbstractModel {
	private static final long serialVersionUID = -1723559886734377133L;
	
	/**
	 * Stored as given; no date format is parsed or checked.
	 */
	private String date;
	/**
	 * The counts are plain ints set one by one; no relation among them or to the size of book_list
	 * is checked here.
	 */
	private int book_num;
	private List<CNewBookVO> book_list;
	private int update_num;
	private int new_num;
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getBook_num() {
		return book_num;
	}
	public void setBook_num(int book_num) {
		this.book_num = book_num;
	}
	public List<CNewBookVO> getBook_list() {
		return book_list;
	}
	public void setBook_list(List<CNewBookVO> book_list) {
		this.book_list = book_list;
	}
	public int getUpdate_num() {
		return update_num;
	}
	public void setUpdate_num(int update_num) {
		this.update_num = update_num;
	}
	public int getNew_num() {
		return new_num;
	}
	public void setNew_num(int new_num) {
		this.new_num = new_num;
	}

}
