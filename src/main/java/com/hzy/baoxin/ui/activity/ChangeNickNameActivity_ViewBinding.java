/*
 * Stores the EditText found by id in the given root view into a ChangeNickNameActivity's
 * mEdtChangeNameNewName field. unbind sets that field back to null.
 */
package com.hzy.baoxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ChangeNickNameActivity_ViewBinding<T extends ChangeNickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtChangeNameNewName = Utils.findRequiredViewAsType(source, R.id.edt_change_name_new_name, "field 'mEdtChangeNameNewName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtChangeNameNewName = null;

    this.target = null;
  }
}
