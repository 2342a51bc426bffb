/*
 * Binds the message activity's RecyclerView field from the root view when constructed, and clears
 * it in unbind. A second unbind finds target already null and throws IllegalStateException, so
 * unbind may run once per binding.
 */
package com.hzy.baoxin.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class BxMessageActivity_ViewBinding<T extends BxMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BxMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if recy_bx_message is missing from the layout or is not a
    // RecyclerView, so the layout must contain one.
    target.mRecyBxMessage = Utils.findRequiredViewAsType(source, R.id.recy_bx_message, "field 'mRecyBxMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyBxMessage = null;

    this.target = null;
  }
}
