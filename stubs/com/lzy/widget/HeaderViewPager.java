/* Stand-in for the com.lzy.widget library (not served): a vertical LinearLayout whose first child is a header that
   scrolls away as the user drags up, handing the rest of the drag to the scrolling view of the current page;
   dragging down brings the header back once that view is at its top. */
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

public class HeaderViewPager extends LinearLayout {

    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final OverScroller mScroller;
    private final int mTouchSlop, mMinimumVelocity, mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private int maxY;
    private float mDownX, mDownY, mLastY;
    private boolean mDragging;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout reads the attributes in this stub, so maxY is always the full header
     * height; the library's HeaderViewPager also reads a top offset attribute (hvp_topOffset) and
     * subtracts it, which leaves that much of the header on screen when fully scrolled.
     */
    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        maxY = 0;
        if (head != null && head.getVisibility() != GONE) {
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = head.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    private boolean wantsDrag(float dy) {
        int y = getScrollY();
        return y < maxY || (dy > 0 && mScrollHelper.isTop());
    }

    /** dy > 0 moves the content up: the header goes first, then the page. */
    private void moveBy(int dy) {
        if (dy > 0) {
            int headerPart = Math.min(dy, maxY - getScrollY());
            scrollBy(0, headerPart);
            if (dy > headerPart) mScrollHelper.scrollBy(dy - headerPart);
        } else if (!mScrollHelper.isTop()) {
            mScrollHelper.scrollBy(dy);
        } else {
            scrollBy(0, dy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY, dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && wantsDrag(dy)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && wantsDrag(dy)) {
                        mDragging = true;
                        mLastY = ev.getY();
                    }
                } else {
                    moveBy((int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity && (velocity < 0 || mScrollHelper.isTop())) {
                        mScroller.fling(0, getScrollY(), 0, (int) -velocity, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
