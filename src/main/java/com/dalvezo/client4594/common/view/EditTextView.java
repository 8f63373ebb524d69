/*
 * Text field with a clear icon: a text watcher shows the icon while the field holds any text and
 * hides it when empty, and tapping the icon empties the field, which hides the icon through the
 * same watcher. The setters forward to the inner EditText.
 */
package com.dalvezo.client4594.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvezo.client4594.R;

public class EditTextView extends LinearLayout implements TextWatcher,
        View.OnClickListener {
    private EditText mEdiText;

    private ImageView mImageView;

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {

        // Inflated without a parent and then added, so the layout root's own layout_ attributes
        // are dropped and LinearLayout defaults apply.
        View view = View.inflate(getContext(), R.layout.view_edittext, null);
        mEdiText = (EditText) view.findViewById(R.id.user_define_et);
        mImageView = (ImageView) view.findViewById(R.id.user_define_iv);

        // Stays hidden until the watcher sees text.
        mImageView.setVisibility(View.GONE);

        mEdiText.addTextChangedListener(this);
        mImageView.setOnClickListener(this);
        addView(view);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including setText calls: typing "a" shows the icon, deleting it
        // hides it.
        if (s.length() > 0) {
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.user_define_iv:
            // Empty text fires afterTextChanged with length 0, which hides the icon.
            mEdiText.setText("");
            break;
        }
    }

    // 获取内容
    public String getText() {
        return mEdiText.getText().toString();
    }

    // 设置输入文本的类型
    public void setTextType(int inputType) {
        mEdiText.setInputType(inputType);
    }

    // 设置内容为空时显示文字
    public void setTextHint(String hint) {
        mEdiText.setHint(hint);
        mEdiText.setHintTextColor(getResources().getColor(R.color.c999999));
        // Also sets the typed text's size, in pixels from textsize_12px, not only the hint's.
        mEdiText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_12px));
    }

    // 设置输入框内容
    public void setText(String text) {
        // Non-empty text makes the watcher show the clear icon; the text takes the c999999 colour
        // used for hints.
        mEdiText.setText(text);
        mEdiText.setTextColor(getResources().getColor(R.color.c999999));
        mEdiText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_12px));
    }

    // 设置输入框是否可编辑
    public void setEnable(boolean enabled) {
        mEdiText.setEnabled(enabled);
    }

    public void setTextSize(float size) {
        // Unit is scaled pixels, unlike the pixel sizes the setters above apply.
        mEdiText.setTextSize(size);
    }

    // 设置输入框及清除按钮是否可用，并隐藏清除按钮
    public void setTextEnable(boolean enabled) {
        mEdiText.setEnabled(enabled);
        mEdiText.setFocusable(enabled);
        mImageView.setEnabled(enabled);
        // The watcher stays attached, so later non-empty text shows the icon again.
        mImageView.setVisibility(View.GONE);

    }
}
