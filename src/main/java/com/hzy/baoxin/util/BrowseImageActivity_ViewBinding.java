/*
 * Binds the single ViewPager of a BrowseImageActivity, found by id in the given root and
 * type-checked, into mPagerBrowseImage. unbind nulls that field and the target, and throws if the
 * binding was already released.
 */
package com.hzy.baoxin.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class BrowseImageActivity_ViewBinding<T extends BrowseImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrowseImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPagerBrowseImage = Utils.findRequiredViewAsType(source, R.id.pager_browse_image, "field 'mPagerBrowseImage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing both work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPagerBrowseImage = null;

    this.target = null;
  }
}
