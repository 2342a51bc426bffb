/*
 * Draws grid dividers with one drawable. getItemOffsets() reserves a strip of the divider's height
 * below each item, and a strip of its width to the item's right unless the item ends a row.
 * onDraw() paints into those same strips. Both use getGridIndex(), which shifts positions by one
 * when there is a header so column math starts after it. It returns -1 for the header and for
 * views without an adapter position, which get no space and no lines. The column count comes from
 * a GridLayoutManager, and is 1 otherwise.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分隔线: 每个条目下方一条, 除最后一列外右侧一条.
 * 列表带头部 (占满一行) 时, 头部不画分隔线, 列号从头部之后算起.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean mHasHeader;
    private final int mDividerWidth;
    private final int mDividerHeight;

    public GridItemDecoration(Context context, int drawableId, boolean hasHeader) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mHasHeader = hasHeader;
        // 分隔线没有自带尺寸时用 1dp
        int oneDp = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mDividerWidth = mDivider.getIntrinsicWidth() > 0 ? mDivider.getIntrinsicWidth() : oneDp;
        mDividerHeight = mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : oneDp;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /** 条目在网格中的序号, 头部返回 -1 */
    private int getGridIndex(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        // With a header, position 0 becomes -1 and is skipped, and position 1 becomes index 0, the
        // first column.
        return mHasHeader ? position - 1 : position;
    }

    private boolean isLastColumn(int index, int spanCount) {
        // This assumes each item takes one span. With 3 spans, indices 2, 5 and 8 are last in
        // their rows. With span count 1 every item is last, so no vertical lines are drawn.
        return (index + 1) % spanCount == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = getGridIndex(parent, view);
        if (index < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The right inset is skipped only for the last column; every other item reserves the width
        // of one vertical divider.
        int right = isLastColumn(index, getSpanCount(parent)) ? 0 : mDividerWidth;
        outRect.set(0, 0, right, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = getGridIndex(parent, child);
            if (index < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 下方的横线, 延伸到右侧竖线的宽度
            int left = child.getLeft() - params.leftMargin;
            // The horizontal line is stretched by one divider width where a vertical line follows,
            // so the corner below that vertical line is filled.
            int right = child.getRight() + params.rightMargin + (isLastColumn(index, spanCount) ? 0 : mDividerWidth);
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDividerHeight);
            mDivider.draw(c);
            // 右侧的竖线
            if (!isLastColumn(index, spanCount)) {
                int vLeft = child.getRight() + params.rightMargin;
                // The vertical line covers the item's height including its margins, and stops
                // where the horizontal line below begins.
                int vTop = child.getTop() - params.topMargin;
                int vBottom = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(vLeft, vTop, vLeft + mDividerWidth, vBottom);
                mDivider.draw(c);
            }
        }
    }
}
