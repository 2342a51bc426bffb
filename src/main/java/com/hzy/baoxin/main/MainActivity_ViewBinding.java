/*
 * Binds MainActivity's two tab radio buttons and their radio group from a root view, and clears
 * those fields again on unbind.
 */
package com.hzy.baoxin.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so the layout must contain all three views.
    target.rBtnMainTab1 = Utils.findRequiredViewAsType(source, R.id.rBtn_main_tab1, "field 'rBtnMainTab1'", RadioButton.class);
    target.rBtnMainTab4 = Utils.findRequiredViewAsType(source, R.id.rBtn_main_tab4, "field 'rBtnMainTab4'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rBtnMainTab1 = null;
    target.rBtnMainTab4 = null;
    target.rgMain = null;

    this.target = null;
  }
}
