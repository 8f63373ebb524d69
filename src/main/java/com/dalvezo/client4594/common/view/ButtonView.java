/*
 * Compound button that inflates an image and a label into itself and handles touches directly. A
 * press swaps in the "down" image and text colour, release or cancel restores the "up" pair, and a
 * release within 300 ms of the press calls the registered listener. Callers set the four resources
 * through setColor before the first touch, because until then they are zero.
 */
package com.dalvezo.client4594.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvezo.client4594.R;

public class ButtonView extends LinearLayout {
    /**
     * Same object as this, because inflate with a non-null root attaches the layout and returns
     * that root.
     */
    private View mView;

    private ImageView mImageView;

    private TextView mTextView;

    private int mDownImage;

    private int mUpImage;

    private int mTextColorDown;

    private int mTextColorUp;

    private OnClickButtonViewListener buttonViewListener;

    private String TAG = "ButtonView";

    /**
     * Press time in milliseconds, compared on release to decide whether the gesture counts as a
     * tap.
     */
    private long lasttime;// 最后一次按下的时间

    /**
     * Inflates nothing, so the child fields stay null; setColor, the layout setters and touch
     * handling need the two-argument constructor.
     */
    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.button_view, this);

        setClickable(true);
        setFocusable(true);

        mImageView = (ImageView) mView
                .findViewById(R.id.iv_activity_button_view);

        mTextView = (TextView) mView.findViewById(R.id.tv_activity_button_view);
        mTextView.setTextColor(getResources().getColor(R.color.c555555));
    }

    /**
     * Returns true for every event so this view keeps receiving the whole gesture; ACTION_MOVE is
     * not handled, so a finger that slides away still counts on release if it is quick.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            Log.v(TAG, "ACTION_DOWN");
            lasttime = System.currentTimeMillis();
            mTextView.setTextColor(mTextColorDown);
            mImageView.setBackgroundResource(mDownImage);
            break;

        case MotionEvent.ACTION_CANCEL:
            Log.v(TAG, "ACTION_CANCEL");
            mTextView.setTextColor(mTextColorUp);
            mImageView.setBackgroundResource(mUpImage);
            break;

        case MotionEvent.ACTION_UP:
            Log.v(TAG, "ACTION_UP");
            mTextView.setTextColor(mTextColorUp);
            mImageView.setBackgroundResource(mUpImage);
            // Down at 1000 ms and up at 1250 ms gives 250 < 300 and calls onChangePage; up at 1400
            // ms does not.
            if (buttonViewListener != null
                    && (System.currentTimeMillis() - lasttime < 300)) {
                buttonViewListener.onChangePage();
            }
            break;
        }
        return true;
    }

    // 设置颜色及图片
    public void setColor(int imageColorDown, int imageColorUp,
            int textColorDown, int textColorUp, String text) {
        mDownImage = imageColorDown;
        mUpImage = imageColorUp;
        mTextColorDown = textColorDown;
        mTextColorUp = textColorUp;

        // Shows the released state at once so the button looks idle until touched.
        mTextView.setTextColor(textColorUp);
        mTextView.setText(text);
        mImageView.setBackgroundResource(mUpImage);
    }

    // 设置监听事件
    public void setListener(OnClickButtonViewListener clickButtonViewListener) {
        this.buttonViewListener = clickButtonViewListener;
    }

    public void setImageLayoutParams(int width, int height) {
        mImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setTextLayoutParams(int width, int height) {
        mTextView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    /**
     * The image takes half of each side, e.g. 120 x 80 gives a 60 x 40 image.
     */
    public void setViewLayoutParams(int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                height);
        params.gravity = Gravity.CENTER;
        mView.setLayoutParams(params);
        setImageLayoutParams(width / 2, height / 2);
    }

    public void setViewLayoutParamsSelfAdaption(boolean selfAdaption) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Weight 1 shares spare space with weighted siblings; the top margin of 1 is in pixels.
        params.weight = 1;
        params.setMargins(0, 1, 0, 0);
        params.gravity = Gravity.CENTER;
        mView.setLayoutParams(params);
    }

    public interface OnClickButtonViewListener {
        // 切换页面
        public void onChangePage();
    }
}
