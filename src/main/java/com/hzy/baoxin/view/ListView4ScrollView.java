/*
 * Measures the list against an AT_MOST height of Integer.MAX_VALUE >> 2 instead of the parent's
 * spec. The list's own measuring then sizes it to the full height of all items, and the enclosing
 * scroll container does the scrolling.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可放在 ScrollView 中的 ListView: 按全部内容的高度测量, 不再自己滚动
 */
public class ListView4ScrollView extends ListView {

    public ListView4ScrollView(Context context) {
        super(context);
    }

    public ListView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView4ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大的 AT_MOST 高度测量, 让所有条目都展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size inside the bits a MeasureSpec reserves for size, so it does not
        // spill into the mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
