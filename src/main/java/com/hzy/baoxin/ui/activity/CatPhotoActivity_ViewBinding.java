/*
 * Binds the single ViewPager of a CatPhotoActivity from the given root view and fails at once if
 * it is missing or of another type. unbind clears that field and the target, and throws if called
 * a second time.
 */
package com.hzy.baoxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class CatPhotoActivity_ViewBinding<T extends CatPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CatPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
