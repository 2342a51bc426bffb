/*
 * Builds a bordered row of six equal-width boxes separated by 1dp lines, and shows a dot in one
 * box for each digit entered. The host feeds input through add() and remove(). mPassword holds the
 * digits, and both methods keep its length equal to the number of filled boxes. After an append
 * the box to fill is at length - 1, and after a deletion the box to clear is at the new length.
 * Reaching six digits passes the full string to the listener.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 位支付密码输入框: 由页面上的数字键盘调用 {@link #add(String)} / {@link #remove()} 输入,
 * 每位显示为圆点, 输满 6 位时回调 {@link OnInputFinishedListener}
 */
public class PayEditText extends LinearLayout {

    /** 密码位数 */
    private static final int PASSWORD_LENGTH = 6;
    /**
     * This colour is shared by the outer border and the lines between boxes.
     */
    private static final int LINE_COLOR = Color.parseColor("#CCCCCC");

    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    private final StringBuilder mPassword = new StringBuilder();
    private OnInputFinishedListener mOnInputFinishedListener;

    /**
     * 密码输满时的回调
     */
    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // The border is a 1dp stroke, and the matching 1dp padding below keeps the boxes from
        // covering it.
        border.setStroke(dp2px(1), LINE_COLOR);
        setBackground(border);
        int padding = dp2px(1);
        setPadding(padding, padding, padding, padding);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // A separator goes before every box but the first, so six boxes get five lines.
            if (i > 0) {
                // 格子之间的竖线
                View line = new View(context);
                line.setBackgroundColor(LINE_COLOR);
                addView(line, new LayoutParams(dp2px(1), LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setMinHeight(dp2px(44));
            mBoxes[i] = box;
            // Zero width with weight 1 splits the remaining width equally among the six boxes
            // after the separators.
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private int dp2px(float dp) {
        // This rounds to the nearest pixel: 1dp at density 1.5 gives 2, and 44dp gives 66.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        mOnInputFinishedListener = onInputFinishedListener;
    }

    /**
     * 输入一位, 已满 6 位时忽略
     */
    public void add(String value) {
        // Null or empty input is ignored, as is any call after six digits. Only the first
        // character of value is stored.
        if (TextUtils.isEmpty(value) || mPassword.length() >= PASSWORD_LENGTH) {
            return;
        }
        mPassword.append(value.charAt(0));
        mBoxes[mPassword.length() - 1].setText("●");
        // The listener fires once on reaching six digits. Further add() calls return early, so it
        // fires again only after remove() and a new sixth digit.
        if (mPassword.length() == PASSWORD_LENGTH && mOnInputFinishedListener != null) {
            mOnInputFinishedListener.onInputFinished(mPassword.toString());
        }
    }

    /**
     * 删除最后一位
     */
    public void remove() {
        if (mPassword.length() == 0) {
            return;
        }
        // With 3 digits, deleting leaves 2 and clears box index 2, which is the third box.
        mPassword.deleteCharAt(mPassword.length() - 1);
        mBoxes[mPassword.length()].setText("");
    }
}
