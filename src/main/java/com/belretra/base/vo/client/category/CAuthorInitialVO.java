/*
 * Holds one group of authors that share an initial string, with a count and the author list. The
 * count is stored on its own and is never derived from or checked against authorList.size(), so
 * whoever fills the group has to keep the two in step.
 */
package com.belretra.base.vo.client.category;

import com.belretra.base.vo.client.base.CAbstractModel;

import java.util.List;

/**
 * 作者特征值VO
 */
public class CAuthorInitialVO extends CAbstractModel {

	private static final long serialVersionUID = -159795499966187321L;
	
	/**
	 * 首字符
	 */
	private  String initial;
	/**
	 * 作者数量
	 */
	private int totalCount;
	/**
	 * 作者列表
	 */
	private List<CAuthorVO> authorList;
	public String getInitial() {
		return initial;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public List<CAuthorVO> getAuthorList() {
		return authorList;
	}
	public void setAuthorList(List<CAuthorVO> authorList) {
		this.authorList = authorList;
	}
	
	
	

}
