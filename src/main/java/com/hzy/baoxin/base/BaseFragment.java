/*
 * Base for fragments. It registers with EventBus in onCreate when a public @Subscribe method
 * exists and unregisters in onDestroy. onCreateView inflates setLayout, binds ButterKnife to that
 * root and sets isPrepared, then onViewCreated calls init. onDestroyView clears isPrepared again,
 * so the flag tracks whether a view currently exists. It also offers a reusable toast, an
 * empty-list view helper and isAddTo for checking that the fragment is still attached before
 * touching its views.
 */
package com.hzy.baoxin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hzy.baoxin.R;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment 基类
 * 子类给出布局 setLayout()，在 init() 里初始化数据
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;
    /** 分页加载的当前页，从 1 开始 */
    protected int mCurrentPager = 1;
    /** 是否是下拉刷新 / 重新加载 */
    protected boolean isInited;
    /** 布局是否已经创建 */
    protected boolean isPrepared;
    /** 是否对用户可见 */
    protected boolean isVisible;
    /** 是否第一次加载数据 */
    protected boolean firstLoad = true;

    private Toast mToast;

    /** 布局 id */
    public abstract int setLayout();

    /** 初始化数据 */
    public abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity from attach time, so helpers such as getEmptyView can inflate
        // without calling getActivity again.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayout(), container, false);
        // Views are bound against mRootView, so bound fields are ready when init runs in
        // onViewCreated.
        ButterKnife.bind(this, mRootView);
        isPrepared = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every onCreateView, so init can run more than once on the same instance when
        // its view is destroyed and recreated.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Fragment 是否还在页面上（网络请求回来时判断，避免界面已销毁）
     */
    public boolean isAddTo() {
        // All three must hold; getView is null after onDestroyView. A network result that arrives
        // after the view is gone therefore sees false.
        return isAdded() && getActivity() != null && getView() != null;
    }

    public void showToast(String msg) {
        // No toast is made while detached, since there is no activity to get a context from.
        if (TextUtils.isEmpty(msg) || getActivity() == null) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * 列表为空时显示的布局
     */
    protected View getEmptyView(RecyclerView recyclerView, String emptyText) {
        // Uses mActivity from onAttach as the inflater context; the parent is used only for layout
        // params, not to attach the view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_empty_view, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_common_empty_text);
        textView.setText(emptyText);
        return view;
    }

    /** 页面中有 @Subscribe 方法时才注册 EventBus */
    private boolean hasSubscriber() {
        // Same check as in BaseActivity: only public methods, inherited ones included, are
        // scanned.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
