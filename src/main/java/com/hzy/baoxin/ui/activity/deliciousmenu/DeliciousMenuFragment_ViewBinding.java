/*
 * Binds the fragment's RecyclerView and StateLayout by id from source, and reports the named field
 * if either view is missing or has the wrong type. On unbind it nulls both fields and then target,
 * so a second unbind throws IllegalStateException.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;

public class DeliciousMenuFragment_ViewBinding<T extends DeliciousMenuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeliciousMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerDeliciousMenu = Utils.findRequiredViewAsType(source, R.id.recycler_delicious_menu, "field 'mRecyclerDeliciousMenu'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerDeliciousMenu = null;
    target.mStateLayout = null;

    // Clearing target turns any later unbind into the exception above.
    this.target = null;
  }
}
