/*
 * Request parameter holding a card number and card password as strings, extending CBaseParam. The
 * setters store the values exactly as given, with no format, length or null check.
 */
package com.belretra.base.vo.client.pay;

import com.belretra.base.vo.client.base.CBaseParam;

/**
 * 服务卡、听书卡、流量卡、快乐卡充值VO类
 */
public class CCardPrepaidParam extends CBaseParam {
	
	private static final long serialVersionUID = 8854796424717065654L;
	/** 卡号**/
	private String card_num;
	/** 密码**/
	private String card_password;
	public String getCard_num() {
		return card_num;
	}
	public void setCard_num(String card_num) {
		this.card_num = card_num;
	}
	public String getCard_password() {
		return card_password;
	}
	public void setCard_password(String card_password) {
		this.card_password = card_password;
	}
	
	

}
