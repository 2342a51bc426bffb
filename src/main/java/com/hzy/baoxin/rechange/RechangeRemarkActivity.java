/*
 * Remark screen for a return; it supplies only its layout and toolbar title and does no setup in
 * init.
 */
package com.hzy.baoxin.rechange;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class RechangeRemarkActivity extends BaseActivity {
    @Override
    public int setLayout() {
        return R.layout.activity_rechange_remark;
    }

    @Override
    public void init() {

    }

    @Override
    public void initToolbar() {
        setToolbar("留言");
    }

}
