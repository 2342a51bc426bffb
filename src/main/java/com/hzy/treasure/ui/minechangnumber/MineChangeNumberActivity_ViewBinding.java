/*
 * Binds the redemption-code screen's list and state layout into the activity's fields when it is
 * constructed, and clears them in unbind so the activity no longer holds those views.
 */
package com.hzy.treasure.ui.minechangnumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;

public class MineChangeNumberActivity_ViewBinding<T extends MineChangeNumberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineChangeNumberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mStateLayout = null;

    this.target = null;
  }
}
