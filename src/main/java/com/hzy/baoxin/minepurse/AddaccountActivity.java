/*
 * Screen that inflates its layout and sets the toolbar title from a string resource. init does
 * nothing, so it holds no state and makes no requests.
 */
package com.hzy.baoxin.minepurse;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class AddaccountActivity extends BaseActivity {
    @Override
    public int setLayout() {
        return R.layout.ac_addaccount;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.addaccount));
    }

    @Override
    public void init() {

    }
}
