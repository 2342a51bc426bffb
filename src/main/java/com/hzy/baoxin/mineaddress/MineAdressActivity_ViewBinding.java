/*
 * Wires MineAdressActivity's views for ButterKnife. The constructor finds the empty-state add
 * button, the address RecyclerView and the StateLayout in the source view and stores them on the
 * target. Clicks on the add button go to target.onClick(). unbind() undoes all of this and can run
 * only once, because a second call finds target null and throws.
 */
package com.hzy.baoxin.mineaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;

public class MineAdressActivity_ViewBinding<T extends MineAdressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the button after the target's fields are
   * cleared.
   */
  private View viewEmptyAdd;

  @UiThread
  public MineAdressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mine_address_empty_add, "field 'mBtnMineAddressEmptyAdd' and method 'onClick'");
    target.mBtnMineAddressEmptyAdd = Utils.castView(view, R.id.btn_mine_address_empty_add, "field 'mBtnMineAddressEmptyAdd'", Button.class);
    viewEmptyAdd = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerAddressList = Utils.findRequiredViewAsType(source, R.id.recycler_address_list, "field 'mRecyclerAddressList'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnMineAddressEmptyAdd = null;
    target.mRecyclerAddressList = null;
    target.mStateLayout = null;

    viewEmptyAdd.setOnClickListener(null);
    viewEmptyAdd = null;

    this.target = null;
  }
}
