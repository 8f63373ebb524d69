/*
 * Price scheme record with an id, a name, two type strings, two double amounts, further int codes
 * and four fastpay ints, exposed through getters and setters. Nothing here checks one field
 * against another or derives one from another.
 */
package com.belretra.base.vo.client.bookinfo;

import com.belretra.base.vo.client.base.CAbstractModel;

public class CPriceSchemeVO extends CAbstractModel {
	private static final long serialVersionUID = -2367255459105460103L;

	private int id;
	private String name;
	/**
	 * Kept as strings, unlike the int price_type on the book record, so compare them as text with
	 * equals.
	 */
	private String pricetype;
	private String kubitype;
	/**
	 * Doubles hold binary fractions, so amounts such as 0.1 are not exact and need rounding before
	 * display or comparison.
	 */
	private double kubi;
	private double kubi_article;
	private int kuaicode;
	private int status;
	
	private int fastpay_cm;//芒果指纹支付
	private int fastpay_cu; //联通指纹支付
	private int fastpay_ct;//电信指纹支付
	private int fastpay; //快速支付
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPricetype() {
		return pricetype;
	}
	public void setPricetype(String pricetype) {
		this.pricetype = pricetype;
	}
	public String getKubitype() {
		return kubitype;
	}
	public void setKubitype(String kubitype) {
		this.kubitype = kubitype;
	}
	public double getKubi() {
		return kubi;
	}
	public void setKubi(double kubi) {
		this.kubi = kubi;
	}
	public double getKubi_article() {
		return kubi_article;
	}
	public void setKubi_article(double kubi_article) {
		this.kubi_article = kubi_article;
	}
	public int getKuaicode() {
		return kuaicode;
	}
	public void setKuaicode(int kuaicode) {
		this.kuaicode = kuaicode;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getFastpay() {
		return fastpay;
	}
	public void setFastpay(int fastpay) {
		this.fastpay = fastpay;
	}
	public int getFastpay_cm() {
		return fastpay_cm;
	}
	/**
	 * The parameter name lacks the underscore, so the plain assignment reaches the field without
	 * this.
	 */
	public void setFastpay_cm(int fastpayCm) {
		fastpay_cm = fastpayCm;
	}
	public int getFastpay_cu() {
		return fastpay_cu;
	}
	public void setFastpay_cu(int fastpayCu) {
		fastpay_cu = fastpayCu;
	}
	public int getFastpay_ct() {
		return fastpay_ct;
	}
	public void setFastpay_ct(int fastpayCt) {
		fastpay_ct = fastpayCt;
	}
}
