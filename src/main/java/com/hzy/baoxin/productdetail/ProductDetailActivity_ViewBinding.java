/*
 * Binds the product detail screen's views to fields of the activity and sends clicks on seven of
 * them to the activity's single onClick method. The constructor looks up each view by id in source
 * and casts it where the field is typed. It also keeps a private reference to every clickable
 * view. Unbind clears the activity fields, detaches the listeners through those references and
 * drops the target. Construction is marked for the UI thread, and unbind works only once, because
 * a second call finds target null and throws.
 */
package com.hzy.baoxin.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.DragLayout;
import com.hzy.stateLayout.StateLayout;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here, apart from the activity fields, so that unbind can remove
   * their listeners; the collect view has no activity field, so collectClickView is its only
   * reference.
   */
  private View shareClickView;

  private View addClickView;

  private View buyClickView;

  private View helpClickView;

  private View backClickView;

  private View shopClickView;

  private View collectClickView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the description
    // string names the field and method in that error; castView then checks the view against the
    // field's declared class.
    view = Utils.findRequiredView(source, R.id.iv_product_detail_share, "field 'mIvProductDetailShare' and method 'onClick'");
    target.mIvProductDetailShare = Utils.castView(view, R.id.iv_product_detail_share, "field 'mIvProductDetailShare'", TextView.class);
    shareClickView = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap reaches onClick once; every button here forwards to the same
    // onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_detail_add, "field 'mBtnProductDetailAdd' and method 'onClick'");
    target.mBtnProductDetailAdd = Utils.castView(view, R.id.btn_product_detail_add, "field 'mBtnProductDetailAdd'", Button.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_detail_buy, "field 'mBtnProductDetailBuy' and method 'onClick'");
    target.mBtnProductDetailBuy = Utils.castView(view, R.id.btn_product_detail_buy, "field 'mBtnProductDetailBuy'", Button.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.mLlProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_bottom, "field 'mLlProductDetailBottom'", LinearLayout.class);
    target.mFlProductDetailTop = Utils.findRequiredViewAsType(source, R.id.fl_product_detail_top, "field 'mFlProductDetailTop'", FrameLayout.class);
    target.mFlProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.fl_product_detail_bottom, "field 'mFlProductDetailBottom'", FrameLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mDgProductDetailContent = Utils.findRequiredViewAsType(source, R.id.dg_product_detail_content, "field 'mDgProductDetailContent'", DragLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.mStatusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'mStatusBarFix'");
    target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_product_detail_help, "field 'mIvProductDetailHelp' and method 'onClick'");
    target.mIvProductDetailHelp = Utils.castView(view, R.id.iv_product_detail_help, "field 'mIvProductDetailHelp'", TextView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'mToolbarCommon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_product_detail_back, "field 'mIvProductDetailBack' and method 'onClick'");
    target.mIvProductDetailBack = Utils.castView(view, R.id.iv_product_detail_back, "field 'mIvProductDetailBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlProductDetailToolbar = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_toolbar, "field 'mRlProductDetailToolbar'", RelativeLayout.class);
    target.ivToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'ivToolbarCommonBack'", ImageView.class);
    target.mLinProdect1 = Utils.findRequiredViewAsType(source, R.id.lin_prodect1, "field 'mLinProdect1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_prodect_shop1, "field 'mTvProdectShop1' and method 'onClick'");
    target.mTvProdectShop1 = Utils.castView(view, R.id.tv_prodect_shop1, "field 'mTvProdectShop1'", TextView.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRelaCommon = Utils.findRequiredViewAsType(source, R.id.rela_common, "field 'mRelaCommon'", RelativeLayout.class);
    // Only a listener is attached here; the description mentions just the method because the
    // activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_product_detail_collect, "method 'onClick'");
    collectClickView = view;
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
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views once unbinding is
    // done.
    target.mIvProductDetailShare = null;
    target.mBtnProductDetailAdd = null;
    target.mBtnProductDetailBuy = null;
    target.mLlProductDetailBottom = null;
    target.mFlProductDetailTop = null;
    target.mFlProductDetailBottom = null;
    target.mStateLayout = null;
    target.mDgProductDetailContent = null;
    target.mStatusBarFix = null;
    target.mTvToolbarCommonTitle = null;
    target.mIvProductDetailHelp = null;
    target.mToolbarCommon = null;
    target.mIvProductDetailBack = null;
    target.mRlProductDetailToolbar = null;
    target.ivToolbarCommonBack = null;
    target.mLinProdect1 = null;
    target.mTvProdectShop1 = null;
    target.mRelaCommon = null;

    // Each listener captures the target, so it is removed before the reference is dropped to break
    // that link.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;

    // Cleared last so the null check above fires on any later call.
    this.target = null;
  }
}
