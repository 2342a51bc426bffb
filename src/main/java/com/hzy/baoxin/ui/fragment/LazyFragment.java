/*
 * Defers a fragment's first data load until its view is prepared and it is visible to the user.
 * The flags isPrepared, isVisible and firstLoad are inherited from BaseFragment. initData runs
 * once, from init or from lazyLoad, whichever first finds all three conditions true, and then
 * firstLoad is cleared. Destroying the view or detaching sets firstLoad back to true, so a later
 * visible view loads again.
 */
package com.hzy.baoxin.ui.fragment;

import com.hzy.baoxin.base.BaseFragment;
import com.orhanobut.logger.Logger;

/**
 * 懒加载
 */
public abstract class LazyFragment extends BaseFragment {



    @Override
    public int setLayout() {
           // Subclasses give their layout through setLazyLayout, not setLayout.
           return setLazyLayout();
    }
    public abstract int setLazyLayout();

    @Override
    public void init() {
        // Covers the case where the fragment is already visible when its view is set up. If it
        // becomes visible later, setUserVisibleHint triggers the load through lazyLoad instead.
        if(isPrepared && isVisible && firstLoad){
            initData();
            firstLoad = false;
        }
    }

    public abstract void initData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after the super call, and isVisible is set before onVisible,
        // because lazyLoad tests isVisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    /**
     * Acts only after the first load has run (firstLoad is false). It marks isInited, resets
     * mCurrentPager to page 1 and calls requestData, which does nothing unless a subclass
     * overrides it.
     */
    public void loadData() {
        if (!firstLoad) {
            isInited = true;
            mCurrentPager = 1;
            requestData();
        }
    }

    protected void requestData() {

    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * 要实现延迟加载Fragment内容,需要在 onCreateView
     * isPrepared = true;
     */
    protected void lazyLoad() {
        // All three must hold. For example, a fragment shown before isPrepared is set skips here
        // and waits for init.
        if (isPrepared && isVisible && firstLoad) {
            initData();
            firstLoad = false;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("onDestroy","onDestroy") ;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("pasuse","pause") ;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("onStop","onStop") ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.e("onDestroyView","onDestroyView") ;
        // A new view will be created later, so the next time it is shown it must run initData
        // again.
        firstLoad = true;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        firstLoad = true;
        Logger.e("onDetach","onDetach") ;
    }
}
