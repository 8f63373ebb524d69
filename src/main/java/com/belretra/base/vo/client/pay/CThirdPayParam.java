/*
 * Request parameter for a third-party payment that extends CBaseParam. It carries the user's
 * mobile number and bank-reserved phone, bank card number, type and branch, identity card type,
 * number, name and address, the IP address, extra transaction data and a recharge product id. Each
 * String field starts as an empty string, so it reads back non-null until a setter stores
 * something else. The Integer product id has no initializer. The class only stores values; it
 * makes no checks and ties no field to any other.
 */
package com.belretra.base.vo.client.pay;

import com.belretra.base.vo.client.base.CBaseParam;

public class CThirdPayParam extends CBaseParam {
	private static final long serialVersionUID = -678324185483224351L;
	/**
	 * 用户手机号
	 */
	private String mobileNumber = "";
	/**
	 * 绑定的银行卡号
	 */
	private String bankCardNo = "";
	/**
	 * 银行卡类型
	 */
	private String bankCardType = "";
	/**
	 * 身份证类型
	 */
	private String idCardType = "";
	/**
	 *	身份证号 
	 */
	private String idCardNo = "";
	/**
	 *	身份证姓名 
	 */
	private String idCardName = "";
	/**
	 *   银行所在行
	 */
	private String bankAddress = "";
	/**
	 *      IP地址
	 */
	private String ipAddress = "";
	/**
	 *  身份证地址
	 */
	private String idCardAddress = "";
	/**
	 *  银行预留的手机号
	 */
	private String bankPhoneNumber = "";
	/**
	 *  扩展交易数据
	 */
	private String extTransData = "";
	/**
	 * 充值额度产品编号
	 */
	private Integer recharge_product_id;
	/**
	 * Unlike the String fields, this Integer has no initializer, so it reads null until it is set,
	 * and unboxing it to int before then throws NullPointerException.
	 */
	public Integer getRecharge_product_id() {
		return recharge_product_id;
	}
	public void setRecharge_product_id(Integer recharge_product_id) {
		this.recharge_product_id = recharge_product_id;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	/**
	 * Each setter stores exactly what it receives, null included, which replaces the empty-string
	 * default; no trimming or format check is done on phone, card or identity values.
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public String getBankCardNo() {
		return bankCardNo;
	}
	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}
	public String getIdCardType() {
		return idCardType;
	}
	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public String getIdCardName() {
		return idCardName;
	}
	public void setIdCardName(String idCardName) {
		this.idCardName = idCardName;
	}
	public String getBankAddress() {
		return bankAddress;
	}
	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getIdCardAddress() {
		return idCardAddress;
	}
	public void setIdCardAddress(String idCardAddress) {
		this.idCardAddress = idCardAddress;
	}
	public String getBankPhoneNumber() {
		return bankPhoneNumber;
	}
	public void setBankPhoneNumber(String bankPhoneNumber) {
		this.bankPhoneNumber = bankPhoneNumber;
	}
	public String getExtTransData() {
		return extTransData;
	}
	public void setExtTransData(String extTransData) {
		this.extTransData = extTransData;
	}
	public String getBankCardType() {
		return bankCardType;
	}
	public void setBankCardType(String bankCardType) {
		this.bankCardType = bankCardType;
	}
	
	
	
	
}
