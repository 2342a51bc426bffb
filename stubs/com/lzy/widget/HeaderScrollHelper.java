/* Stand-in for the com.lzy.widget library (not served): knows the scrolling view of the page now shown under a
   HeaderViewPager's header. */
package com.lzy.widget;

import android.view.View;
import android.widget.AbsListView;

public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    /** True when the page's scrolling view shows its top, or when there is none. */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    /** Scrolls the page's scrolling view by dy pixels (positive: content moves up). */
    public void scrollBy(int dy) {
        View view = getScrollableView();
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(dy);
        } else if (view != null) {
            view.scrollBy(0, dy);
        }
    }
}
