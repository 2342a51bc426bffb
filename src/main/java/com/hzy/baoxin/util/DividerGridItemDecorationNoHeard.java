/*
 * Draws grid dividers for a RecyclerView with the theme's listDivider drawable. getItemOffsets
 * reserves space to the right of and below each cell, and onDraw paints into that space using the
 * same span checks. When there is more than one column, both methods use getSpanInfo to skip items
 * whose span covers the whole row, and both leave the last column without a right divider. Layout
 * managers other than GridLayoutManager are treated as a single column.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线（列表没有头部）：每个格子右边和下边画分割线，最右一列不画右边；
 * 占满整行的条目（加载更多、空布局）不画
 */
public class DividerGridItemDecorationNoHeard extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;

    public DividerGridItemDecorationNoHeard(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int dividerSize() {
        // Thickness is the drawable's intrinsic height, or 1px when the drawable is missing or
        // reports no size. Offsets therefore stay 1px even when onDraw draws nothing.
        int size = mDivider == null ? 0 : mDivider.getIntrinsicHeight();
        return size > 0 ? size : 1;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /** 条目占的列数和所在列，非网格时按一列算 */
    private int[] getSpanInfo(View view, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Span data exists only on GridLayoutManager.LayoutParams. In every other case the item
        // counts as spanning one column at index 0.
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            return new int[]{lp.getSpanSize(), lp.getSpanIndex()};
        }
        return new int[]{1, 0};
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int[] span = getSpanInfo(view, parent);
        int size = dividerSize();
        // Full-width items get no offset at all. With a single column every item spans the whole
        // row, so the spanCount > 1 check keeps those items divided.
        if (span[0] >= spanCount && spanCount > 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // An item is in the last column when its start index plus its span reaches spanCount. With
        // 3 columns, an item at index 2 spanning 1 gives 3 >= 3, so it gets no right offset.
        boolean lastColumn = span[1] + span[0] >= spanCount;
        outRect.set(0, 0, lastColumn ? 0 : size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int size = dividerSize();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int[] span = getSpanInfo(child, parent);
            if (span[0] >= spanCount && spanCount > 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 下边
            int left = child.getLeft() - params.leftMargin;
            // The bottom line extends by size past the right edge, so it also fills the corner
            // under the right divider.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + size);
            mDivider.draw(c);
            // 右边
            if (span[1] + span[0] < spanCount) {
                int vLeft = child.getRight() + params.rightMargin;
                int vTop = child.getTop() - params.topMargin;
                int vBottom = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(vLeft, vTop, vLeft + size, vBottom);
                mDivider.draw(c);
            }
        }
    }
}
