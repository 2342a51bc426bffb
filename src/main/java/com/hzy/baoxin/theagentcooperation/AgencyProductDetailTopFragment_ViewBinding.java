/*
 * Finds the five views the top fragment uses in its root view and stores them in its fields. On
 * unbind it sets those fields to null, so the fragment no longer holds the views.
 */
package com.hzy.baoxin.theagentcooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hzy.baoxin.R;

public class AgencyProductDetailTopFragment_ViewBinding<T extends AgencyProductDetailTopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgencyProductDetailTopFragment_ViewBinding(T target, View source) {
    // The fragment is kept so that unbind can clear the same fields.
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all five views.
    target.mTvProductDetailTopName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_name, "field 'mTvProductDetailTopName'", TextView.class);
    target.mTvProductDetailTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_price, "field 'mTvProductDetailTopPrice'", TextView.class);
    target.mTvProductDetailTopCountry = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_country, "field 'mTvProductDetailTopCountry'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.mTvProductDetailTopMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_marketprice, "field 'mTvProductDetailTopMarketprice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice fails here because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductDetailTopName = null;
    target.mTvProductDetailTopPrice = null;
    target.mTvProductDetailTopCountry = null;
    target.banner = null;
    target.mTvProductDetailTopMarketprice = null;

    // Dropping target marks these bindings as used up.
    this.target = null;
  }
}
