/*
 * Before the shared BaseActivity startup runs, makes the window background transparent and the
 * status bar translucent, then leaves all else to the base class.
 */
package com.hzy.baoxin.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * 半透明页面的基类（从底部弹出的输入支付密码、添加收款账户等页面）
 * 窗口背景透明，状态栏透明，没有公共标题栏
 */
public abstract class BaseTranslucentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window changes come before super.onCreate, so they are already set when the base
        // class calls setContentView.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }
}
