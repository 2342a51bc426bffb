/*
 * Fills the header view's banner and its three product text fields from the given root view.
 * unbind clears them again, so the header no longer holds those views.
 */
package com.hzy.treasure.ui.productedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hzy.treasure.R;

public class ProductTopHeaderView_ViewBinding<T extends ProductTopHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public ProductTopHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // identifies which lookup failed.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductVaule = Utils.findRequiredViewAsType(source, R.id.tv_product_vaule, "field 'mTvProductVaule'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mTvProductName = null;
    target.mTvProductVaule = null;
    target.mTvProductCount = null;

    this.target = null;
  }
}
