package com.cyvelix.view;

/**
 * 观察ScrollView类滑动状态
 *
 */
public interface OnScrollChangedListener {

    /**
     * 滑动状态改变时调用
     *
     * @param x            横向滑动距离
     * @param y            纵向滑动距离
     * @param oldX         上次滑动的距离
     * @param oldY         上次滑动的纵向距离
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
