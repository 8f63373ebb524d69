/*
 * Groups special cover entries under a name and an integer type for an index view. The type is an
 * unchecked int that reads 0 when unset.
 */
package com.belretra.base.vo.client.special;

import com.belretra.base.vo.client.base.CAbstractModel;

import java.util.List;

public class CSpecialIndexVO extends CAbstractModel {
	private static final long serialVersionUID = -3428305556237444930L;
	
	private String name;
	/**
	 * The caller's list is kept as is, so adding to it later also changes this object.
	 */
	private List<CSpecialCoverVO> specialList;
	private int type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CSpecialCoverVO> getSpecialList() {
		return specialList;
	}

	public void setSpecialList(List<CSpecialCoverVO> specialList) {
		this.specialList = specialList;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
