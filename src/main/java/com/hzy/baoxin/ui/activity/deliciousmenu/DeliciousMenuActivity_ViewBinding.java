/*
 * Binds the five views of DeliciousMenuActivity by id into its fields and clears them again on
 * unbind. The constructor looks up each id in source through Utils.findRequiredViewAsType, which
 * reports the named field when a view is missing or has the wrong type. unbind can succeed only
 * once, because it nulls target and a second call then throws IllegalStateException.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.lzy.widget.HeaderViewPager;

public class DeliciousMenuActivity_ViewBinding<T extends DeliciousMenuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeliciousMenuActivity_ViewBinding(T target, View source) {
    // target is kept so that unbind can later clear the fields of the same instance.
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'mTabStrip'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mBanner = null;

    // Clearing target is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
