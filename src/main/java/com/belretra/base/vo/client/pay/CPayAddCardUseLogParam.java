/*
 * Request parameter for card usage records: card names the account, type picks which record or
 * running total is meant, and three int amounts plus a source string travel with it. Every field
 * is a plain slot with a getter and setter and no validation.
 */
package com.belretra.base.vo.client.pay;

import com.belretra.base.vo.client.base.CBaseParam;

/**
 * 听书卡/快乐卡记录
 */
public class CPayAddCardUseLogParam extends CBaseParam{
	private static final long serialVersionUID = 8854796424717065654L;
	
	/** 账号**/
	private String card;
	/**	0-听书卡消费记录 1-快乐卡消费记录（默认0）  2-听书卡累计金额  3-快乐卡累计金额 **/
	private int type;
	/**	快乐卡累计金额 **/
	private int yueka;
	/**	听书卡累计金额 **/
	private int shitingka;
	/**	酷币余额**/
	private int kubika;
	/**	来源**/
	private String source;
	
	
	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}
	/**
	 * An unset type reads 0, which the field's own comment marks as the default record kind.
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * The yueka, shitingka and kubika amounts are ints, so they hold whole units only; any
	 * fractional amount is cut off before it can be stored here.
	 */
	public int getYueka() {
		return yueka;
	}
	public void setYueka(int yueka) {
		this.yueka = yueka;
	}
	public int getShitingka() {
		return shitingka;
	}
	public void setShitingka(int shitingka) {
		this.shitingka = shitingka;
	}
	public int getKubika() {
		return kubika;
	}
	public void setKubika(int kubika) {
		this.kubika = kubika;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	
	
	
	

}
