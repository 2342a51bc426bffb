/*
 * A WebView that hands a downward drag to its parent when the touch began with the page scrolled
 * to its top. dispatchTouchEvent() records the start on ACTION_DOWN. On each move it either keeps
 * the parent from intercepting, or, once it lets go, returns false for the rest of the gesture so
 * the parent can take it.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 商品详情第二页等处使用的 WebView:
 * 内容滚到顶端后继续下拉时, 把触摸交给外层 ({@link DragLayout}) 回到上一页
 */
public class CustWebView extends WebView {

    /** 手指按下时是否已在顶端 */
    private boolean mAllowDragTop = true;
    /** 本次触摸是否由自己消费 */
    private boolean mNeedConsumeTouch = true;
    private float mDownY;

    public CustWebView(Context context) {
        super(context);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getRawY();
            mNeedConsumeTouch = true;
            // The at-top check is taken once per gesture, on the down event, so scrolling to the
            // top mid-gesture does not release it.
            mAllowDragTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A downward pull of more than 2 px from the down point, for example down at 500 and
            // move at 503, releases the gesture when it started at the top.
            if (!mNeedConsumeTouch) {
                // 已交给外层处理
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (mAllowDragTop && ev.getRawY() - mDownY > 2) {
                // 在顶端还往下拉: 交给外层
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

    private boolean isAtTop() {
        return getScrollY() == 0;
    }
}
