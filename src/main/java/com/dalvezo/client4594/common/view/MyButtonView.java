/*
 * Image-and-label button inflated into itself whose look comes from resource ids: its own
 * background, the image drawable and a colour-state-list for the label. The constructor reads
 * eleven integer attributes into fields and inflates the children, storing those values without
 * applying them to the views. Appearance comes from the setters, each of which stores its id and
 * applies it at once. Only the attrs constructor creates the children.
 */
package com.dalvezo.client4594.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvezo.client4594.R;

import org.xmlpull.v1.XmlPullParser;

public class MyButtonView extends LinearLayout {
    private View mView;

    private ImageView mImageView;

    private TextView mTextView;

    /**
     * Holds the last id read from attributes or passed to setLayoutBackgroundResource.
     */
    private int layoutBackgroundResource;
    
    private int imageBackgroundResource;
    
    private int textColorResource;
    
    private int imageView_width;
    
    private int imageView_height;
    
    private int iamgeView_margin;
    
    private int iamgeView_margin_top;
    
    private int iamgeView_margin_right;
    
    private int iamgeView_margin_left;
    
    private int iamgeView_margin_bottom;
    
    private int textView_textSize;
    
    private String TAG = "ButtonView";

    /**
     * No children are inflated here, so the setters would reach null views; use the two-argument
     * form.
     */
    public MyButtonView(Context context) {
        super(context);
    }

    public MyButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyButtonView);
        // getInt returns each attribute as a plain integer, falling back to 0 when it is absent.
        layoutBackgroundResource = typedArray.getInt(R.styleable.MyButtonView_layoutBackgroundResource, 0);
        imageBackgroundResource = typedArray.getInt(R.styleable.MyButtonView_imageBackgroundResource, 0);
        textColorResource = typedArray.getInt(R.styleable.MyButtonView_textColorResource, 0);
        //imageview宽度
        imageView_width = typedArray.getInt(R.styleable.MyButtonView_imageView_width, 0);
        //imageview高度
        imageView_height = typedArray.getInt(R.styleable.MyButtonView_imageView_height, 0);
        //imageview间距大小
        iamgeView_margin = typedArray.getInt(R.styleable.MyButtonView_iamgeView_margin, 0);
        //imageview间距大小--top
        iamgeView_margin_top = typedArray.getInt(R.styleable.MyButtonView_iamgeView_margin_top, 0);
        //imageview间距大小--right
        iamgeView_margin_right = typedArray.getInt(R.styleable.MyButtonView_iamgeView_margin_right, 0);
        //imageview间距大小--left
        iamgeView_margin_left = typedArray.getInt(R.styleable.MyButtonView_iamgeView_margin_left, 0);
        //imageview间距大小--bottom
        iamgeView_margin_bottom = typedArray.getInt(R.styleable.MyButtonView_iamgeView_margin_bottom, 0);
        //textview文本大小
        textView_textSize = typedArray.getInt(R.styleable.MyButtonView_textView_textSize, 0);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout to this view and returns this, so mView and this are the same
        // object.
        mView = inflater.inflate(R.layout.view_button_view, this);

        setClickable(true);
        setFocusable(true);

        mImageView = (ImageView) mView.findViewById(R.id.iv_button_view);

        mTextView = (TextView) mView.findViewById(R.id.tv_button_view);
        // Default label colour until setTextViewColor replaces it.
        mTextView.setTextColor(getResources().getColor(R.color.c555555));
    }
    
    /**
     * Applies the three resources in turn, then the text; each step stores its id in the matching
     * field.
     */
    public void setBackgroundResourceAndText(int layoutBackgroundResource,int imageBackgroundResource,
            int textColorResource,String text){
        setLayoutBackgroundResource(layoutBackgroundResource);
        setImageBackgroundResource(imageBackgroundResource);
        setTextViewColor(textColorResource);
        setTextViewText(text);
    }

    /**
     * 设置最外层linearlayout的背景
     * @param layoutBackgroundResource
     */
    public void setLayoutBackgroundResource(int layoutBackgroundResource){
        this.layoutBackgroundResource = layoutBackgroundResource;
        // Applies to this view itself; 0 removes the background.
        setBackgroundResource(this.layoutBackgroundResource);
    }
    
    /**
     * 设置imageview的图片
     * @param imageBackgroundResource
     */
    public void setImageBackgroundResource(int imageBackgroundResource){
        this.imageBackgroundResource = imageBackgroundResource;
        // Sets the image's source drawable through setImageResource, not its background.
        mImageView.setImageResource(this.imageBackgroundResource);
    }
    
    /**
     * 设置textview文字颜色
     * @param resourceId
     */
    public void setTextViewColor(int resourceId) {
        textColorResource = resourceId;
        // The id must name an XML resource; getXml is outside the try, so a missing id throws to
        // the caller.
        XmlPullParser xrp = this.getResources().getXml(textColorResource);
        try {
            // Expects a colour selector file; if parsing fails the exception is swallowed and the
            // label keeps its previous colour.
            ColorStateList csl = ColorStateList.createFromXml(getResources(),
                    xrp);
            mTextView.setTextColor(csl);
        } catch (Exception e) {
        }
    }
    
    /**
     * 为textview设置文本
     * @param text
     */
    public void setTextViewText(String text){
        mTextView.setText(text);
    }

    // 设置图片布局
    public void setImageLayoutParams(int width, int height) {
        mImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setTextLayoutParams(int width, int height) {
        mTextView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setTextSize(float size) {
        // Size in scaled pixels.
        mTextView.setTextSize(size);
    }

    public void setViewLayoutParams(int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                height);
        params.gravity = Gravity.CENTER;
        mView.setLayoutParams(params);
        // The image gets half of each side, e.g. 200 x 100 leaves a 100 x 50 image.
        setImageLayoutParams(width / 2, height / 2);
    }

    public void setViewLayoutParamsSelfAdaption(boolean selfAdaption) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Weight 1 lets this view share spare space with weighted siblings; the top margin of 1 is
        // in pixels.
        params.weight = 1;
        params.setMargins(0, 1, 0, 0);
        params.gravity = Gravity.CENTER;
        mView.setLayoutParams(params);
    }

}
