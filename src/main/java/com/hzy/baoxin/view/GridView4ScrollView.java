/*
 * Measures the grid against an AT_MOST height of Integer.MAX_VALUE >> 2 instead of the parent's
 * spec. The grid's own measuring then sizes it to the full height of all rows, and the enclosing
 * scroll container does the scrolling.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可放在 ScrollView 中的 GridView: 按全部内容的高度测量, 不再自己滚动
 */
public class GridView4ScrollView extends GridView {

    public GridView4ScrollView(Context context) {
        super(context);
    }

    public GridView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView4ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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
