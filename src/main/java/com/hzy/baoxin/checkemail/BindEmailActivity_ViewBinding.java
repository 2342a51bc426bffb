/*
 * Connects BindEmailActivity's four annotated fields to views found in a given root view, and
 * later releases them. The constructor assigns each field by id and type and fails if a required
 * view is missing or has the wrong type. Unbind clears the same fields and the target, so it can
 * succeed only once.
 */
package com.hzy.baoxin.checkemail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class BindEmailActivity_ViewBinding<T extends BindEmailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindEmailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtBindEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_bind_email_address, "field 'mEdtBindEmailAddress'", EditText.class);
    target.mBtnBackBindEmailGetCode = Utils.findRequiredViewAsType(source, R.id.btn_back_bind_email_get_code, "field 'mBtnBackBindEmailGetCode'", Button.class);
    target.mEdtBindEmailCode = Utils.findRequiredViewAsType(source, R.id.edt_bind_email_code, "field 'mEdtBindEmailCode'", EditText.class);
    target.mBtnBindEmailConfirm = Utils.findRequiredViewAsType(source, R.id.btn_bind_email_confirm, "field 'mBtnBindEmailConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtBindEmailAddress = null;
    target.mBtnBackBindEmailGetCode = null;
    target.mEdtBindEmailCode = null;
    target.mBtnBindEmailConfirm = null;

    this.target = null;
  }
}
