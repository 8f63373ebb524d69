/*
 * Returns autocomplete matches to a client as two separate lists, one of book entries and one of
 * user entries; each list stays null until its setter is called.
 */
package com.belretra.base.vo.client.search;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

public class CAutoCompleteResult extends CBaseResult {
	private static final long serialVersionUID = -8969197937126234443L;
	
	private List<CAutoCompleteBookVO> bookList;
	
	private List<CAutoCompleteUserVO> userList;

	public List<CAutoCompleteBookVO> getBookList() {
		return bookList;
	}

	public void setBookList(List<CAutoCompleteBookVO> bookList) {
		this.bookList = bookList;
	}

	public List<CAutoCompleteUserVO> getUserList() {
		return userList;
	}

	public void setUserList(List<CAutoCompleteUserVO> userList) {
		this.userList = userList;
	}
}
