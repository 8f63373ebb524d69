package com.belretra.base.vo.client.rank;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

/**
 * 用户排行结果VO
 */
public class CUserRankResult extends CBaseResult{
	

	
	/**
	 * totalCount is stored apart from userRankList and is never derived from it, so the two can
	 * differ. userRankList starts null until set.
	 */
	private static final long serialVersionUID = -1293818968281065068L;

	/**
	 * 结果条数
	 */
	private int totalCount;
	
	/**
	 * 用户排行列表
	 */
	private List<CUserRankVO> userRankList;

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
	 * @return the userRankList
	 */
	public List<CUserRankVO> getUserRankList() {
		return userRankList;
	}

	/**
	 * @param userRankList the userRankList to set
	 */
	public void setUserRankList(List<CUserRankVO> userRankList) {
		this.userRankList = userRankList;
	}

	
}
