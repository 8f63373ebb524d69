package com.belretra.base.vo.client.pay;

import com.belretra.base.vo.client.base.CBaseParam;

/**
 * 增加充值记录
 */
public class CPayAddPrepaidLogParam extends CBaseParam{
	private static final long serialVersionUID = 3928596312410997933L;

	/**
	 * 目标用户编号
	 */
	private int target_id;
	/**
	 * 充值个数
	 */
	private int number; 
	/**
	 * 充值方式
	 */
	private int payment;
	/**
	 * @return the payment
	 */
	public int getPayment() {
		return payment;
	}
	/**
	 * @param payment the payment to set
	 */
	public void setPayment(int payment) {
		// payment (recharge method) and payment_type (channel) are separate codes, and nothing
		// here ties one to the other.
		this.payment = payment;
	}
	/**
	 * 充值消息
	 */
	private String msg;
	
	/**
	 * 支付渠道
	 */
	private int payment_type;
	
	/**
	 * 订单编号
	 */
	private String order_sn;
	
	/**
	 * @return the target_id
	 */
	public int getTarget_id() {
		return target_id;
	}
	/**
	 * @param target_id the target_id to set
	 */
	public void setTarget_id(int target_id) {
		this.target_id = target_id;
	}
	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}
	/**
	 * @param number the number to set
	 */
	public void setNumber(int number) {
		this.number = number;
	}
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * @return the payment_type
	 */
	public int getPayment_type() {
		return payment_type;
	}
	/**
	 * @param payment_type the payment_type to set
	 */
	public void setPayment_type(int payment_type) {
		this.payment_type = payment_type;
	}
	/**
	 * @return the order_sn
	 */
	public String getOrder_sn() {
		return order_sn;
	}
	/**
	 * @param order_sn the order_sn to set
	 */
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	private String imei;
	/**
	 * @return the imei
	 */
	public String getImei() {
		return imei;
	}
	/**
	 * @param imei the imei to set
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	/**
	 * bid, yidong_type and recharge_product_id are primitive ints that read 0 when unset, so an
	 * unset id cannot be told apart from 0.
	 */
	private int bid;
	/**
	 * @return the bid
	 */
	public int getBid() {
		return bid;
	}
	/**
	 * @param bid the bid to set
	 */
	public void setBid(int bid) {
		this.bid = bid;
	}
	
	private int yidong_type;
	
	/**
	 * @return the yidong_type
	 */
	public int getYidong_type() {
		return yidong_type;
	}
	/**
	 * @param yidong_type the yidong_type to set
	 */
	public void setYidong_type(int yidong_type) {
		this.yidong_type = yidong_type;
	}
	private int recharge_product_id;
	/**
	 * @return the recharge_product_id
	 */
	public int getRecharge_product_id() {
		return recharge_product_id;
	}
	/**
	 * @param recharge_product_id the recharge_product_id to set
	 */
	public void setRecharge_product_id(int recharge_product_id) {
		this.recharge_product_id = recharge_product_id;
	}
	
	/**	平台提供价格**/
	private double price;
	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(double price) {
		// Prices are binary doubles, so decimals are held approximately. For example, 0.1 + 0.2
		// yields 0.30000000000000004, not 0.3.
		this.price = price;
	}
	/**平台提供原价**/
	private double trading_price;
	/**
	 * @return the trading_price
	 */
	public double getTrading_price() {
		return trading_price;
	}
	/**
	 * @param trading_price the trading_price to set
	 */
	public void setTrading_price(double trading_price) {
		// trading_price holds the original price and price the offered one. No check keeps price
		// at or below trading_price, or either above zero.
		this.trading_price = trading_price;
	}
	
	
	
	

}
