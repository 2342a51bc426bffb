/*
 * Base for dialog fragments that inflate a subclass layout, bind it with ButterKnife and shape the
 * dialog window each time it starts. The lifecycle fixes the order: onAttach stores the context,
 * and onCreate removes the title bar. onCreateView inflates getViewID() and binds the views, and
 * onViewCreated then calls initData(). onStart applies the outside-touch rule, a transparent
 * background, the centred layout and finally the subclass's setWindowsState(). Because
 * setWindowsState() runs after setCenter(), a subclass that calls setBottom() there replaces the
 * centred layout.
 */
package com.hzy.treasure.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 弹窗基类
 * 子类给出布局 getViewID()，在 initData() 里初始化数据，在 setWindowsState() 里调整窗口（如 setBottom()）
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, before any view callback, so initData() and setWindowsState() can use it.
     */
    protected Context mContext;
    protected View mRootView;

    /** 调整弹窗的位置和大小，默认居中 */
    public abstract void setWindowsState();

    /** 布局 id */
    public abstract int getViewID();

    /** 初始化数据 */
    public abstract void initData();

    /** 点击弹窗外部是否关闭，默认不关闭 */
    protected boolean isTouchOutside() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        mRootView = inflater.inflate(getViewID(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, so bound fields are ready inside
        // initData().
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isTouchOutside());
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show instead of
                // the default dialog background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            setCenter();
            setWindowsState();
        }
    }

    /**
     * 居中显示，宽度为屏幕的 80%
     */
    protected void setCenter() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Example: a screen 1080 pixels wide gives 864 pixels; the int cast drops any
            // fraction.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setGravity(Gravity.CENTER);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 从底部弹出，宽度铺满屏幕
     */
    protected void setBottom() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 界面销毁时释放资源 */
    protected void recycle() {
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs before the superclass's own onDestroyView handling.
        recycle();
        super.onDestroyView();
    }
}
