/*
 * Stacks its first two children as full-size pages, the second directly below the first. A
 * vertical drag moves both pages together between page one and page two. onInterceptTouchEvent()
 * feeds the gesture detector and ViewDragHelper, and steals the touch only for a mostly vertical
 * drag the helper also accepts. onTouchEvent() then passes the events to the helper. The helper
 * callback clamps the dragged page and keeps the other page attached to it. On release,
 * animTopOrBottom() settles on one page, and computeScroll() drives that animation. mViewHeight,
 * set in onLayout(), is the page height that every position rule uses.
 */
package com.hzy.baoxin.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 商品详情的上下两页容器: 第一个子 View 是第一页, 第二个子 View 是第二页 (图文详情).
 * 第一页拉到底后继续上拉翻到第二页, 第二页在顶端下拉回到第一页.
 */
public class DragLayout extends ViewGroup {

    /** 松手时速度超过此值 (像素/秒) 就翻页 */
    private static final int VEL_THRESHOLD = 100;
    /** 速度不够时, 拖动距离超过此值 (像素) 也翻页 */
    private static final int DISTANCE_THRESHOLD = 100;

    private final ViewDragHelper mDragHelper;
    private final GestureDetectorCompat mGestureDetector;
    /** 上下两页 */
    private View mFrameView1, mFrameView2;
    private int mViewHeight;
    /** 手指按下时第一页的 top, 0 表示在第一页, -mViewHeight 表示在第二页 */
    private int mDownTop1;
    private ShowNextPageNotifier mNextPageListener;

    /**
     * 翻到第二页时的回调
     */
    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 10 divides the helper's touch slop by ten, so a drag is recognised
        // after a very short movement.
        mDragHelper = ViewDragHelper.create(this, 10f, new DragHelperCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
        mGestureDetector = new GestureDetectorCompat(context, new YScrollDetector());
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        mNextPageListener = nextPageListener;
    }

    /** 是否有两页可以拖动 */
    private boolean hasPages() {
        // The children are read again when the cached pages are missing or no longer attached
        // here. With fewer than two children this returns false, and the layout acts as a plain
        // stack with no dragging.
        if (mFrameView1 == null || mFrameView2 == null
                || mFrameView1.getParent() != this || mFrameView2.getParent() != this) {
            mFrameView1 = getChildCount() > 0 ? getChildAt(0) : null;
            mFrameView2 = getChildCount() > 1 ? getChildAt(1) : null;
        }
        return mFrameView1 != null && mFrameView2 != null;
    }

    /** 只在竖直方向滑动明显时才算上下拖动 */
    private static class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // This is true only when the vertical step of a scroll is larger than the horizontal
            // one.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mFrameView1 || child == mFrameView2;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Any positive range lets the helper treat vertical drags on these pages as possible.
            // The real limits come from clampViewPositionVertical().
            return 1;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 一页移动时另一页跟着移动, 两页始终上下相接
            if (changedView == mFrameView1) {
                // The offset puts page two's top exactly one page height below page one. For
                // example, height 1000 and page one at -300 move page two to 700 from wherever it
                // was.
                mFrameView2.offsetTopAndBottom(mViewHeight + mFrameView1.getTop() - mFrameView2.getTop());
            } else if (changedView == mFrameView2) {
                // Page one is put one page height above page two. For example, page two at 400
                // with height 1000 moves page one to -600.
                mFrameView1.offsetTopAndBottom(mFrameView2.getTop() - mViewHeight - mFrameView1.getTop());
            }
            // A redraw is requested after each position change of either page.
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            animTopOrBottom(releasedChild, yvel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Page one's top stays in [-mViewHeight, 0], and page two's top stays in [0,
            // mViewHeight]. With height 1000, a proposed top of 50 for page one becomes 0, and
            // -1200 becomes -1000.
            if (child == mFrameView1) {
                // 第一页不能往下拉
                return Math.max(Math.min(top, 0), -mViewHeight);
            }
            // 第二页不能往上拉
            return Math.min(Math.max(top, 0), mViewHeight);
        }
    }

    /**
     * 松手后滑到第一页或第二页
     */
    private void animTopOrBottom(View releasedChild, float yvel) {
        // A target of 0 makes the released page fill the view: page one stays shown, or page two
        // covers it.
        int finalTop = 0;
        // Page one flips forward on an upward fling faster than 100 px/s. It also flips when the
        // drag began on page one and the page was pulled up more than 100 px, so a release at top
        // -150 with yvel -40 still flips. The listener is called before the slide starts.
        if (releasedChild == mFrameView1) {
            // 在第一页上拉
            if (yvel < -VEL_THRESHOLD || (mDownTop1 == 0 && mFrameView1.getTop() < -DISTANCE_THRESHOLD)) {
                finalTop = -mViewHeight;
                if (mNextPageListener != null) {
                    mNextPageListener.onDragNext();
                }
            }
        } else {
            // 在第二页下拉
            if (yvel > VEL_THRESHOLD || (mDownTop1 == -mViewHeight && releasedChild.getTop() > DISTANCE_THRESHOLD)) {
                // Any other released child is treated as page two. Its target of mViewHeight
                // slides it down so page one fills the view again.
                finalTop = mViewHeight;
            }
        }
        // smoothSlideViewTo() returns true while movement remains, and each frame computeScroll()
        // keeps settling until it is done.
        if (mDragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!hasPages()) {
            return false;
        }
        // This is true while page one is partly off screen, for example top -300 and bottom 700
        // with height 1000, which means a slide between pages is in progress.
        if (mFrameView1.getBottom() > 0 && mFrameView1.getTop() < 0) {
            // 两页之间正在滑动, 不拦截
            return false;
        }
        // On a down event this is false, because the default onDown() returns false, so
        // interception can only begin on a move.
        boolean yScroll = mGestureDetector.onTouchEvent(ev);
        boolean shouldIntercept = false;
        try {
            shouldIntercept = mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 多指时 pointer 不一致, 按不拦截处理
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 按下时就让 ViewDragHelper 记录起点
            mDragHelper.processTouchEvent(ev);
            // This records which page the gesture started on, 0 or -mViewHeight, for the distance
            // rule in animTopOrBottom().
            mDownTop1 = mFrameView1.getTop();
        }
        // The helper must see a drag past its slop, and the detector must see a mostly vertical
        // scroll.
        return shouldIntercept && yScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasPages()) {
            return super.onTouchEvent(event);
        }
        try {
            mDragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // 多指时 pointer 不一致, 忽略这一次
        }
        // Returning true keeps the rest of the gesture coming to this view, even when the helper
        // rejected an event.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, so the layout takes all the space it is
        // offered, and every child gets exactly that size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // 每一页都占满整个容器
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (!hasPages()) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(0, 0, width, height);
            }
            return;
        }
        // 保持当前所在的页 (或拖动中的位置), 高度变化时按页对齐
        int top1;
        // If the height is unchanged, page one's current top is kept, clamped to one page range,
        // so a drag in progress survives a relayout. If the height changed, the layout snaps to
        // page two when page one was exactly one old height up, and to page one otherwise. For
        // example, old 1000 with top -1000 and a new height of 800 gives top -800.
        if (mViewHeight == height) {
            top1 = Math.max(Math.min(mFrameView1.getTop(), 0), -height);
        } else {
            top1 = (mViewHeight > 0 && mFrameView1.getTop() == -mViewHeight) ? -height : 0;
        }
        // This must run after the comparison above, which needs the previous height.
        mViewHeight = height;
        mFrameView1.layout(0, top1, width, top1 + height);
        mFrameView2.layout(0, top1 + height, width, top1 + 2 * height);
        // Children after the first two are laid over the whole area and do not move with the
        // pages.
        for (int i = 2; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, width, height);
        }
    }
}
