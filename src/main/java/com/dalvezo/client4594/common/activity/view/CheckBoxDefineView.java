/*
 * Image-based toggle: each click flips checkState, switches between the checked and unchecked
 * drawables, and then reports the new state to the listener.
 */
package com.dalvezo.client4594.common.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalvezo.client4594.R;

/**
 * 自定义开关：点击切换状态并通知监听
 */
public class CheckBoxDefineView extends ImageView implements View.OnClickListener {

	private boolean checkState;
	private OnChangedListener onChangedListener;

	public CheckBoxDefineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
		// Starts unchecked so the drawable matches the flag from the start.
		setState(false);
	}

	/**
	 * Changing state here does not notify the listener; only a click does, which lets callers
	 * restore a saved state silently.
	 */
	public void setState(boolean state) {
		checkState = state;
		setImageResource(state ? R.drawable.checkbox_checked_down : R.drawable.checkbox_checked_undown);
	}

	public void setOnChangedListener(OnChangedListener listener) {
		onChangedListener = listener;
	}

	@Override
	public void onClick(View v) {
		setState(!checkState);
		if (onChangedListener != null) {
			onChangedListener.OnChanged(checkState);
		}
	}

	public interface OnChangedListener {
		void OnChanged(boolean CheckState);
	}
}
