/*
 * Base for fragments whose layouts, widgets and resources are found by resource name instead of
 * generated constants. onCreate calls the getIntentData hook. onCreateView then asks the subclass
 * for a layout name, inflates it through ResourceIDFinder, passes the root to attachViews and runs
 * initData. Widgets looked up in attachViews are therefore ready in initData. The stored inflater
 * and root view are the shared state that the lookup and inflate helpers rely on.
 */
package com.cyvelix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvelix.utils.ResourceIDFinder;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Captured in onCreateView for inflateLayout; it is null until then, so inflateLayout cannot
     * be used from getIntentData.
     */
    private LayoutInflater inflater;
    //xml布局文件名
    private String layoutName;
    //当前布局的根视图
    private View layoutView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
    }

    /**
     * 根据布局文件名加载布局，绑定组件并初始化数据
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        layoutName = getLayoutName();
        layoutView = inflater.inflate(ResourceIDFinder.getResLayoutID(layoutName), null, false);
        // layoutView must be assigned before this call, because the one-argument getWidgetByID
        // searches it.
        attachViews(layoutView);
        initData();
        return layoutView;
    }

    /**
     * 初始化Fragment布局中的数据，默认是空实现
     */
    protected void initData() {
    }

    /**
     * 返回当前Fragment的布局文件名
     *
     * @return
     */
    protected abstract String getLayoutName();

    /**
     * 绑定布局组件
     *
     * @param layoutView
     */
    protected abstract void attachViews(View layoutView);

    /**
     * 获取Fragment之间传递的数据，默认是空实现，用户可以选择需要实现的方法
     */
    protected void getIntentData() {
    }


    /**
     * 加载布局文件
     *
     * @param layoutName
     * @return
     */
    protected View inflateLayout(String layoutName) {
        return inflater.inflate(ResourceIDFinder.getResLayoutID(layoutName), null, false);
    }

    protected <T extends View> T getWidgetByID(String name) {
        return getWidgetByID(null, name);
    }

    /**
     * 根据ID获取特定的组件，如果传递过来的parentView为空，就从当前布局中获取
     *
     * @param parentView
     * @param name
     * @param <T>
     * @return
     */
    protected <T extends View> T getWidgetByID(View parentView, String name) {
        int id = getResID(name);
        // A resolved id of 0 is treated as a missing name and fails fast with the layout and id
        // name, instead of findViewById quietly returning null.
        if (id == 0) {
            throw new IllegalArgumentException("布局" + layoutName + "中，Id名称为：" + name + "的组件不存在！\n请检查您的代码");
        }
        // The cast is unchecked, so asking for the wrong widget type shows up as a
        // ClassCastException at the caller's assignment.
        return parentView != null ? (T) parentView.findViewById(id) : (T) layoutView.findViewById(id);
    }

    /**
     * 从drawable中获取图片资源的ID
     *
     * @param drawableName
     * @return
     */
    protected int getResDrawableID(String drawableName) {
        return ResourceIDFinder.getResDrawableID(drawableName);
    }

    /**
     * 获取字符串资源的ID
     *
     * @param drawableName
     * @return
     */
    protected int getResStringID(String drawableName) {
        return ResourceIDFinder.getResStringID(drawableName);
    }

    protected int getResID(String name) {
        return ResourceIDFinder.getResIdID(name);
    }

    /**
     * 弹出吐司
     *
     * @param content
     */
    protected void showToast(String content) {
        // When the fragment is not attached, getActivity() has no context to show the toast, so it
        // is skipped; null or empty text is ignored too.
        if(!isAdded()){
            return;
        }
        if(TextUtils.isEmpty(content)){
            return;
        }
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }
}
