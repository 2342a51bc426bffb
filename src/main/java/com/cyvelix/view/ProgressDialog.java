/*
 * Loading dialog that the user cannot dismiss with back or an outside tap; setContent sets its
 * message text.
 */
package com.cyvelix.view;

import android.content.Context;

/**
 * 请求进行中的加载框
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    /** 加载框中的提示文字 */
    public void setContent(String content) {
        setMessage(content);
    }
}
