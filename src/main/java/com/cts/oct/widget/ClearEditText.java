/*
 * Adds a clear icon to an EditText's right compound-drawable slot and empties the text when a
 * touch is released over that icon. The view registers itself as its own focus and text listener,
 * and both paths call setClearIconVisible, so the icon shows only while text exists. onTouchEvent
 * reads the current right drawable, so a hidden icon cannot be tapped.
 */
package com.cts.oct.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cts.oct.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;


    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        // Index 2 is the right drawable; when the layout sets none, the bundled clear icon is used
        // instead.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.icon_edit_clear);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 设置删除图片
     */
    private void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and only swaps the right slot between the icon
        // and null.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon : null, getCompoundDrawables()[3]);
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike the focus rule, any text change shows the icon while text exists, even without
        // focus.
        setClearIconVisible(length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                if (getCompoundDrawables()[2] != null) {
                    boolean isInnerWidth;
                    int drawableWidth = getCompoundDrawables()[2].getBounds().width();
                    int innerWidth = getWidth() - getPaddingRight();
                    // The release counts as a tap on the icon when x lies strictly between
                    // innerWidth minus the icon width and innerWidth; for example, width 600,
                    // right padding 20 and icon 48 give 532 to 580.
                    isInnerWidth = (event.getX() > innerWidth - drawableWidth) && (event.getX() < innerWidth);
                    if (isInnerWidth) {
                        // Clearing fires onTextChanged, which hides the icon; super.onTouchEvent
                        // still runs below, so normal editing touches keep working.
                        setText("");
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
