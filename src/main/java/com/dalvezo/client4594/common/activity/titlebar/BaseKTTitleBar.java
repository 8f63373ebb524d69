/*
 * A horizontal LinearLayout that inflates a title-bar layout into itself and caches its left,
 * center and right child views. It exposes setters for text, backgrounds and click listeners on
 * those views, and can show a popup below an anchor view. The constructors run the setup
 * immediately, so the cached views exist before any setter is called. The context must be an
 * Activity, or the cast in setup throws ClassCastException.
 */
package com.dalvezo.client4594.common.activity.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.uitl.ViewUtil;

public class BaseKTTitleBar extends LinearLayout {
	private Activity mActivity;

	/** 系统Title */
	private RelativeLayout titleLayout;

	/** 左边按钮 */
	private FrameLayout lefrLayout;
	/**
	 * Left and right slots each pair an image, whose background is set rather than its image
	 * source, with a text view inside a FrameLayout container.
	 */
	private ImageView leftImage;
	private TextView leftText;
	/** 中间文字 */
	private TextView titleText;
	/** 右边按钮 */
	private FrameLayout rightLayout;
	private ImageView rightImage;
	private TextView rightText;
	/** 标题栏ID */
	public int mAbTitleBarID = 1;
	/** 弹出框 */
	private PopupWindow popupWindow;
	/** 布局填充器 */
	public LayoutInflater mInflater;

	public BaseKTTitleBar(Context context) {
		super(context);
		ininTitleBar(context);
	}

	public BaseKTTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		ininTitleBar(context);
	}

	/**
	 * Inflation must come before the findViewById calls, because the cached views only exist once
	 * the layout is attached to this bar.
	 */
	public void ininTitleBar(Context context) {
		mActivity = (Activity) context;
		this.setOrientation(LinearLayout.HORIZONTAL);
		// 设置TitleBar的ID
		this.setId(mAbTitleBarID);
		// 获取布局填充器
		mInflater = LayoutInflater.from(context);
		// Passing this as root attaches the inflated layout as a child of the bar itself.
		mInflater.inflate(R.layout.base_title_layout, this);
		titleLayout = (RelativeLayout) this.findViewById(R.id.rl_activity_title);
		lefrLayout = (FrameLayout) this.findViewById(R.id.fl_activity_title_left);
		leftImage = (ImageView) this.findViewById(R.id.iv_activity_title_left);
		leftText = (TextView) this.findViewById(R.id.tv_activity_title_left);
		titleText = (TextView) this.findViewById(R.id.tv_activity_title);
		rightLayout = (FrameLayout) this.findViewById(R.id.fl_activity_title_right);
		rightImage = (ImageView) this.findViewById(R.id.iv_activity_title_right);
		rightText = (TextView) this.findViewById(R.id.tv_activity_title_right);
	}

	public FrameLayout getLefrLayout() {
		return lefrLayout;
	}

	/**
	 * These setters only replace the cached reference and do not add the view to the hierarchy, so
	 * later click or text calls act on the new object.
	 */
	public void setLefrLayout(FrameLayout lefrLayout) {
		this.lefrLayout = lefrLayout;
	}

	public ImageView getLeftImage() {
		return leftImage;
	}

	public void setLeftImage(ImageView leftImage) {
		this.leftImage = leftImage;
	}

	public TextView getLeftText() {
		return leftText;
	}

	public void setLeftText(TextView leftText) {
		this.leftText = leftText;
	}

	public TextView getTitleText() {
		return titleText;
	}

	public void setTitleText(TextView titleText) {
		this.titleText = titleText;
	}

	public FrameLayout getRightLayout() {
		return rightLayout;
	}

	public void setRightLayout(FrameLayout rightLayout) {
		this.rightLayout = rightLayout;
	}

	/**
	 * 设置TitleBar的背景
	 * 
	 * @param resid
	 */
	public void setTitleBarBackground(int resid) {
		titleLayout.setBackgroundResource(resid);
	}

	/**
	 * 设置TitleBar的背景
	 * 
	 * @param d
	 */
	@SuppressWarnings("deprecation")
	public void setTitleBarBackgroundDrawable(Drawable d) {
		titleLayout.setBackgroundDrawable(d);
	}

	/**
	 * 设置TitleBar的背景
	 * 
	 * @param color
	 */
	public void setTitleBarBackgroundColor(int color) {
		titleLayout.setBackgroundColor(color);
	}

	/**
	 * 设置TitleBar的文字
	 * 
	 * @param text
	 */
	public void setTitleBarText(String text) {
		titleText.setText(text);
	}

	/**
	 * 设置TitleBar左边按钮的背景
	 * 
	 * @param resid
	 */
	public void setTitleBarLeftBackground(int resid) {
		leftImage.setBackgroundResource(resid);
	}

	/**
	 * 设置TitleBarw左边按钮的背景
	 * 
	 * @param d
	 */
	public void setTitleBarLeftBackgroundDrawable(Drawable d) {
		leftImage.setBackgroundDrawable(d);
	}

	/**
	 * 设置TitleBarw左边按钮的文字
	 * 
	 * @param text
	 */
	public void setTitleBarLeftText(String text) {
		leftText.setText(text);
	}

	/**
	 * 设置TitleBar右边按钮的背景
	 * 
	 * @param resid
	 */
	public void setTitleBarRightBackground(int resid) {
		rightImage.setBackgroundResource(resid);
	}

	/**
	 * 设置TitleBarw右边按钮的背景
	 * 
	 * @param d
	 */
	public void setTitleBarRightBackgroundDrawable(Drawable d) {
		rightImage.setBackgroundDrawable(d);
	}

	/**
	 * 设置TitleBar右边按的文字
	 * 
	 * @param text
	 */
	public void setTitleBarRightText(String text) {
		rightText.setText(text);
	}

	/**
	 * 设置TitleBarw左边按钮的点击事件
	 * 
	 * @param Click
	 */
	public void setTitleBarLeftClcik(View.OnClickListener Click) {
		// The listener goes on the FrameLayout container, so a tap anywhere in the left region
		// fires it, not just on the image or text.
		lefrLayout.setOnClickListener(Click);
	}

	/**
	 * 设置TitleBarw右边按钮的点击事件
	 * 
	 * @param Click
	 */
	public void setTitleBarRightClcik(View.OnClickListener Click) {
		rightLayout.setOnClickListener(Click);
	}

	/**
	 * 显示PopupWinsows
	 * 
	 * @param view
	 */
	@SuppressWarnings("deprecation")
	public void showWindow(View anchor, View view, boolean isNotifyWidth) {
		// The popup content is not laid out yet, so it is measured first to make getMeasuredWidth
		// below meaningful.
		ViewUtil.measureView(view);//计算View 大小
		int mPopWidth = anchor.getMeasuredWidth();
		// Half the height gap between bar and anchor, e.g. bar 96 and anchor 48 gives 24, then 26
		// after the extra 2 at showing time.
		int mMarginTop = (getMeasuredHeight() - anchor.getMeasuredHeight()) / 2;
		// Width is the larger of anchor and content, e.g. anchor 120 and content 200 gives 200,
		// then 210 with the 10 added below.
		if (view.getMeasuredWidth() > anchor.getMeasuredWidth()) {
			mPopWidth = view.getMeasuredWidth();
		}
		if (isNotifyWidth) {
			popupWindow = new PopupWindow(view, mPopWidth + 10, LayoutParams.WRAP_CONTENT, true);
		} else {
			// Without width adjustment the popup spans its parent's full width.
			popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set together with outside-touchable so that taps outside the
		// popup dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		// The popup drops below the anchor, offset down by the centering margin plus 2; the field
		// keeps it for hideWindow.
		popupWindow.showAsDropDown(anchor, 0, mMarginTop + 2);
	}

	/**
	 * 隐藏PopupWinsows
	 */
	public void hideWindow() {
		// The guard covers calls made before any popup has been shown.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

}
