/*
 * Pairs an int category id with a name string and extends CAbstractModel. Both fields start unset
 * (0 and null), and the accessors only read and write them with no checks.
 */
package com.belretra.base.vo.client.category;

import com.belretra.base.vo.client.base.CAbstractModel;

/**
 * @Package com.belretra.base.vo.client.category
 * @Description: 分类信息
 */
public class CCategoryInfoVO extends CAbstractModel {
	private static final long serialVersionUID = -7028588946859287950L;

	/**
	 * 分类id
	 */
	private int category_id;
	/**
	 * 分类名称
	 */
	private String channel_name;
	public int getCategory_id() {
		return category_id;
	}
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	public String getChannel_name() {
		return channel_name;
	}
	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}
}
