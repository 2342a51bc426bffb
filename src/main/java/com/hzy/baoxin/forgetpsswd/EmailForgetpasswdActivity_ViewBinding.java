/*
 * Connects the activity's annotated fields to views found under the source view and sends clicks
 * on both buttons to the activity's onClick; unbind undoes each step. The constructor looks up
 * every view by id, casting it to the field's type. It also keeps the two clickable views in
 * fields of its own, so unbind can still detach their listeners after the activity's fields are
 * cleared. A binding can be released once: the first unbind nulls target, and a second call
 * throws.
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

public class EmailForgetpasswdActivity_ViewBinding<T extends EmailForgetpasswdActivity> implements Unbinder {
  protected T target;

  private View view2131624147;

  private View view2131624150;

  @UiThread
  public EmailForgetpasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, instead of
    // leaving the field null.
    target.mEdtPayPasswdEmail = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_email, "field 'mEdtPayPasswdEmail'", EditText.class);
    target.mEdtSettingCode = Utils.findRequiredViewAsType(source, R.id.edt_setting_code, "field 'mEdtSettingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_passwd_getCode, "field 'mBtnPayPasswdGetCode' and method 'onClick'");
    target.mBtnPayPasswdGetCode = Utils.castView(view, R.id.btn_pay_passwd_getCode, "field 'mBtnPayPasswdGetCode'", Button.class);
    // Kept here so unbind can remove this button's listener after the activity field is nulled.
    view2131624147 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, then forwards
    // the accepted click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtPayPasswdNewPasswd = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_new_passwd, "field 'mEdtPayPasswdNewPasswd'", EditText.class);
    target.mEdtPayPasswdTwicePasswd = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_twice_passwd, "field 'mEdtPayPasswdTwicePasswd'", EditText.class);
    // Same steps as the code button: find, cast, keep the view and attach a debouncing listener
    // that calls onClick.
    view = Utils.findRequiredView(source, R.id.btn_setting_pay_confirm, "field 'mBtnSettingPayConfirm' and method 'onClick'");
    target.mBtnSettingPayConfirm = Utils.castView(view, R.id.btn_setting_pay_confirm, "field 'mBtnSettingPayConfirm'", Button.class);
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivitySettingPayPasswd = Utils.findRequiredViewAsType(source, R.id.activity_setting_pay_passwd, "field 'mActivitySettingPayPasswd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtPayPasswdEmail = null;
    target.mEdtSettingCode = null;
    target.mBtnPayPasswdGetCode = null;
    target.mEdtPayPasswdNewPasswd = null;
    target.mEdtPayPasswdTwicePasswd = null;
    target.mBtnSettingPayConfirm = null;
    target.mActivitySettingPayPasswd = null;

    // Detaching the listeners drops their references to the activity, as the field clearing above
    // does for the views.
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624150.setOnClickListener(null);
    view2131624150 = null;

    this.target = null;
  }
}
