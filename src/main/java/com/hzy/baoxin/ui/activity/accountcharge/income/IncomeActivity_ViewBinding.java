/*
 * Binds an IncomeActivity's RecyclerView, StateLayout and toolbar menu image, and sends debounced
 * taps on that image to the activity's no-argument onClick(). The tapped image view is kept here
 * so that unbind can remove its listener. unbind then clears the three fields and the target, and
 * runs only once.
 */
package com.hzy.baoxin.ui.activity.accountcharge.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;

public class IncomeActivity_ViewBinding<T extends IncomeActivity> implements Unbinder {
  protected T target;

  private View viewIvToolbarCommonMenu;

  @UiThread
  public IncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // The field mIvToolbarCommonDelete is filled from the iv_toolbar_common_menu id. The name and
    // the id differ, so search by the id when tracing this view in the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonDelete' and method 'onClick'");
    target.mIvToolbarCommonDelete = Utils.castView(view, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonDelete'", ImageView.class);
    viewIvToolbarCommonMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mIvToolbarCommonDelete = null;
    target.mStateLayout = null;

    viewIvToolbarCommonMenu.setOnClickListener(null);
    viewIvToolbarCommonMenu = null;

    this.target = null;
  }
}
