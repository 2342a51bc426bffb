/*
 * Connects OrderDetailActivity's view fields to views in a layout by id and sends clicks on six of
 * those views to the activity's onClick, following ButterKnife's Unbinder contract. The
 * constructor finds each required view in source, casts it to the field's type and stores it on
 * target. Each clickable view is also kept in a field here so that unbind can detach its listener
 * later. unbind undoes the work once: it nulls every bound field, clears the six listeners and
 * drops target, so a second call throws.
 */
package com.hzy.baoxin.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ListView4ScrollView;

/**
 * T accepts OrderDetailActivity or any subclass, so a subclass instance gets these same fields
 * filled.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose for their own views.
   */
  private View cancelWhiteView;

  private View transBlueView;

  private View evaluateBlueView;

  private View sendGreenView;

  private View evaluateGreenView;

  private View orderDetailServiceView;

  /**
   * Must run on the UI thread. Any id missing from source makes the lookup throw, with a message
   * built from the quoted description, so the layout and the activity's fields must stay in step.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, so a view of the wrong class fails here
    // at bind time rather than at first use.
    target.mTvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'mTvOrderDetailName'", TextView.class);
    target.mTvOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'mTvOrderDetailPhone'", TextView.class);
    target.mTvOrderDetailAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address_detail, "field 'mTvOrderDetailAddressDetail'", TextView.class);
    target.mTvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'mTvOrderDetailNumber'", TextView.class);
    target.mTvOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'mTvOrderDetailTime'", TextView.class);
    target.mTvOrderDetailStateNext = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_state_next, "field 'mTvOrderDetailStateNext'", TextView.class);
    target.mTvOrderDetailState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_state, "field 'mTvOrderDetailState'", TextView.class);
    target.mGdvOrderDetailList = Utils.findRequiredViewAsType(source, R.id.gdv_order_detail_list, "field 'mGdvOrderDetailList'", ListView4ScrollView.class);
    target.mTvOrderDetailCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_company, "field 'mTvOrderDetailCompany'", TextView.class);
    target.mTvOrderDetailTrans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_trans, "field 'mTvOrderDetailTrans'", TextView.class);
    target.mTvOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'", TextView.class);
    target.mTvOrderDetailReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_reduce_price, "field 'mTvOrderDetailReducePrice'", TextView.class);
    target.mTvOrderDetailTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_trans_price, "field 'mTvOrderDetailTransPrice'", TextView.class);
    target.mTvOrderDetailSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_sum_price, "field 'mTvOrderDetailSumPrice'", TextView.class);
    // The description names both the field and the method, so a missing id reports both things
    // that depend on it.
    View view = Utils.findRequiredView(source, R.id.btn_order_button_cancel_white, "field 'mBtnOrderButtonCancelWhite' and method 'onClick'");
    // castView casts the view already found, so the activity field and the listener below refer to
    // the same object.
    target.mBtnOrderButtonCancelWhite = Utils.castView(view, R.id.btn_order_button_cancel_white, "field 'mBtnOrderButtonCancelWhite'", Button.class);
    cancelWhiteView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has posted back after the first, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same target.onClick, so the activity must tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_button_trans_blue, "field 'mBtnOrderButtonTransBlue' and method 'onClick'");
    target.mBtnOrderButtonTransBlue = Utils.castView(view, R.id.btn_order_button_trans_blue, "field 'mBtnOrderButtonTransBlue'", Button.class);
    transBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_button_evaluate_blue, "field 'mBtnOrderButtonEvaluateBlue' and method 'onClick'");
    target.mBtnOrderButtonEvaluateBlue = Utils.castView(view, R.id.btn_order_button_evaluate_blue, "field 'mBtnOrderButtonEvaluateBlue'", Button.class);
    evaluateBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_button_send_green, "field 'mBtnOrderButtonSendGreen' and method 'onClick'");
    target.mBtnOrderButtonSendGreen = Utils.castView(view, R.id.btn_order_button_send_green, "field 'mBtnOrderButtonSendGreen'", Button.class);
    sendGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar and the countdown views are plain fields with no listener, so unbind only
    // nulls them.
    target.mLlAllOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_all_order_bottom, "field 'mLlAllOrderBottom'", LinearLayout.class);
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownView, "field 'mCvCountdownView'", CountdownView.class);
    target.mLlCountTime = Utils.findRequiredViewAsType(source, R.id.ll_count_time, "field 'mLlCountTime'", LinearLayout.class);
    // This field has no m prefix; unbind clears it under the same name.
    view = Utils.findRequiredView(source, R.id.btn_order_button_evaluate_green, "field 'btnOrderButtonEvaluateGreen' and method 'onClick'");
    target.btnOrderButtonEvaluateGreen = Utils.castView(view, R.id.btn_order_button_evaluate_green, "field 'btnOrderButtonEvaluateGreen'", Button.class);
    evaluateGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout rather than a Button, but it is wired the same way because any View accepts a
    // click listener.
    view = Utils.findRequiredView(source, R.id.lin_order_detail_service, "field 'mLinOrderDetailService' and method 'onClick'");
    target.mLinOrderDetailService = Utils.castView(view, R.id.lin_order_detail_service, "field 'mLinOrderDetailService'", LinearLayout.class);
    orderDetailServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups are display-only fields, so they need no saved view for unbind.
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.linOrderDetail = Utils.findRequiredViewAsType(source, R.id.lin_order_detail, "field 'linOrderDetail'", LinearLayout.class);
    target.tvShipDay = Utils.findRequiredViewAsType(source, R.id.tv_ship_day, "field 'tvShipDay'", TextView.class);
    target.tvShippingType = Utils.findRequiredViewAsType(source, R.id.tv_shipping_type, "field 'tvShippingType'", TextView.class);
    target.linKocOrder = Utils.findRequiredViewAsType(source, R.id.lin_koc_order, "field 'linKocOrder'", LinearLayout.class);
    target.tvShipMobile = Utils.findRequiredViewAsType(source, R.id.tv_ship_mobile, "field 'tvShipMobile'", TextView.class);
    target.linOrderDetailReducePrice = Utils.findRequiredViewAsType(source, R.id.lin_order_detail_reduce_price, "field 'linOrderDetailReducePrice'", LinearLayout.class);
    target.linOrderDetailCompany = Utils.findRequiredViewAsType(source, R.id.lin_order_detail_company, "field 'linOrderDetailCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local so the fields can be cleared through it even though this.target is set to
    // null at the end.
    T target = this.target;
    // Makes a repeated unbind fail with a clear message instead of a NullPointerException on the
    // already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's fields read null, so activity code that runs after unbind
    // must not touch them.
    target.mTvOrderDetailName = null;
    target.mTvOrderDetailPhone = null;
    target.mTvOrderDetailAddressDetail = null;
    target.mTvOrderDetailNumber = null;
    target.mTvOrderDetailTime = null;
    target.mTvOrderDetailStateNext = null;
    target.mTvOrderDetailState = null;
    target.mGdvOrderDetailList = null;
    target.mTvOrderDetailCompany = null;
    target.mTvOrderDetailTrans = null;
    target.mTvOrderDetailPrice = null;
    target.mTvOrderDetailReducePrice = null;
    target.mTvOrderDetailTransPrice = null;
    target.mTvOrderDetailSumPrice = null;
    target.mBtnOrderButtonCancelWhite = null;
    target.mBtnOrderButtonTransBlue = null;
    target.mBtnOrderButtonEvaluateBlue = null;
    target.mBtnOrderButtonSendGreen = null;
    target.mLlAllOrderBottom = null;
    target.mCvCountdownView = null;
    target.mLlCountTime = null;
    target.btnOrderButtonEvaluateGreen = null;
    target.mLinOrderDetailService = null;
    target.tvShipName = null;
    target.linOrderDetail = null;
    target.tvShipDay = null;
    target.tvShippingType = null;
    target.linKocOrder = null;
    target.tvShipMobile = null;
    target.linOrderDetailReducePrice = null;
    target.linOrderDetailCompany = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    cancelWhiteView.setOnClickListener(null);
    cancelWhiteView = null;
    transBlueView.setOnClickListener(null);
    transBlueView = null;
    evaluateBlueView.setOnClickListener(null);
    evaluateBlueView = null;
    sendGreenView.setOnClickListener(null);
    sendGreenView = null;
    evaluateGreenView.setOnClickListener(null);
    evaluateGreenView = null;
    orderDetailServiceView.setOnClickListener(null);
    orderDetailServiceView = null;

    // Cleared last; this is the null that the check at the top of unbind looks for.
    this.target = null;
  }
}
