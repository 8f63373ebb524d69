/*
 * Request for adding a comment: the inherited baseInfo plus target ids, the content text and int
 * flags, all filled through plain setters. Unset int fields read as 0, so a caller that skips
 * setPid or setCategory_id sends 0 for them.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CBaseParam;

public class CAddCommentParam extends CBaseParam {
	
	private static final long serialVersionUID = -2856690969736563324L;
	private int pid;
	private int bookid;
	private String content;
	/**
	 * Held as an int, not text, so setUsername takes a number.
	 */
	private int username;
	private int isreceive;
	private int category_id;
	
	public int getPid() {
		return pid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public int getBookid() {
		return bookid;
	}
	public void setBookid(int bookid) {
		this.bookid = bookid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getUsername() {
		return username;
	}
	public void setUsername(int username) {
		this.username = username;
	}
	public int getIsreceive() {
		return isreceive;
	}
	public void setIsreceive(int isreceive) {
		this.isreceive = isreceive;
	}
	public int getCategory_id() {
		return category_id;
	}
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	
}
