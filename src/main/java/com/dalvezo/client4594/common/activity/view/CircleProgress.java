/*
 * Arc progress view. It reads max, fill, stroke width, color and inner gap from XML attributes
 * once, in the constructor. It then draws an arc from the top whose sweep is mainProgress divided
 * by max of a full circle. setMainProgress stores the value and redraws.
 */
package com.dalvezo.client4594.common.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvezo.client4594.R;

/**
 * 圆形下载进度
 */
public class CircleProgress extends View {

	private int max;
	private boolean fill;
	private int paintWidth;
	private int insideInterval;
	private int mainProgress;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
		max = typedArray.getInteger(R.styleable.CircleProgressBar_max, 100);
		fill = typedArray.getBoolean(R.styleable.CircleProgressBar_fill, false);
		paintWidth = typedArray.getInt(R.styleable.CircleProgressBar_Paint_Width, 4);
		paint.setColor(typedArray.getColor(R.styleable.CircleProgressBar_Paint_Color, Color.BLUE));
		insideInterval = typedArray.getInt(R.styleable.CircleProgressBar_Inside_Interval, 0);
		typedArray.recycle();
		paint.setStrokeWidth(paintWidth);
		paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		setClickable(true);
	}

	/**
	 * 设置进度（百分比）
	 */
	public void setMainProgress(int percent) {
		// Values above max are cut to max; the value is relative to max, which is a percent only
		// when max keeps its default of 100.
		mainProgress = Math.min(percent, max);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Half the stroke width keeps the stroke inside the view's bounds, and insideInterval adds
		// more gap; a width of 4 and an interval of 0 give an inset of 2.
		int inset = paintWidth / 2 + insideInterval;
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		// -90 degrees is the top. With max 100 and progress 25, the sweep is 360 * 25 / 100 = 90
		// degrees. The 360f factor keeps fractional degrees, and useCenter equal to fill draws a
		// pie wedge when filled.
		canvas.drawArc(oval, -90, 360f * mainProgress / max, fill, paint);
	}
}
