/*
 * Fills MineFragment's list, pull container and state layout from a root view, and nulls all three
 * on unbind.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes construction throw, with the quoted field name in
    // the message.
    target.mRecyMine = Utils.findRequiredViewAsType(source, R.id.recy_mine, "field 'mRecyMine'", RecyclerView.class);
    target.mSpingMineView = Utils.findRequiredViewAsType(source, R.id.sping_mine_view, "field 'mSpingMineView'", SpringView.class);
    target.mStateMineLayout = Utils.findRequiredViewAsType(source, R.id.state_mine_layout, "field 'mStateMineLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyMine = null;
    target.mSpingMineView = null;
    target.mStateMineLayout = null;

    // The target is cleared after the fields, so a second unbind finds it null and throws instead
    // of running again.
    this.target = null;
  }
}
