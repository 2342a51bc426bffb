/*
 * Connects ProductDetailTopFragment to its inflated layout. The constructor looks up each bound id
 * in the source view, assigns it to the matching fragment field and sends clicks on the
 * more-comments button and the evaluation row to target.onClick. unbind undoes all of this: it
 * nulls the fields, removes both click listeners and clears the target. The two click views are
 * kept in their own fields because unbind needs them after the target's fields are cleared.
 */
package com.hzy.baoxin.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ProductDetailScrollView;
import com.hzy.baoxin.view.UserGridView;

public class ProductDetailTopFragment_ViewBinding<T extends ProductDetailTopFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Held so unbind can detach the click listener, which captures the target.
   */
  private View btnProducetDetailMoreEvaluateView;
  private View llProductDetailTopEvaluateView;

  @UiThread
  public ProductDetailTopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that get both a field and a click handler.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvProductDetailTopName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_name, "field 'mTvProductDetailTopName'", TextView.class);
    target.mTvProductDetailTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_price, "field 'mTvProductDetailTopPrice'", TextView.class);
    target.mTvProductDetailTopCountry = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_country, "field 'mTvProductDetailTopCountry'", TextView.class);
    target.mTvProductDetailTopEvlaute = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_evlaute, "field 'mTvProductDetailTopEvlaute'", TextView.class);
    target.mSimpleProductDetailHead = Utils.findRequiredViewAsType(source, R.id.simple_product_detail_head, "field 'mSimpleProductDetailHead'", SimpleDraweeView.class);
    target.mTvProductDetailTopUsname = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_usname, "field 'mTvProductDetailTopUsname'", TextView.class);
    target.mTvProductDetailTopTime = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_time, "field 'mTvProductDetailTopTime'", TextView.class);
    target.mTvProductDetailTopContent = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_content, "field 'mTvProductDetailTopContent'", TextView.class);
    // Looked up untyped and then cast, because the same view also gets the listener; the
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_producet_detail_more_evaluate, "field 'mBtnProducetDetailMoreEvaluate' and method 'onClick'");
    target.mBtnProducetDetailMoreEvaluate = Utils.castView(view, R.id.btn_producet_detail_more_evaluate, "field 'mBtnProducetDetailMoreEvaluate'", Button.class);
    btnProducetDetailMoreEvaluateView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_detail_top_evaluate, "field 'mLlProductDetailTopEvaluate' and method 'onClick'");
    target.mLlProductDetailTopEvaluate = Utils.castView(view, R.id.ll_product_detail_top_evaluate, "field 'mLlProductDetailTopEvaluate'", LinearLayout.class);
    llProductDetailTopEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerShopCarHistory = Utils.findRequiredViewAsType(source, R.id.recycler_shop_car_history, "field 'mRecyclerShopCarHistory'", RecyclerView.class);
    target.mGvEvaluateImg = Utils.findRequiredViewAsType(source, R.id.gv_evaluate_img, "field 'mGvEvaluateImg'", UserGridView.class);
    target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'mScrollRoot'", ProductDetailScrollView.class);
    target.mTvProductDetailTopMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_marketprice, "field 'mTvProductDetailTopMarketprice'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.ivView1 = Utils.findRequiredViewAsType(source, R.id.iv_view1, "field 'ivView1'", ImageView.class);
    target.tvProductDetailTopNum = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_top_num, "field 'tvProductDetailTopNum'", TextView.class);
    target.tvTvJifen1 = Utils.findRequiredViewAsType(source, R.id.tv_tv_jifen1, "field 'tvTvJifen1'", TextView.class);
    target.tvJifen2 = Utils.findRequiredViewAsType(source, R.id.tv_jifen2, "field 'tvJifen2'", TextView.class);
    // The field is a plain View, so no type cast is needed.
    target.viewProductDetailTopEvlaute = Utils.findRequiredView(source, R.id.view_product_detail_top_evlaute, "field 'viewProductDetailTopEvlaute'");
  }

  /**
   * Must be called at most once; each lookup done in the constructor is undone here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mTvProductDetailTopName = null;
    target.mTvProductDetailTopPrice = null;
    target.mTvProductDetailTopCountry = null;
    target.mTvProductDetailTopEvlaute = null;
    target.mSimpleProductDetailHead = null;
    target.mTvProductDetailTopUsname = null;
    target.mTvProductDetailTopTime = null;
    target.mTvProductDetailTopContent = null;
    target.mBtnProducetDetailMoreEvaluate = null;
    target.mLlProductDetailTopEvaluate = null;
    target.mRecyclerShopCarHistory = null;
    target.mGvEvaluateImg = null;
    target.mScrollRoot = null;
    target.mTvProductDetailTopMarketprice = null;
    target.mRatingBar = null;
    target.ivView1 = null;
    target.tvProductDetailTopNum = null;
    target.tvTvJifen1 = null;
    target.tvJifen2 = null;
    target.viewProductDetailTopEvlaute = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the fragment reachable.
    btnProducetDetailMoreEvaluateView.setOnClickListener(null);
    btnProducetDetailMoreEvaluateView = null;
    llProductDetailTopEvaluateView.setOnClickListener(null);
    llProductDetailTopEvaluateView = null;

    // Clearing the target is what makes a repeated unbind throw.
    this.target = null;
  }
}
