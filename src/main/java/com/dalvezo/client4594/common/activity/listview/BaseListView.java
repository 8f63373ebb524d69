/*
 * List view that adds a fixed header and a tap-to-load-more footer. The footer reacts to taps only
 * while pull loading is enabled and a listener is set. It then switches its hint to the loading
 * text and calls onLoadMore. Callers call stopLoadMore when loading ends to put the normal hint
 * back.
 */
package com.dalvezo.client4594.common.activity.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvezo.client4594.R;

/**
 * 带刷新头和加载更多尾的ListView
 */
public class BaseListView extends ListView {

	private View headerView;
	private View footerView;
	private TextView footerHint;
	private boolean pullLoadEnable;
	private IXListViewListener listViewListener;

	public BaseListView(Context context) {
		super(context);
		init(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.listview_refresh_header, null);
		// The false isSelectable argument keeps the header from acting as a clickable list item.
		addHeaderView(headerView, null, false);
		footerView = inflater.inflate(R.layout.listview_refresh_footer, null);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pullLoadEnable && listViewListener != null) {
					footerHint.setText(R.string.xlistview_header_hint_loading);
					listViewListener.onLoadMore();
				}
			}
		});
		// Also added as non-selectable, so taps reach only the footer's own click listener.
		addFooterView(footerView, null, false);
	}

	public void setPullRefreshEnable(boolean enable) {
		headerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		// The flag both hides the footer and blocks its tap handler, so a hidden footer can never
		// trigger onLoadMore.
		pullLoadEnable = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		listViewListener = listener;
	}

	public void stopLoadMore() {
		// Only resets the hint text; the enable flag and footer visibility are left unchanged.
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
