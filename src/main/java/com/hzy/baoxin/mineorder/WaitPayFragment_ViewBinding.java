/*
 * Connects WaitPayFragment's three view fields to views found by id in the given layout, and
 * clears them again on unbind. The constructor needs the inflated layout; unbind works only once.
 */
package com.hzy.baoxin.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class WaitPayFragment_ViewBinding<T extends WaitPayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitPayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mRecyclerOrderContent = Utils.findRequiredViewAsType(source, R.id.recycler_order_content, "field 'mRecyclerOrderContent'", RecyclerView.class);
    target.mStateOrderLayout = Utils.findRequiredViewAsType(source, R.id.state_order_layout, "field 'mStateOrderLayout'", StateLayout.class);
    target.mSpingView = Utils.findRequiredViewAsType(source, R.id.sping_view, "field 'mSpingView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the views it no longer shows.
    target.mRecyclerOrderContent = null;
    target.mStateOrderLayout = null;
    target.mSpingView = null;

    this.target = null;
  }
}
