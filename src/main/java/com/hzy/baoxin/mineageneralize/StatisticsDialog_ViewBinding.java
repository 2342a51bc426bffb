/*
 * Looks up the dialog's single RecyclerView into its field when constructed, and clears that field
 * and the held target on unbind. A missing or mistyped view fails the lookup at once, and a second
 * unbind throws because the target is already null.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class StatisticsDialog_ViewBinding<T extends StatisticsDialog> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
