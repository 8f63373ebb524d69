/*
 * Measures a view without parent constraints so its size can be read before layout.
 */
package com.dalvezo.client4594.uitl;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

	/**
	 * 计算View的大小
	 */
	public static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Parent spec 0 means UNSPECIFIED with size 0, so fixed widths are measured exactly and
		// others are unbounded.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int childHeightSpec;
		// A positive height such as 48 is measured exactly; other heights are unbounded.
		if (p.height > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
}
