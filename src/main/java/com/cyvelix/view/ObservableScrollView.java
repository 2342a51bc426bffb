/*
 * ScrollView that passes each scroll position change to one optional listener after its own
 * handling; the three constructors cover creation from code and from XML.
 */
package com.cyvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滑动状态的ScrollView，滑动时回调 OnScrollChangedListener
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Only one listener is held; setting a new one replaces the old, and null stops the callbacks.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first so the view finishes its own scroll handling before the listener gets
        // the new and previous positions.
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
