package com.hzy.baoxin.base.requestcallback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okhttputils.request.BaseRequest;

/*
 * 请求时显示加载对话框的 JsonCallback
 * new DialogCallback<泛型>(activity, 泛型.class)
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private static final String DEFAULT_MESSAGE = "请求网络中...";

    private Activity mActivity;
    private boolean mIsShowDialog = true;
    private String mMessage = DEFAULT_MESSAGE;
    private ProgressDialog mDialog;

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        mActivity = activity;
    }

    /** isShowDialog 为 false 时不显示对话框 */
    public DialogCallback(Activity activity, Class<T> clazz, boolean isShowDialog) {
        super(clazz);
        mActivity = activity;
        mIsShowDialog = isShowDialog;
    }

    /** message 为对话框上显示的文字 */
    public DialogCallback(Activity activity, Class<T> clazz, String message) {
        super(clazz);
        mActivity = activity;
        mMessage = message;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (!mIsShowDialog || mActivity == null || mActivity.isFinishing()) {
            return;
        }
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

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (mDialog != null && mDialog.isShowing() && !mActivity.isDestroyed()) {
            mDialog.dismiss();
        }
    }
}
