/*
 * Assigns SettingNewPasswdActivity's two password boxes and its submit button from the source
 * view, failing when an id is absent, and unbind nulls them again. No click listener is attached
 * here; the activity registers the button itself. A second unbind throws, since target has been
 * cleared.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class SettingNewPasswdActivity_ViewBinding<T extends SettingNewPasswdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingNewPasswdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSettingNewpasswd = Utils.findRequiredViewAsType(source, R.id.edt_setting_newpasswd, "field 'mEdtSettingNewpasswd'", EditText.class);
    target.mEdtSettingNewpasswdTwice = Utils.findRequiredViewAsType(source, R.id.edt_setting_newpasswd_twice, "field 'mEdtSettingNewpasswdTwice'", EditText.class);
    target.mBtnSettingEnter = Utils.findRequiredViewAsType(source, R.id.btn_setting_enter, "field 'mBtnSettingEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSettingNewpasswd = null;
    target.mEdtSettingNewpasswdTwice = null;
    target.mBtnSettingEnter = null;

    this.target = null;
  }
}
