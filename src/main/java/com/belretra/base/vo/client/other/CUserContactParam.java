package com.belretra.base.vo.client.other;

import com.belretra.base.vo.client.base.CBaseParam;

import java.util.List;

/**
 * 通讯录列表
 */
public class CUserContactParam extends CBaseParam{
private static final long serialVersionUID = -6670882693308416819L;
	
	/**
	 * masterInfo and contactList are set separately. A null or empty contactList is stored as is,
	 * with no check against masterInfo.
	 */
	private String masterInfo;
	private List<CUserContactVO> contactList;
	/**
	 * @return the contactList
	 */
	public List<CUserContactVO> getContactList() {
		return contactList;
	}
	/**
	 * @param contactList the contactList to set
	 */
	public void setContactList(List<CUserContactVO> contactList) {
		this.contactList = contactList;
	}
	/**
	 * @return the masterInfo
	 */
	public String getMasterInfo() {
		return masterInfo;
	}
	/**
	 * @param masterInfo the masterInfo to set
	 */
	public void setMasterInfo(String masterInfo) {
		this.masterInfo = masterInfo;
	}
	
	

}
