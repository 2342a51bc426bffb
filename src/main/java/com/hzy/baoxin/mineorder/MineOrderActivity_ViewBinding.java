/*
 * Binds the two views of the order screen onto a MineOrderActivity and clears them again. The
 * constructor finds the tab strip and the order pager in the source view and stores them in the
 * activity's fields, and unbind sets those fields to null.
 */
package com.hzy.baoxin.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;

public class MineOrderActivity_ViewBinding<T extends MineOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'mTabStrip'", SlidingTabLayout.class);
    target.mVpOrderContent = Utils.findRequiredViewAsType(source, R.id.vp_order_content, "field 'mVpOrderContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabStrip = null;
    target.mVpOrderContent = null;

    this.target = null;
  }
}
