/*
 * A ScrollView that reports each scroll change to a ScrollListener. When a touch starts with the
 * content scrolled to its end, it hands an upward drag to its parent. dispatchTouchEvent() records
 * the start on ACTION_DOWN. On each move it either keeps the parent from intercepting, or releases
 * the gesture for good by returning false. This mirrors the top-edge logic in CustWebView.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 商品详情第一页的 ScrollView:
 * 把滚动位置回调给页面 (用于渐变标题栏); 内容滚到底后继续上拉时, 把触摸交给外层 ({@link DragLayout}) 翻到下一页
 */
public class ProductDetailScrollView extends ScrollView {

    /** 滚动位置回调 */
    public interface ScrollListener {
        void scrollOritention(int l, int t, int oldl, int oldt);
    }

    private ScrollListener mScrollListener;
    /** 手指按下时是否已在底部 */
    private boolean mAllowDragBottom = true;
    /** 本次触摸是否由自己消费 */
    private boolean mNeedConsumeTouch = true;
    private float mDownY;

    public ProductDetailScrollView(Context context) {
        super(context);
    }

    public ProductDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            // The listener is called after super, and receives the new and old scroll offsets
            // unchanged.
            mScrollListener.scrollOritention(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getRawY();
            mNeedConsumeTouch = true;
            // The at-bottom check is taken once per gesture, on the down event.
            mAllowDragBottom = isAtBottom();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Upward means rawY has decreased. More than 2 px from the down point, for example
            // down at 800 and move at 797, releases the gesture when it started at the bottom.
            if (!mNeedConsumeTouch) {
                // 已交给外层处理
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (mAllowDragBottom && mDownY - ev.getRawY() > 2) {
                // 在底部还往上拉: 交给外层
                mNeedConsumeTouch = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        // Any event not released above tells the parent not to intercept while this view still
        // owns the gesture.
        getParent().requestDisallowInterceptTouchEvent(mNeedConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtBottom() {
        // With no child there is nothing to scroll, so the view counts as at the bottom.
        if (getChildCount() == 0) {
            return true;
        }
        View child = getChildAt(0);
        // The view is at the bottom when the visible bottom edge reaches the child's measured
        // height. For example, scrollY 1200 plus height 800 is at least a child of 2000.
        return getScrollY() + getHeight() >= child.getMeasuredHeight();
    }
}
