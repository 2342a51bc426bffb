/*
 * SimpleDraweeView with zoom and pan. A ScaleGestureDetector and a GestureDetector both receive
 * every touch and update one shared scale and translation. applyMatrix clamps these and stores
 * them in mMatrix, and onDraw applies that matrix before normal drawing. Scale stays between 1x
 * and 4x. A double tap zooms to 2x at the tap point, or resets when already zoomed. Dragging works
 * only while zoomed, and a confirmed single tap calls the optional listener. While zoomed, the
 * parent is told not to intercept touches.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可缩放的图片：双指缩放、双击放大 / 还原、放大后拖动，单击回调 OnClickListener
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    /** 单击图片 */
    public interface OnClickListener {
        void onClick();
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private float mTranslateX;
    private float mTranslateY;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnClickListener mClickListener;

    public ZoomableDraweeView(Context context) {
        super(context);
        initGesture(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGesture(context);
    }

    /**
     * This overload takes the nested OnClickListener, which fires only once a tap is confirmed not
     * to be part of a double tap.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    private void initGesture(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the current scale, so factors of 1.5 and then 2 give
                // 3x.
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale > MIN_SCALE) {
                    reset();
                } else {
                    zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale <= MIN_SCALE) {
                    return false;
                }
                // Scroll distances run opposite to the finger's movement, so subtracting them
                // moves the image along with the finger.
                mTranslateX -= distanceX;
                mTranslateY -= distanceY;
                applyMatrix();
                return true;
            }
        });
    }

    /** 以 (focusX, focusY) 为中心缩放到 scale */
    private void zoomTo(float scale, float focusX, float focusY) {
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = newScale / mScale;
        // Keeps the focus point fixed on screen. At scale 1 and translation 0, zooming to 2x about
        // x=100 sets translation to 100-100*2=-100, so image point 100 maps to 2*100-100=100.
        mTranslateX = focusX - (focusX - mTranslateX) * factor;
        mTranslateY = focusY - (focusY - mTranslateY) * factor;
        mScale = newScale;
        applyMatrix();
    }

    private void reset() {
        mScale = MIN_SCALE;
        mTranslateX = 0;
        mTranslateY = 0;
        applyMatrix();
    }

    /** 限制平移范围，不让图片边缘离开控件，然后重绘 */
    private void applyMatrix() {
        // Translation is kept between the view size minus the scaled size and 0, so no gap shows
        // at any edge. Width 1000 at 2x allows -1000 to 0; at 1x both bounds are 0, which pins the
        // image in place.
        float minX = getWidth() - getWidth() * mScale;
        float minY = getHeight() - getHeight() * mScale;
        mTranslateX = Math.min(0, Math.max(minX, mTranslateX));
        mTranslateY = Math.min(0, Math.max(minY, mTranslateY));
        mMatrix.setScale(mScale, mScale);
        mMatrix.postTranslate(mTranslateX, mTranslateY);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (mScale > MIN_SCALE && getParent() != null) {
            // 放大时自己处理拖动，不让 ViewPager 翻页
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event so that both detectors receive the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas limits the matrix to this view's content.
        int save = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
