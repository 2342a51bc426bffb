/*
 * Binds SelectAddressActivity's region RecyclerView, StateLayout and title TextView for
 * ButterKnife. Each view is found in the source view and assigned to the target's field. unbind()
 * sets those fields to null and throws if the bindings were already cleared.
 */
package com.hzy.baoxin.mineaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout must contain all three views.
    target.mRecyclerSelectList = Utils.findRequiredViewAsType(source, R.id.recycler_select_list, "field 'mRecyclerSelectList'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mTvSelectAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvSelectAddressTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerSelectList = null;
    target.mStateLayout = null;
    target.mTvSelectAddressTitle = null;

    this.target = null;
  }
}
