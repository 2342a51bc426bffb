/* Stand-in for the com.liaoinstan.springview library (not served): a pull-to-refresh container around one content
   view. Dragging down at the top of the content shows the header; releasing past its height calls onRefresh and
   keeps the header open until onFinishFreshAndLoad. Dragging up at the bottom calls onLoadmore. */
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Tracks one vertical offset, which moveBy sets during a drag to half the finger's travel and a
 * 250 ms animator sets afterwards; applyOffset moves the content and the header by it, with the
 * header laid out just above the content, and busy blocks new drags from the start of a refresh
 * until onFinishFreshAndLoad.
 */
public class SpringView extends ViewGroup {

    public enum Type { OVERLAP, FOLLOW }

    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header that follows the drag. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        int getDragLimitHeight(View rootView);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    private static final float DAMPING = 0.5f;

    private Type type = Type.OVERLAP;
    private Give give = Give.BOTH;
    private OnFreshListener listener;
    private DragHander headerHander;
    private View headerView;
    private final int touchSlop;
    private float downX, downY, lastY;
    private boolean dragging;
    private boolean busy;
    private boolean pastLimit;
    private int offset;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setType(Type type) {
        this.type = type;
        applyOffset();
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setHeader(DragHander hander) {
        if (headerView != null && headerView.getParent() == this) {
            removeView(headerView);
        }
        headerHander = hander;
        headerView = hander == null ? null : hander.getView(LayoutInflater.from(getContext()), this);
        if (headerView != null && headerView.getParent() == null) {
            addView(headerView, 0);
        }
        applyOffset();
    }

    /** Ends a refresh or a load: the header closes. */
    public void onFinishFreshAndLoad() {
        if (busy && headerHander != null && offset > 0) {
            headerHander.onFinishAnim();
        }
        busy = false;
        if (!dragging) {
            animateTo(0);
        }
    }

    @Override
    public void removeViewAt(int index) {
        if (index >= 0 && index < getChildCount()) {
            super.removeViewAt(index);
        }
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private int limit() {
        if (headerHander != null && headerView != null && headerView.getParent() == this) {
            return Math.max(1, headerHander.getDragLimitHeight(headerView));
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == headerView) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == headerView) {
                child.layout(left, top - h, left + w, top);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                boolean follow = type == Type.FOLLOW || offset <= 0;
                child.setTranslationY(follow ? Math.max(offset, 0) : Math.min(offset, child.getMeasuredHeight()));
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean topAllowed() {
        return give == Give.BOTH || give == Give.TOP;
    }

    private boolean bottomAllowed() {
        return give == Give.BOTH || give == Give.BOTTOM;
    }

    private boolean canDrag(float dy) {
        if (busy) return false;
        if (offset != 0) return true;
        View content = content();
        if (dy > 0) return topAllowed() && (content == null || !canScroll(content, -1));
        return bottomAllowed() && (content == null || !canScroll(content, 1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY, dx = ev.getX() - downX;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && canDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && canDrag(dy)) {
                        dragging = true;
                        lastY = ev.getY();
                    }
                } else {
                    moveBy(ev.getY() - lastY);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
        }
        return true;
    }

    private void moveBy(float dy) {
        int old = offset;
        // The offset has no upper bound in this stub, while the library also stops the pull at the
        // header's maximum drag height.
        int next = (int) (offset + dy * DAMPING);
        if ((old > 0 && next < 0) || (old < 0 && next > 0)) next = 0;
        if ((next > 0 && !topAllowed()) || (next < 0 && !bottomAllowed())) next = 0;
        if (old <= 0 && next > 0 && headerHander != null) {
            headerHander.onPreDrag(headerView);
            pastLimit = false;
        }
        offset = next;
        boolean past = Math.abs(offset) >= limit();
        if (offset > 0 && headerHander != null) {
            headerHander.onDropAnim(headerView, offset);
            if (past != pastLimit) headerHander.onLimitDes(headerView, !past);
        }
        pastLimit = past;
        applyOffset();
    }

    private void release() {
        int limit = limit();
        pastLimit = false;
        if (offset >= limit) {
            busy = true;
            if (headerHander != null) headerHander.onStartAnim();
            animateTo(limit);
            if (listener != null) listener.onRefresh();
        } else if (-offset >= limit) {
            animateTo(0);
            if (listener != null) listener.onLoadmore();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        if (offset == target) return;
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }
}
