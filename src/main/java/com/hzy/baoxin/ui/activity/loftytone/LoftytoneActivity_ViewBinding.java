/*
 * Binds the single RecyclerView of a LoftytoneActivity from the given root view into its
 * mRecyclerLoftytone field. It throws if the id is absent or the view is not a RecyclerView, and
 * unbind nulls the field and the target.
 */
package com.hzy.baoxin.ui.activity.loftytone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class LoftytoneActivity_ViewBinding<T extends LoftytoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoftytoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerLoftytone = Utils.findRequiredViewAsType(source, R.id.recycler_loftytone, "field 'mRecyclerLoftytone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerLoftytone = null;

    this.target = null;
  }
}
