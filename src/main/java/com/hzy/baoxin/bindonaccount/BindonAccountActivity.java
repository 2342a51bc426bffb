/*
 * Shows the ac_bindonaccount layout as a BaseActivity screen; init does no setup.
 */
package com.hzy.baoxin.bindonaccount;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class BindonAccountActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.ac_bindonaccount;
    }

    @Override
    public void init() {

    }
}
