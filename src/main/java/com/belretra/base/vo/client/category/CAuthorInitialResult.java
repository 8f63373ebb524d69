/*
 * Carries one author response: an int type, a flat ranked list of CAuthorVO entries, and a list of
 * CAuthorInitialVO groups that each hold the authors under one initial. Every field is a plain
 * slot with a getter and setter, both lists start null, and nothing here checks that the ranked
 * list and the grouped lists hold the same authors.
 */
package com.belretra.base.vo.client.category;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

/**
 * 作者返回结果VO
 */
public class CAuthorInitialResult extends CBaseResult{

	private static final long serialVersionUID = -7918947286416862678L;
	
	/**
	 * 类型
	 */
	private int type;
	/**
	 * 排行榜列表
	 */
	private List<CAuthorVO> rankList;
	/**
	 * 按首字符分组的作者列表
	 */
	private List<CAuthorInitialVO> initialAuthorList;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public List<CAuthorVO> getRankList() {
		return rankList;
	}
	public void setRankList(List<CAuthorVO> rankList) {
		this.rankList = rankList;
	}
	public List<CAuthorInitialVO> getInitialAuthorList() {
		return initialAuthorList;
	}
	public void setInitialAuthorList(List<CAuthorInitialVO> initialAuthorList) {
		this.initialAuthorList = initialAuthorList;
	}
	
    
	
	
	
}
