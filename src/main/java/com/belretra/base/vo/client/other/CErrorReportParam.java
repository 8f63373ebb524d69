package com.belretra.base.vo.client.other;

import com.belretra.base.vo.client.base.CBaseParam;

/**
 * 报错信息参数VO
 */
public class CErrorReportParam extends CBaseParam{

	
	/**
	 * If instances are serialized, keep this id when adding fields. A changed id stops earlier
	 * serialized copies from being read back.
	 */
	private static final long serialVersionUID = -6670882693308416819L;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 用户名称
	 */
	private String username;
	/**
	 * 客户端版本号**/
	private String sdk;
	/**
	 * 服务端版本号**/
	private String ver;
	/** 联系方式 **/
	private String user_contact;
	/**
	 * The second contact value is independent of user_contact, and either may be null.
	 */
	private String user_contact2;
	
	
	
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the sdk
	 */
	public String getSdk() {
		// sdk and ver are plain strings with no format check here. Any text, including null, is
		// stored as given.
		return sdk;
	}
	/**
	 * @param sdk the sdk to set
	 */
	public void setSdk(String sdk) {
		this.sdk = sdk;
	}
	/**
	 * @return the ver
	 */
	public String getVer() {
		return ver;
	}
	/**
	 * @param ver the ver to set
	 */
	public void setVer(String ver) {
		this.ver = ver;
	}
	/**
	 * @return the user_contact
	 */
	public String getUser_contact() {
		return user_contact;
	}
	/**
	 * @param user_contact the user_contact to set
	 */
	public void setUser_contact(String user_contact) {
		this.user_contact = user_contact;
	}
	/**
	 * @return the user_contact2
	 */
	public String getUser_contact2() {
		return user_contact2;
	}
	/**
	 * @param user_contact2 the user_contact2 to set
	 */
	public void setUser_contact2(String user_contact2) {
		this.user_contact2 = user_contact2;
	}
	
	
	
	
	
	

}
