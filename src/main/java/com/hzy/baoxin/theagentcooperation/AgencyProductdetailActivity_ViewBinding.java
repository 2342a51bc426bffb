/*
 * Connects the product-detail screen's layout to its activity. The constructor finds each required
 * view under the source root by id and stores it in the activity's matching field. It also gives
 * the back icon, the buy button and the help icon a debouncing click listener, and all three
 * forward to the activity's onClick. unbind reverses this, so it can only follow the constructor
 * and can run only once.
 */
package com.hzy.baoxin.theagentcooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.DragLayout;
import com.hzy.stateLayout.StateLayout;

public class AgencyProductdetailActivity_ViewBinding<T extends AgencyProductdetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are also kept here, separate from the activity's fields, so unbind
   * can still detach their listeners after it has cleared those fields.
   */
  private View mIvProductDetailBackView;

  private View mBtnAgencyproductDetailBuyView;

  private View mIvProductDetailHelpView;

  @UiThread
  public AgencyProductdetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mDgProductDetailContent = Utils.findRequiredViewAsType(source, R.id.dg_product_detail_content, "field 'mDgProductDetailContent'", DragLayout.class);
    target.mToolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'mToolbarCommon'", RelativeLayout.class);
    // findRequiredView throws if the id is not in the layout, so a layout that lacks any of these
    // views fails at bind time rather than leaving a null field; the quoted description is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_product_detail_back, "field 'mIvProductDetailBack' and method 'onClick'");
    target.mIvProductDetailBack = Utils.castView(view, R.id.iv_product_detail_back, "field 'mIvProductDetailBack'", ImageView.class);
    mIvProductDetailBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // back, buy or help reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agencyproduct_detail_buy, "field 'btnAgencyproductDetailBuy' and method 'onClick'");
    target.btnAgencyproductDetailBuy = Utils.castView(view, R.id.btn_agencyproduct_detail_buy, "field 'btnAgencyproductDetailBuy'", Button.class);
    mBtnAgencyproductDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar back icon is bound as a field only and gets no listener here.
    target.ivToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'ivToolbarCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_product_detail_help, "field 'mIvProductDetailHelp' and method 'onClick'");
    target.mIvProductDetailHelp = Utils.castView(view, R.id.iv_product_detail_help, "field 'mIvProductDetailHelp'", ImageView.class);
    mIvProductDetailHelpView = view;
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
    // A second unbind finds target null and throws here, before it touches fields and listeners
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mDgProductDetailContent = null;
    target.mToolbarCommon = null;
    target.mIvProductDetailBack = null;
    target.btnAgencyproductDetailBuy = null;
    target.ivToolbarCommonBack = null;
    target.mIvProductDetailHelp = null;

    // The listeners are removed through the private copies because the activity's own fields were
    // nulled just above.
    mIvProductDetailBackView.setOnClickListener(null);
    mIvProductDetailBackView = null;
    mBtnAgencyproductDetailBuyView.setOnClickListener(null);
    mBtnAgencyproductDetailBuyView = null;
    mIvProductDetailHelpView.setOnClickListener(null);
    mIvProductDetailHelpView = null;

    this.target = null;
  }
}
