/*
 * Stores a SelectCountryActivity's StateLayout and RecyclerView into the activity's fields, each
 * found by id in the given root view and type-checked. No listeners are set. unbind clears both
 * fields and the target.
 */
package com.hzy.baoxin.ui.activity.selectcountry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;

public class SelectCountryActivity_ViewBinding<T extends SelectCountryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCountryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a second call fails with an
    // exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mRecycler = null;

    this.target = null;
  }
}
