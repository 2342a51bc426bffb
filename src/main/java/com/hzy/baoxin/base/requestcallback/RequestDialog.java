/*
 * Spinner dialog shared by the request callbacks. show builds it on first use and skips when
 * disabled, when the activity is null or when the activity is finishing. dismiss closes it only
 * while it is showing and the activity is not destroyed.
 */
package com.hzy.baoxin.base.requestcallback;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 请求期间的加载对话框：请求发出前显示，请求结束后关闭
 */
class RequestDialog {
    static final String DEFAULT_MESSAGE = "请求网络中...";

    private final Activity mActivity;
    private final boolean mIsShowDialog;
    private final String mMessage;
    private ProgressDialog mDialog;

    RequestDialog(Activity activity, boolean isShowDialog, String message) {
        mActivity = activity;
        mIsShowDialog = isShowDialog;
        mMessage = message;
    }

    void show() {
        if (!mIsShowDialog || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Built once, so the message is fixed at construction and later shows reuse the same
        // dialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setMessage(mMessage);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    void dismiss() {
        // mDialog is only created when mActivity is non-null, so mActivity cannot be null here.
        // The isDestroyed check avoids dismissing a window that belongs to a destroyed activity.
        if (mDialog != null && mDialog.isShowing() && !mActivity.isDestroyed()) {
            mDialog.dismiss();
        }
    }
}
