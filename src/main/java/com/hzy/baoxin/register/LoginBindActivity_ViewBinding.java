/*
 * Connects LoginBindActivity's annotated fields to views found in the inflated layout and routes
 * the bind button's clicks to its onClick. The constructor assigns each field and keeps the button
 * view, so unbind can remove its listener and clear every field. A second unbind throws
 * IllegalStateException.
 */
package com.hzy.baoxin.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;

public class LoginBindActivity_ViewBinding<T extends LoginBindActivity> implements Unbinder {
  protected T target;

  /**
   * The bind button, kept only so unbind can detach its click listener.
   */
  private View view2131624504;

  @UiThread
  public LoginBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    target.mEdtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.edt_register_account, "field 'mEdtRegisterAccount'", ClearEditText.class);
    target.mEdtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_register, "field 'mBtnLoginRegister' and method 'onClick'");
    target.mBtnLoginRegister = Utils.castView(view, R.id.btn_login_register, "field 'mBtnLoginRegister'", Button.class);
    view2131624504 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick, so a burst of
    // taps does not start several bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSimpleMemberHead = Utils.findRequiredViewAsType(source, R.id.simple_member_head, "field 'mSimpleMemberHead'", SimpleDraweeView.class);
    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'mTvLoginName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtRegisterAccount = null;
    target.mEdtLoginPassword = null;
    target.mBtnLoginRegister = null;
    target.mSimpleMemberHead = null;
    target.mTvLoginName = null;

    view2131624504.setOnClickListener(null);
    view2131624504 = null;

    this.target = null;
  }
}
