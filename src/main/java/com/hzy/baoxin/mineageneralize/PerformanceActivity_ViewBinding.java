/*
 * Finds PerformanceActivity's RecyclerView and toolbar menu ImageView in the source view and
 * stores them in the activity's fields. Menu clicks go to the activity's onClick through a
 * debouncing listener. unbind clears both fields and the listener, and it can run only once.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PerformanceActivity_ViewBinding<T extends PerformanceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the menu view so unbind can remove its click listener after the activity's fields are
   * nulled.
   */
  private View view2131624642;

  @UiThread
  public PerformanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws if the layout lacks this id, so a layout change fails at
    // bind time rather than later.
    target.mRecyPerformance = Utils.findRequiredViewAsType(source, R.id.recy_performance, "field 'mRecyPerformance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu' and method 'onClick'");
    target.mIvToolbarCommonMenu = Utils.castView(view, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu'", ImageView.class);
    view2131624642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyPerformance = null;
    target.mIvToolbarCommonMenu = null;

    view2131624642.setOnClickListener(null);
    view2131624642 = null;

    this.target = null;
  }
}
