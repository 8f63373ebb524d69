/*
 * Builds the purchase dialog for a paid book, showing the free-preview terms, the user's coin
 * balance and buy buttons chosen by the book's price scheme. Callers set the book and current
 * chapter before the first show(), because onCreate reads them then. A click on a buy button or
 * the top-up link hands off to a BuyBookController built at the end of onCreate. The result comes
 * back through onSuccess, which toasts and cancels the dialog, or onFailure, which shows the
 * message inline.
 */
package com.dalvezo.client4594.common.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belretra.base.vo.client.bookinfo.CBookArticleVO;
import com.belretra.base.vo.client.bookinfo.CBookInfoVO;
import com.belretra.base.vo.client.bookinfo.CBuyBookParam;
import com.belretra.base.vo.client.userinfo.CUserInfoVO;
import com.dalvezo.client4594.R;
import com.dalvezo.client4594.book.controller.BuyBookController;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.constant.StaticConstant;

public class PayToastDialog extends AlertDialog {
    private BaseActivity baseActivity;
    private TextView  tv_toastcontext;
    private RelativeLayout ll_sectionbuy;
    private TextView tv_sectionbuy_price;
    private RelativeLayout ll_allbuy;
    private TextView tv_allbuy_price;
    private LinearLayout ll_autobuy;
    private CheckBox cb_autobuy;
    private TextView tv_nomoney_toast;
    private TextView tv_to_payment;
    private TextView tv_toastcontext_kubi;
    private CUserInfoVO userInfo;
    private CBookInfoVO bookInfo;
    private BuyBookController controller;
    private CBookArticleVO currentArticle;

	/**
	 * Each constructor centers the window through setProperty right after the superclass has built
	 * it, so the layout requested in onCreate opens in the middle of the screen.
	 */
	public PayToastDialog(BaseActivity baseActivity) {
		super(baseActivity);
		this.baseActivity = baseActivity;
		setProperty();
	}

	public PayToastDialog(BaseActivity baseActivity, int theme) {
		super(baseActivity, theme);
		this.baseActivity = baseActivity;
		setProperty();
	}
	
	public PayToastDialog(BaseActivity baseActivity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(baseActivity, cancelable, cancelListener);
		this.baseActivity = baseActivity;
		setProperty();
	}
	/**
	 * Must be called before the first show(); onCreate only reads bookInfo once, so a later call
	 * does not refresh the text or buttons.
	 */
	public void setBookInfo(CBookInfoVO bookInfo){
		this.bookInfo = bookInfo;
	}
	
	/**
	 * The chapter bought by the section-buy button; it is read at click time, so it must be set
	 * before that button is pressed.
	 */
	public void setCurrentArticle(CBookArticleVO currentArticle){
		this.currentArticle = currentArticle;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The login state is read from StaticConstant each time onCreate runs; a logged-out user
		// sees only the "not logged in" message, with the buy rows and the top-up link hidden.
		setContentView(R.layout.dialog_buy);
		tv_toastcontext = (TextView) this.findViewById(R.id.tv_pay_toast_context);
		
		ll_sectionbuy = (RelativeLayout) this.findViewById(R.id.ll_pay_toast_sectionbuy);
		tv_sectionbuy_price = (TextView) this.findViewById(R.id.tv_pay_toast_sectionbuy_num);
		
		ll_allbuy = (RelativeLayout) this.findViewById(R.id.ll_pay_toast_allbuy);
		tv_allbuy_price = (TextView) this.findViewById(R.id.tv_pay_toast_allbuy_num);
		
		ll_autobuy = (LinearLayout) this.findViewById(R.id.ll_pay_toast_autobuy_toast);
		cb_autobuy = (CheckBox) this.findViewById(R.id.cb_item_bookarticle_downcheckbox);
		tv_nomoney_toast = (TextView) this.findViewById(R.id.tv_pay_toast_nomoney_toast);
		tv_to_payment = (TextView) this.findViewById(R.id.tv_pay_toast_topayment);
		tv_toastcontext_kubi = (TextView) this.findViewById(R.id.tv_pay_toast_context_kubi);
		tv_nomoney_toast.setText("");
		if(StaticConstant.getUserInfoResult()!=null && StaticConstant.getUserInfoResult().getUserInfo()!= null){
			//已登录
			userInfo = StaticConstant.getUserInfoResult().getUserInfo();
			tv_toastcontext.setText(Html.fromHtml(getToastcontext()));
			tv_toastcontext_kubi.setText(Html.fromHtml("您"+getUsername()+"当前拥有<font color=#ff0000> "+userInfo.getKt_kubi()+"</font>酷币"));
			tv_sectionbuy_price.setText(getKubi_article());
			tv_allbuy_price.setText(getAllbuyprice());
			//判断按钮的显示规则
			if(getKubiType() == 1){
				//章节购买
				ll_sectionbuy.setVisibility(View.VISIBLE);
				ll_autobuy.setVisibility(View.VISIBLE);
				ll_allbuy.setVisibility(View.GONE);
				ll_sectionbuy.setOnClickListener(new SectionbuyListener());
				
			}else if(getKubiType() == 2){
				//全本购买
				ll_sectionbuy.setVisibility(View.GONE);
				ll_autobuy.setVisibility(View.GONE);
				ll_allbuy.setVisibility(View.VISIBLE);
				
				ll_allbuy.setOnClickListener(new AllbookBuyListener());
			}else if(getKubiType() == 3){
				//章节购买和全本购买
				ll_sectionbuy.setVisibility(View.VISIBLE);
				ll_allbuy.setVisibility(View.VISIBLE);
				
				ll_sectionbuy.setVisibility(View.VISIBLE);
				ll_autobuy.setVisibility(View.VISIBLE);
				ll_sectionbuy.setOnClickListener(new SectionbuyListener());
				ll_allbuy.setOnClickListener(new AllbookBuyListener());
			}
			
			tv_to_payment.setOnClickListener(new ToPaymentListener());
		}else{
			//未登录
			ll_sectionbuy.setVisibility(View.GONE);
			ll_allbuy.setVisibility(View.GONE);
			ll_sectionbuy.setVisibility(View.GONE);
			ll_autobuy.setVisibility(View.GONE);
			tv_to_payment.setVisibility(View.GONE);
			tv_nomoney_toast.setText("用户未登录！");
		}
		
		// The controller is created after the views and listeners are wired, but before any click
		// can run, since clicks only arrive after onCreate returns.
		controller = new BuyBookController(baseActivity, this);
		setCanceledOnTouchOutside(true);
		
	}
	/**
	 * Zero x and y offsets together with centered gravity place the window in the middle of the
	 * screen.
	 */
	private void setProperty(){ 
	    Window window = getWindow(); 
	    WindowManager.LayoutParams wl = window.getAttributes(); 
	    wl.x = 0; 
        wl.y = 0; 
        wl.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL; 
	    window.setAttributes(wl); 
	}
	
	private String getToastcontext(){
		StringBuffer buffer = new StringBuffer();
		// The preview count is shown as chapters 1 to num-1. For example, num 5 yields "第1-4章节…".
		// A num of 0, or a null bookInfo, gives the all-chapters-paid text.
		if(bookInfo!=null && bookInfo.getAuditionSchemeVO().getNum() != 0){
			buffer.append("本作品为付费作品，");
			buffer.append("第1-");
			buffer.append(bookInfo.getAuditionSchemeVO().getNum()-1);
			buffer.append("章节为免费试听，后续章节需购买收听/下载。");
		}else {
			//没有免费试听章节
			buffer.append("本作品为付费作品，所有章节需购买收听/下载。");
		}
		return buffer.toString();
	}
	/**
	 * Returns the name wrapped in parentheses, or an empty string when no name exists, so the
	 * balance sentence reads correctly either way.
	 */
	private String getUsername(){
		String username = "";
		if(userInfo.getUsername()!=null){
			username = "("+ userInfo.getUsername() +")";
		}
		return username;
	}
	/**
	 * Per-chapter price with the coin suffix, or an empty string when no book or price scheme has
	 * been set.
	 */
	public String getKubi_article(){
		String k = "";
		if(bookInfo!= null && bookInfo.getPriceSchemeVO()!=null){
			k = bookInfo.getPriceSchemeVO().getKubi_article()+"酷币";
		}
		return k;
	}
	public String getAllbuyprice(){
		String k = "";
		if(bookInfo!= null && bookInfo.getPriceSchemeVO()!=null){
			k = bookInfo.getPriceSchemeVO().getKubi()+"酷币";
		}
		return k;
	}
	/**
	 * Integer.parseInt throws NumberFormatException if the scheme's type string is null or not
	 * numeric.
	 */
	public int getKubiType(){
		int type = 0;
		if(bookInfo!= null && bookInfo.getPriceSchemeVO()!=null){
			type = Integer.parseInt(bookInfo.getPriceSchemeVO().getKubitype());
		}
		return type;
	}

	// -----------------------------监听事件--------------------------------
	class ToPaymentListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The old error text is hidden and cleared before each request, so a stale failure
			// message does not stay on screen while the new request runs.
			tv_nomoney_toast.setVisibility(View.GONE);
			tv_nomoney_toast.setText("");
			controller.payQihoo();
		}
	}
	
	class SectionbuyListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			tv_nomoney_toast.setVisibility(View.GONE);
			tv_nomoney_toast.setText("");
			CBuyBookParam buyBookParam = new CBuyBookParam();
			// The chapter purchase sends the single current chapter id as a string, with entrance
			// set to 1.
			buyBookParam.setEntrance(1);
			buyBookParam.setBook_id(bookInfo.getBook_id());
			buyBookParam.setSection_ids(""+currentArticle.getId());
			controller.buyBook(buyBookParam);
		}
	}
	
	class AllbookBuyListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			tv_nomoney_toast.setVisibility(View.GONE);
			tv_nomoney_toast.setText("");
			CBuyBookParam buyBookParam = new CBuyBookParam();
			buyBookParam.setBook_id(bookInfo.getBook_id());
			// The whole-book purchase sends section id "0" and leaves entrance unset.
			buyBookParam.setSection_ids("0");
			controller.buyBook(buyBookParam);
		}
	}
	/**
	 * cancel() dismisses the dialog and fires any OnCancelListener passed to the three-argument
	 * constructor.
	 */
	public void onSuccess(){
		baseActivity.showToast("购买成功！");
		this.cancel();
	}
	/**
	 * Reuses the no-money label to show the failure text; it stays visible until the next click
	 * hides it.
	 */
	public void onFailure(String result){
		tv_nomoney_toast.setVisibility(View.VISIBLE);
		tv_nomoney_toast.setText(result);
	}

	@Override
	public void show() {
		super.show();
	
	}

}
