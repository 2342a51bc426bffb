/*
 * Base for fragments that inflate the layout id from setLayout(), bind it with ButterKnife and
 * then call init() once the view exists; mActivity is captured on attach for subclasses.
 */
package com.hzy.treasure.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 寻宝模块 Fragment 基类
 * 子类给出布局 setLayout()，在 init() 里初始化数据
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;

    /** 布局 id */
    public abstract int setLayout();

    /** 初始化数据 */
    public abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view.
        mRootView = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs after binding, so bound fields are usable inside it.
        init();
    }
}
