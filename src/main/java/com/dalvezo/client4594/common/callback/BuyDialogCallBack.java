package com.dalvezo.client4594.common.callback;

/**
 * 支付接口回调
 * 
 */
public interface BuyDialogCallBack {
  /** 按章购买回调 */
  public void onSectionBuyCallBack();

  /** 按书购买回调 */
  public void onBookBuyCallBack();

  /** 支付接口回调 */
  public void onPaymendCallBack();
}
