/*
 * PopupWindow subclass that registers as a click listener, but its onClick body is empty.
 */
package com.hzy.baoxin.util;

import android.view.View;
import android.widget.PopupWindow;

public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
