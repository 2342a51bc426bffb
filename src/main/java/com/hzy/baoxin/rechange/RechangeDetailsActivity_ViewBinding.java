/*
 * Connects RechangeDetailsActivity's annotated fields to views found under a given root, and
 * clears them again. The constructor looks up each id under source and casts the view to the
 * field's type, and a missing id or a wrong type makes that lookup throw. unbind nulls every field
 * and then drops the target, so a second call fails with IllegalStateException.
 */
package com.hzy.baoxin.rechange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ListView4ScrollView;

public class RechangeDetailsActivity_ViewBinding<T extends RechangeDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it serves as the marker that the bindings are
   * still live.
   */
  protected T target;

  @UiThread
  public RechangeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The list is bound as ListView4ScrollView, so the layout must use that class at this id or
    // the cast check throws.
    target.gdvOrderDetailList = Utils.findRequiredViewAsType(source, R.id.gdv_order_detail_list, "field 'gdvOrderDetailList'", ListView4ScrollView.class);
    target.tvRechangeRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_rechange_refund_way, "field 'tvRechangeRefundWay'", TextView.class);
    target.tvRechangeReturnAccount = Utils.findRequiredViewAsType(source, R.id.tv_rechange_return_account, "field 'tvRechangeReturnAccount'", TextView.class);
    target.tvRechangeApplyAlltotal = Utils.findRequiredViewAsType(source, R.id.tv_rechange_apply_alltotal, "field 'tvRechangeApplyAlltotal'", TextView.class);
    target.tvRechangeShipStatus = Utils.findRequiredViewAsType(source, R.id.tv_rechange_ship_status, "field 'tvRechangeShipStatus'", TextView.class);
    target.tvRechangeReason = Utils.findRequiredViewAsType(source, R.id.tv_rechange_reason, "field 'tvRechangeReason'", TextView.class);
    target.tvRechangeRemark = Utils.findRequiredViewAsType(source, R.id.tv_rechange_remark, "field 'tvRechangeRemark'", TextView.class);
    target.tvRechangeSellerRemark = Utils.findRequiredViewAsType(source, R.id.tv_rechange_seller_remark, "field 'tvRechangeSellerRemark'", TextView.class);
    target.tvRechangeTradestatus = Utils.findRequiredViewAsType(source, R.id.tv_rechange_tradestatus, "field 'tvRechangeTradestatus'", TextView.class);
    target.tvRechangeSn = Utils.findRequiredViewAsType(source, R.id.tv_rechange_sn, "field 'tvRechangeSn'", TextView.class);
    target.tvRechangeTime = Utils.findRequiredViewAsType(source, R.id.tv_rechange_time, "field 'tvRechangeTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gdvOrderDetailList = null;
    target.tvRechangeRefundWay = null;
    target.tvRechangeReturnAccount = null;
    target.tvRechangeApplyAlltotal = null;
    target.tvRechangeShipStatus = null;
    target.tvRechangeReason = null;
    target.tvRechangeRemark = null;
    target.tvRechangeSellerRemark = null;
    target.tvRechangeTradestatus = null;
    target.tvRechangeSn = null;
    target.tvRechangeTime = null;

    // Cleared last, so that the null check above rejects any repeat call.
    this.target = null;
  }
}
