/*
 * Finds the five views a BxSevesActivity needs in the given root view and stores them in its
 * fields, checking that each exists and has the right type. No listeners are set here, because the
 * activity attaches its own. unbind nulls the five fields and the target, and throws if it has
 * already run.
 */
package com.hzy.baoxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class BxSevesActivity_ViewBinding<T extends BxSevesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BxSevesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class. A layout
    // mismatch therefore fails at bind time rather than showing up later as a null field.
    target.mTvBxSevesScope = Utils.findRequiredViewAsType(source, R.id.tv_bx_seves_scope, "field 'mTvBxSevesScope'", TextView.class);
    target.mTvBxSevesPhone = Utils.findRequiredViewAsType(source, R.id.tv_bx_seves_phone, "field 'mTvBxSevesPhone'", TextView.class);
    target.mBtnBxSevesCall = Utils.findRequiredViewAsType(source, R.id.btn_bx_seves_call, "field 'mBtnBxSevesCall'", Button.class);
    target.mRelaBxSevesHelp = Utils.findRequiredViewAsType(source, R.id.rela_bx_seves_help, "field 'mRelaBxSevesHelp'", RelativeLayout.class);
    target.mRelaBxSevesFeedback = Utils.findRequiredViewAsType(source, R.id.rela_bx_seves_feedback, "field 'mRelaBxSevesFeedback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBxSevesScope = null;
    target.mTvBxSevesPhone = null;
    target.mBtnBxSevesCall = null;
    target.mRelaBxSevesHelp = null;
    target.mRelaBxSevesFeedback = null;

    this.target = null;
  }
}
