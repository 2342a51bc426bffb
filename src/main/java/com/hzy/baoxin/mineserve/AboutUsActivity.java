/*
 * Shows the about-us screen: a fixed layout and a titled toolbar, and init does no further setup.
 */
package com.hzy.baoxin.mineserve;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class AboutUsActivity extends BaseActivity{


    @Override
    public int setLayout() {
        return R.layout.ac_aboutus;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_AboutUs));
    }

    @Override
    public void init() {

    }
}
