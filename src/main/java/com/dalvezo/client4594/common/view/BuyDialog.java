/*
 * Dialog offering a section purchase and a whole-book purchase. Callers fill prices, prompt texts,
 * affordability flags, listeners and the kubitype mode through setters, then call show. The first
 * show runs onCreate, which inflates the layout and applies those values once, so setters called
 * afterwards do not reach the views. Visibility is decided in order: the affordability flags
 * first, then kubitype overrides the section, whole-book and auto-buy rows. The constructors only
 * centre the window.
 */
package com.dalvezo.client4594.common.view;

import android.app.AlertDialog;
import android.content.Context;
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

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.callback.BuyDialogCallBack;

public class BuyDialog extends AlertDialog {

    private Context mContext;
    
    private TextView tv_toastcontext;//计费提示语

    private String toastcontext;//计费提示语
    
    private String sectionbuyprice;//章节购买价格
    
    private String allbuyprice;//全本购买价格
    
    private RelativeLayout ll_sectionbuy;//章节购买Layout
    
    private RelativeLayout ll_allbuy;//全部购买Layout
    
    private TextView tv_sectionbuy_price;//章节购买价格
    
    private TextView tv_allbuy_price;//全本购买价格
    
    private LinearLayout ll_autobuy;//自动购买开关整行
    
    private View.OnClickListener sectionBuyListener;//章节购买按钮的监听
    
    private View.OnClickListener allbookBuyListener;//全本购买按钮的监听
    
    private View.OnClickListener toPaymentListener;//去充值按钮的监听
    
    /**
     * Besides showing the auto-buy row, true makes onCreate attach the section listener.
     */
    private boolean enoughsectionpay;//无阅读币是否可以使用章节购买
    
    private boolean enoughallpay;//无阅读币是否可以使用全本购买
    
    private TextView tv_nomoney_toast;//无阅读币提示语
    
    private TextView tv_to_payment;//去充值按钮
    
    private BuyDialogCallBack buyDialogCallBack;
    
    private CheckBox cb_autobuy;//自动购买开关
    
    /**
     * Read only by onCreate: 1 shows the section and auto-buy rows, 2 shows only the whole-book
     * row, 3 shows all; any other value, including the default 0, leaves visibility as set
     * earlier.
     */
    private int kubitype = 0;//酷币的使用方式：1.章节 2.全本 3.章节跟全本均可
    
    private TextView tv_toastcontext_kubi;//顶部提示语
    
    private String toastcontext_kubi;//顶部提示语
    
    public BuyDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        // Window attributes can be set here because the dialog's window exists from the
        // constructor, before onCreate.
        setProperty();
    }

    public BuyDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setProperty();
    }

    public BuyDialog(Context context) {
        super(context);
        mContext = context;
        setProperty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below must follow this call, since lookups return null before content
        // is set.
        setContentView(R.layout.dialog_buy);
        
        tv_toastcontext = (TextView) findViewById(R.id.tv_pay_toast_context);
        
        ll_sectionbuy = (RelativeLayout) findViewById(R.id.ll_pay_toast_sectionbuy);
        tv_sectionbuy_price = (TextView) findViewById(R.id.tv_pay_toast_sectionbuy_num);
        
        ll_allbuy = (RelativeLayout) findViewById(R.id.ll_pay_toast_allbuy);
        tv_allbuy_price = (TextView) findViewById(R.id.tv_pay_toast_allbuy_num);
        
        ll_autobuy = (LinearLayout) findViewById(R.id.ll_pay_toast_autobuy_toast);
        cb_autobuy = (CheckBox) findViewById(R.id.cb_item_bookarticle_downcheckbox);
        
        tv_nomoney_toast = (TextView) findViewById(R.id.tv_pay_toast_nomoney_toast);
        tv_to_payment = (TextView) findViewById(R.id.tv_pay_toast_topayment);
        
        tv_toastcontext_kubi = (TextView) findViewById(R.id.tv_pay_toast_context_kubi);
        
        //设置计费提示语
        if(toastcontext != null)
        {
            // Html.fromHtml interprets tags in the text, so callers may pass markup such as font
            // colours.
            tv_toastcontext.setText(Html.fromHtml(toastcontext));
        }
        
        //设置计费顶部提示语
        if(toastcontext_kubi != null)
        {
            // Wraps the stored count in a red font tag; the surrounding wording is fixed here.
            tv_toastcontext_kubi.setText(Html.fromHtml("您当前拥有<font color=#ff0000> " + toastcontext_kubi +"</font>酷币"));
        }
        
        //书籍章节价格
        if(sectionbuyprice != null)
        {
            tv_sectionbuy_price.setText(sectionbuyprice);
        }
        //全本价格
        if(allbuyprice != null)
        {
            tv_allbuy_price.setText(allbuyprice);
        }
        
        //无阅读币是否可以使用章节购买
        if(enoughsectionpay)
        {
            //显示自动购买的开关Layout
            ll_autobuy.setVisibility(View.VISIBLE);
            //隐藏无阅读币提示Layout
            tv_nomoney_toast.setVisibility(View.GONE);
            
            // Without a listener the section row gets no click handler, though the auto-buy row is
            // still shown above.
            if(sectionBuyListener != null)
            {
                ll_sectionbuy.setOnClickListener(sectionBuyListener);
            }
            
        }
        
        //无阅读币是否可以使用全本购买
        if(enoughallpay)
        {
            //显示自动购买的开关Layout
            ll_autobuy.setVisibility(View.VISIBLE);
            //隐藏无阅读币提示Layout
            tv_nomoney_toast.setVisibility(View.GONE);
            
            // Attached without a null check, unlike the section row.
            ll_allbuy.setOnClickListener(allbookBuyListener);
        }
        
        //处理酷币的使用模式
        if(kubitype == 1)
        {
            // These mode blocks run after the affordability blocks, so they can undo what those
            // set.
            ll_sectionbuy.setVisibility(View.VISIBLE);
            ll_autobuy.setVisibility(View.VISIBLE);
            ll_allbuy.setVisibility(View.GONE);
        }
        else if(kubitype == 2)
        {
            ll_sectionbuy.setVisibility(View.GONE);
            // With enoughallpay true and kubitype 2, the auto-buy row made visible above is hidden
            // again here.
            ll_autobuy.setVisibility(View.GONE);
            ll_allbuy.setVisibility(View.VISIBLE);
        }
        else if(kubitype == 3)
        {
            ll_sectionbuy.setVisibility(View.VISIBLE);
            ll_allbuy.setVisibility(View.VISIBLE);
            ll_sectionbuy.setVisibility(View.VISIBLE);
            ll_autobuy.setVisibility(View.VISIBLE);
        }
        
        //去充值按钮
        if(toPaymentListener != null)
        {
            tv_to_payment.setOnClickListener(toPaymentListener);
        }
        else
        {
            // Without a caller listener the button gets an empty handler, so taps on it are
            // accepted and do nothing.
            tv_to_payment.setOnClickListener(new View.OnClickListener(){
                            
                @Override
                public void onClick(View v) {
                   
                }});
        }
        
        // A touch outside the dialog cancels it, which also fires any cancel listener passed to
        // the three-argument constructor.
        setCanceledOnTouchOutside(true);

    }

    private void setProperty() {
        // Centres the window with zero x and y offsets; each constructor calls this so it applies
        // before the first show.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // x,y坐标
        wl.x = 0;
        wl.y = 0;
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);

    }

    public BuyDialogCallBack getBuyDialogCallBack() {
        return buyDialogCallBack;
    }

    public void setBuyDialogCallBack(BuyDialogCallBack buyDialogCallBack) {
        this.buyDialogCallBack = buyDialogCallBack;
    }

    public String getToastcontext() {
        return toastcontext;
    }

    public void setToastcontext(String toastcontext) {
        this.toastcontext = toastcontext;
    }

    public String getSectionbuyprice() {
        return sectionbuyprice;
    }

    public void setSectionbuyprice(String sectionbuyprice) {
        this.sectionbuyprice = sectionbuyprice;
    }

    public String getAllbuyprice() {
        return allbuyprice;
    }

    public void setAllbuyprice(String allbuyprice) {
        this.allbuyprice = allbuyprice;
    }

    public boolean isEnoughsectionpay() {
        return enoughsectionpay;
    }

    public void setEnoughsectionpay(boolean enoughsectionpay) {
        this.enoughsectionpay = enoughsectionpay;
    }

    public boolean isEnoughallpay() {
        return enoughallpay;
    }

    public void setEnoughallpay(boolean enoughallpay) {
        this.enoughallpay = enoughallpay;
    }

    public View.OnClickListener getSectionbuyListener() {
        return sectionBuyListener;
    }

    public void setSectionbuyListener(View.OnClickListener sectionbuyListener) {
        this.sectionBuyListener = sectionbuyListener;
    }

    public View.OnClickListener getAllbookBuyListener() {
        return allbookBuyListener;
    }

    public void setAllbookBuyListener(View.OnClickListener allbookBuyListener) {
        this.allbookBuyListener = allbookBuyListener;
    }

    public View.OnClickListener getToPaymentListener() {
        return toPaymentListener;
    }

    public void setToPaymentListener(View.OnClickListener toPaymentListener) {
        this.toPaymentListener = toPaymentListener;
    }

    public boolean getIsAutobuy() {
        // Reads the checkbox directly, so it works only after onCreate has run on the first show;
        // before that the field is null.
        return cb_autobuy.isChecked();
    }

    public int getKubitype() {
        return kubitype;
    }

    public void setKubitype(int kubitype) {
        // Must be set before the first show to affect the rows.
        this.kubitype = kubitype;
    }

    public String getToastcontext_kubi() {
        return toastcontext_kubi;
    }

    public void setToastcontext_kubi(String toastcontext_kubi) {
        this.toastcontext_kubi = toastcontext_kubi;
    }
    
    @Override
    public void show() {
        // The first call triggers onCreate, which applies the stored values.
        super.show();
    }
    
    
}
