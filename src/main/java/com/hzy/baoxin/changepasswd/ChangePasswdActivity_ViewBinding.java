/*
 * Fills the four view fields of ChangePasswdActivity from the given root view when constructed,
 * and nulls them again in unbind. Every lookup is a required one, so a missing id or a view of the
 * wrong type fails during binding rather than later as a null field in the activity.
 */
package com.hzy.baoxin.changepasswd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ChangePasswdActivity_ViewBinding<T extends com.hzy.baoxin.changepasswd.ChangePasswdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePasswdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field being bound and is what a failed lookup reports.
    target.mEdtChangeOldpasswd = Utils.findRequiredViewAsType(source, R.id.edt_change_oldpasswd, "field 'mEdtChangeOldpasswd'", EditText.class);
    target.mEdtChangeNewpasswd = Utils.findRequiredViewAsType(source, R.id.edt_change_newpasswd, "field 'mEdtChangeNewpasswd'", EditText.class);
    target.mEdtChangeNewpasswdTwice = Utils.findRequiredViewAsType(source, R.id.edt_change_newpasswd_twice, "field 'mEdtChangeNewpasswdTwice'", EditText.class);
    target.mBtnChangepasswdSave = Utils.findRequiredViewAsType(source, R.id.btn_changepasswd_save, "field 'mBtnChangepasswdSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtChangeOldpasswd = null;
    target.mEdtChangeNewpasswd = null;
    target.mEdtChangeNewpasswdTwice = null;
    target.mBtnChangepasswdSave = null;

    // Clearing the reference marks this binding as used up and stops it from holding the activity.
    this.target = null;
  }
}
