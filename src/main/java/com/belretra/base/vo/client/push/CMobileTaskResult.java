package com.belretra.base.vo.client.push;

import com.belretra.base.vo.client.base.CBaseResult;

import java.util.List;

/**
 * 推送任务返回结果
 */
public class CMobileTaskResult extends CBaseResult{

	private static final long serialVersionUID = 6600571240567463842L;
	/**
	 * 任务总数
	 */
	private int totalCount;
	
	/**
	 * taskList has no initializer, so it stays null until set. totalCount is kept separately and
	 * need not match the list size.
	 */
	private List<CMobileTaskVO> taskList;

	/**
	 * @return the taskList
	 */
	public List<CMobileTaskVO> getTaskList() {
		return taskList;
	}

	/**
	 * @param taskList the taskList to set
	 */
	public void setTaskList(List<CMobileTaskVO> taskList) {
		this.taskList = taskList;
	}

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
	
	
}
