/*
 * Wires the password-recovery screen's views to the fields of a ForgetPasswdActivity, and routes
 * clicks on its two buttons to that activity's onClick. The constructor looks up each view in the
 * given root and stores it on the target. unbind() reverses this: it nulls the fields, detaches
 * both listeners and clears the target, so it can be called only once.
 */
package com.hzy.baoxin.forgetpsswd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ForgetPasswdActivity_ViewBinding<T extends ForgetPasswdActivity> implements Unbinder {
  /**
   * Held until unbind(); unbind() uses null here to detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * The get-code button is kept here as well as on the target, so that unbind() can remove its
   * listener after the target's field has been nulled.
   */
  private View viewGetCode;

  private View viewNext;

  @UiThread
  public ForgetPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the layout lacks this id, so every
    // bound id must exist in the layout.
    target.mEditForgetPasswdPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_passwd_phone, "field 'mEditForgetPasswdPhone'", EditText.class);
    target.mLinPayPasswdPhone = Utils.findRequiredViewAsType(source, R.id.lin_pay_passwd_phone, "field 'mLinPayPasswdPhone'", LinearLayout.class);
    target.mEdtPayPasswdEmail = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_email, "field 'mEdtPayPasswdEmail'", EditText.class);
    target.mEdtForgetPasswdCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_passwd_code, "field 'mEdtForgetPasswdCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_forget_passwd_getCode, "field 'mBtnForgetPasswdGetCode' and method 'onClick'");
    target.mBtnForgetPasswdGetCode = Utils.castView(view, R.id.btn_forget_passwd_getCode, "field 'mBtnForgetPasswdGetCode'", Button.class);
    viewGetCode = view;
    // The debouncing listener suppresses rapid repeat clicks. Both buttons call the same
    // target.onClick, so that method must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtForgetPasswdNewPasswd = Utils.findRequiredViewAsType(source, R.id.edt_forget_passwd_new_passwd, "field 'mEdtForgetPasswdNewPasswd'", EditText.class);
    target.mEdtForgetPasswdTwicePasswd = Utils.findRequiredViewAsType(source, R.id.edt_forget_passwd_twice_passwd, "field 'mEdtForgetPasswdTwicePasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'mBtnForgetNext' and method 'onClick'");
    target.mBtnForgetNext = Utils.castView(view, R.id.btn_forget_next, "field 'mBtnForgetNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditForgetPasswdPhone = null;
    target.mLinPayPasswdPhone = null;
    target.mEdtPayPasswdEmail = null;
    target.mEdtForgetPasswdCode = null;
    target.mBtnForgetPasswdGetCode = null;
    target.mEdtForgetPasswdNewPasswd = null;
    target.mEdtForgetPasswdTwicePasswd = null;
    target.mBtnForgetNext = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the target.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    this.target = null;
  }
}
