/*
 * Switches a FrameLayout between its inflated content and three state views it adds itself: a
 * centered progress bar, an empty-data text and an error text. initStateViews() runs once. It
 * records the children present at that moment as content, adds the state views, and starts in the
 * loading state. Every show method calls it first, so the layout also works if onFinishInflate()
 * has not run. showState() then makes at most one state view visible, and shows the content only
 * when no state view is chosen. Tapping the empty or error text, when its listener is set, goes
 * back to loading and asks the listener to reload.
 */
package com.hzy.stateLayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面状态布局：内容、加载中、空数据、加载失败
 * 布局里写在 StateLayout 下面的子 View 是内容，其余三种状态的 View 由 StateLayout 自己添加。
 * 创建后先显示加载中，数据回来后调用 showContentView()，失败时 showErrorView()，点击失败页面重新加载。
 */
public class StateLayout extends FrameLayout {

    /** 点击失败 / 空数据页面时重新加载 */
    public interface OnErrorClickListener {
        void againLoadingData();
    }

    /**
     * These are only the children that existed before the state views were added; their visibility
     * is toggled together.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private ProgressBar mProgressView;
    private TextView mEmptyView;
    private TextView mErrorView;

    /**
     * The two listeners share one interface but are set separately, one for the error text and one
     * for the empty text.
     */
    private OnErrorClickListener mErrorListener;
    private OnErrorClickListener mEmptyListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initStateViews();
    }

    private void initStateViews() {
        // The progress view doubles as the done flag. Running again would add duplicate state
        // views and record the old ones as content.
        if (mProgressView != null) {
            return;
        }
        // Children added after this point are not tracked, and they keep whatever visibility they
        // have.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }

        mProgressView = new ProgressBar(getContext());
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mEmptyView = createStateText("暂无数据");
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the empty text stays shown.
                if (mEmptyListener != null) {
                    showProgressView();
                    mEmptyListener.againLoadingData();
                }
            }
        });

        mErrorView = createStateText("加载失败，点击重新加载");
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorListener != null) {
                    showProgressView();
                    mErrorListener.againLoadingData();
                }
            }
        });

        // The layout starts in the loading state, with the content hidden.
        showState(mProgressView);
    }

    private TextView createStateText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // State views are added after the content, so they draw above it and fill the whole
        // layout.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    private void showState(View stateView) {
        // Passing null selects the content; any non-null view hides all content views.
        int contentVisibility = stateView == null ? VISIBLE : GONE;
        for (View view : mContentViews) {
            view.setVisibility(contentVisibility);
        }
        mProgressView.setVisibility(stateView == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(stateView == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(stateView == mErrorView ? VISIBLE : GONE);
    }

    /** 显示内容 */
    public void showContentView() {
        initStateViews();
        showState(null);
    }

    /** 显示加载中 */
    public void showProgressView() {
        initStateViews();
        showState(mProgressView);
    }

    /** 显示空数据 */
    public void showEmptyView() {
        initStateViews();
        showState(mEmptyView);
    }

    /** 显示加载失败 */
    public void showErrorView() {
        initStateViews();
        showState(mErrorView);
    }

    /** 加载失败页面的点击重新加载 */
    public void setErrorAction(OnErrorClickListener listener) {
        mErrorListener = listener;
    }

    /** 空数据页面的点击重新加载 */
    public void setEmptyAction(OnErrorClickListener listener) {
        mEmptyListener = listener;
    }
}
