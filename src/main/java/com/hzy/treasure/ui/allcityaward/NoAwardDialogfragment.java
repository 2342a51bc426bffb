/*
 * Dialog shown when an opened box holds no prize; it carries no data and dismisses itself when its
 * button is clicked.
 */
package com.hzy.treasure.ui.allcityaward;

import butterknife.OnClick;

import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;

public class NoAwardDialogfragment extends BaseDialogFragment {
    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return R.layout.dialog_open_box_no_award;
    }

    @Override
    public void initData() {

    }

    @OnClick(2131493099)
    public void onClick() {
        dismiss();
    }
}
