/*
 * Adds a clear icon on the right of an EditText. The icon shows only while the field has focus and
 * holds text, and lifting a touch over it empties the field. init() picks and sizes the icon, then
 * wires a focus listener and a text watcher that both call setClearIconVisible(), so the icon
 * follows every focus change and edit. The internal focus listener is installed through super, so
 * setOnFocusChangeListener() only stores the caller's listener. The internal listener forwards to
 * it after updating the icon.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: 获得焦点且有内容时右侧显示清除图标, 点击图标清空内容
 */
public class ClearEditText extends EditText {

    /** 右侧的清除图标 */
    private Drawable mClearDrawable;
    /** 外部设置的焦点监听, 清除图标的显示也依赖焦点, 所以由这里转发 */
    private OnFocusChangeListener mOuterFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 布局中设置了 drawableRight 就用它, 否则用系统的清除图标
        mClearDrawable = getCompoundDrawables()[2];
        // Without a drawableRight the platform clear icon is used, so mClearDrawable is never null
        // after this.
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is capped at 1.2 times the text size, and a smaller positive intrinsic width
        // wins. For example, text size 40 px gives a 48 px cap, while a 32 px wide icon keeps 32.
        // The icon is square either way.
        int size = (int) (getTextSize() * 1.2f);
        if (mClearDrawable.getIntrinsicWidth() > 0 && mClearDrawable.getIntrinsicWidth() < size) {
            size = mClearDrawable.getIntrinsicWidth();
        }
        // Bounds must be set here because setCompoundDrawables() draws each drawable with the
        // bounds it already has.
        mClearDrawable.setBounds(0, 0, size, size);
        // The icon starts hidden; the focus listener and text watcher turn it on later.
        setClearIconVisible(false);
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setClearIconVisible(hasFocus && getText().length() > 0);
                if (mOuterFocusListener != null) {
                    mOuterFocusListener.onFocusChange(v, hasFocus);
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, including the setText("") from a tap on the icon, which
                // then hides the icon because the length becomes 0.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOuterFocusListener = l;
    }

    /**
     * 抬起手指的位置落在清除图标上时清空输入框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, and only while the icon is showing. The hit area is an
        // icon-wide strip ending at the right padding, over the full height. Example: width 400,
        // paddingRight 10 and icon width 48 give x in [342, 390].
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Returning true keeps this up event from the base class once the field has been
                // cleared.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示或隐藏清除图标
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
