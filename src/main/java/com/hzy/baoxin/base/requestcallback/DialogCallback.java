/*
 * JsonCallback that shows a RequestDialog in onBefore and dismisses it in onAfter, each after the
 * parent's handling. The three constructors differ only in whether the dialog shows and what text
 * it shows.
 */
package com.hzy.baoxin.base.requestcallback;

import android.app.Activity;

import com.lzy.okhttputils.request.BaseRequest;

/*
 * 请求时显示加载对话框的 JsonCallback
 * new DialogCallback<泛型>(activity, 泛型.class)
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final RequestDialog mDialog;

    public DialogCallback(Activity activity, Class<T> clazz) {
        // The two-argument form always shows the dialog, with the default text.
        this(activity, clazz, RequestDialog.DEFAULT_MESSAGE);
    }

    /** isShowDialog 为 false 时不显示对话框 */
    public DialogCallback(Activity activity, Class<T> clazz, boolean isShowDialog) {
        super(clazz);
        mDialog = new RequestDialog(activity, isShowDialog, RequestDialog.DEFAULT_MESSAGE);
    }

    /** message 为对话框上显示的文字 */
    public DialogCallback(Activity activity, Class<T> clazz, String message) {
        super(clazz);
        mDialog = new RequestDialog(activity, true, message);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        mDialog.show();
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // onAfter gets both the result and the exception, so the dialog is dismissed whether the
        // request succeeded or failed.
        mDialog.dismiss();
    }
}
