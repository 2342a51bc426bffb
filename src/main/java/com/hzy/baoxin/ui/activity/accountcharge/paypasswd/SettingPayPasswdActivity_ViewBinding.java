/*
 * Connects SettingPayPasswdActivity to its layout. The constructor finds each bound view in the
 * source view by id, casts it to the field's type and assigns it. It also wires the confirm and
 * get-code buttons to the activity's onClick. unbind reverses this by nulling every field and
 * removing both listeners, and it may run at most once per binding.
 */
package com.hzy.baoxin.ui.activity.accountcharge.paypasswd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class SettingPayPasswdActivity_ViewBinding<T extends SettingPayPasswdActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewBtnPayPasswdGetCode;

  private View viewBtnSettingPayConfirm;

  @UiThread
  public SettingPayPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description text names the
    // field and the method in its message.
    view = Utils.findRequiredView(source, R.id.btn_pay_passwd_getCode, "field 'mBtnPayPasswdGetCode' and method 'onClick'");
    target.mBtnPayPasswdGetCode = Utils.castView(view, R.id.btn_pay_passwd_getCode, "field 'mBtnPayPasswdGetCode'", Button.class);
    viewBtnPayPasswdGetCode = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, which limits duplicate requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEdtSettingCode = Utils.findRequiredViewAsType(source, R.id.edt_setting_code, "field 'mEdtSettingCode'", EditText.class);
    target.mEdtPayPasswdNewPasswd = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_new_passwd, "field 'mEdtPayPasswdNewPasswd'", EditText.class);
    target.mEdtPayPasswdTwicePasswd = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_twice_passwd, "field 'mEdtPayPasswdTwicePasswd'", EditText.class);
    target.mTvPayPasswdPhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_passwd_phone, "field 'mTvPayPasswdPhone'", TextView.class);
    target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_pay_confirm, "field 'mBtnSettingPayConfirm' and method 'onClick'");
    target.mBtnSettingPayConfirm = Utils.castView(view, R.id.btn_setting_pay_confirm, "field 'mBtnSettingPayConfirm'", Button.class);
    viewBtnSettingPayConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvPayPasswdEmail = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_email, "field 'mTvPayPasswdEmail'", EditText.class);
    target.mLinPayPasswdPhone = Utils.findRequiredViewAsType(source, R.id.lin_pay_passwd_phone, "field 'mLinPayPasswdPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here with an exception instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPayPasswdGetCode = null;
    target.mEdtSettingCode = null;
    target.mEdtPayPasswdNewPasswd = null;
    target.mEdtPayPasswdTwicePasswd = null;
    target.mTvPayPasswdPhone = null;
    target.mTvToolbarRightText = null;
    target.mBtnSettingPayConfirm = null;
    target.mTvPayPasswdEmail = null;
    target.mLinPayPasswdPhone = null;

    // Removing the listeners takes the anonymous listeners, which hold the activity, off the
    // button views.
    viewBtnPayPasswdGetCode.setOnClickListener(null);
    viewBtnPayPasswdGetCode = null;
    viewBtnSettingPayConfirm.setOnClickListener(null);
    viewBtnSettingPayConfirm = null;
  }
}
