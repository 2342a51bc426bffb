/*
 * Connects the views of the order-confirmation layout to fields of an EnterOrderActivity and sends
 * clicks on six of them to that activity's onClick. The constructor looks up each view in source
 * by resource id and writes it into the matching target field. For each clickable view it also
 * keeps the view in a private field, so unbind can later detach its listener. unbind reverses the
 * work: it nulls every bound field on the target, clears the six listeners and drops the target
 * reference, so the binding can be cleared only once.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ListView4ScrollView;

public class EnterOrderActivity_ViewBinding<T extends EnterOrderActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Holds the address-selection row so unbind can remove its listener; the other five view fields
   * below do the same for their clickable views.
   */
  private View view2131624438;

  private View view2131624449;

  private View view2131624468;

  private View view2131624446;

  private View view2131624453;

  private View view2131624451;

  @UiThread
  public EnterOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvEnterOrderNoDefault = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_no_default, "field 'mTvEnterOrderNoDefault'", TextView.class);
    target.mTvEnterOrderDefaultName = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_default_name, "field 'mTvEnterOrderDefaultName'", TextView.class);
    target.mTvEnterOrderDefaultMobile = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_default_mobile, "field 'mTvEnterOrderDefaultMobile'", TextView.class);
    target.mLlEnterOrderAddressDefault = Utils.findRequiredViewAsType(source, R.id.ll_enter_order_address_default, "field 'mLlEnterOrderAddressDefault'", LinearLayout.class);
    target.mTvEnterOrderDetailDefaultAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_detail_default_address_detail, "field 'mTvEnterOrderDetailDefaultAddressDetail'", TextView.class);
    // Clickable views are first found without a type, so one reference can be cast into the field
    // and also given a listener; the description string names both the field and the method for
    // error messages.
    View view = Utils.findRequiredView(source, R.id.rl_enter_order_select_address, "field 'mRlEnterOrderSelectAddress' and method 'onClick'");
    target.mRlEnterOrderSelectAddress = Utils.castView(view, R.id.rl_enter_order_select_address, "field 'mRlEnterOrderSelectAddress'", RelativeLayout.class);
    view2131624438 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then forwards to the activity.
    // All six listeners call the same target.onClick, so the activity tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGdvEnterOrderList = Utils.findRequiredViewAsType(source, R.id.gdv_enter_order_list, "field 'mGdvEnterOrderList'", ListView4ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_order_select_day, "field 'mLlEnterOrderSelectDay' and method 'onClick'");
    target.mLlEnterOrderSelectDay = Utils.castView(view, R.id.ll_enter_order_select_day, "field 'mLlEnterOrderSelectDay'", LinearLayout.class);
    view2131624449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_order_fapiao, "field 'mLlEnterOrderFapiao' and method 'onClick'");
    target.mLlEnterOrderFapiao = Utils.castView(view, R.id.ll_enter_order_fapiao, "field 'mLlEnterOrderFapiao'", LinearLayout.class);
    view2131624453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEnterOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_price, "field 'mTvEnterOrderPrice'", TextView.class);
    target.mTvEnterOrderReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_reduce_price, "field 'mTvEnterOrderReducePrice'", TextView.class);
    target.mTvEnterOrderTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_trans_price, "field 'mTvEnterOrderTransPrice'", TextView.class);
    target.mTvEnterOrderSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_sum_price, "field 'mTvEnterOrderSumPrice'", TextView.class);
    target.mTvEnterOrderTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_totalprice, "field 'mTvEnterOrderTotalprice'", TextView.class);
    target.mTvEnterOrderTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_totalnum, "field 'mTvEnterOrderTotalnum'", TextView.class);
    target.mTvEnterOrderTotalnumTop = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_totalnum_top, "field 'mTvEnterOrderTotalnumTop'", TextView.class);
    // The pay button goes through the same debounced target.onClick as the rows above, not a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.btn_enter_order_pay, "field 'mBtnEnterOrderPay' and method 'onClick'");
    target.mBtnEnterOrderPay = Utils.castView(view, R.id.btn_enter_order_pay, "field 'mBtnEnterOrderPay'", Button.class);
    view2131624468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling only get a typed lookup; the remark is an EditText, so the
    // activity can read the user's text from this field.
    target.mEdtEnterOrderRemark = Utils.findRequiredViewAsType(source, R.id.edt_enter_order_remark, "field 'mEdtEnterOrderRemark'", EditText.class);
    target.mTvEnterOrderSentDay = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_sent_day, "field 'mTvEnterOrderSentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_order_card, "field 'mLlEnterOrderCard' and method 'onClick'");
    target.mLlEnterOrderCard = Utils.castView(view, R.id.ll_enter_order_card, "field 'mLlEnterOrderCard'", LinearLayout.class);
    view2131624451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEnterOrderBill = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_bill, "field 'mTvEnterOrderBill'", TextView.class);
    target.mTvEnterOrderTransKind = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_trans_kind, "field 'mTvEnterOrderTransKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_enterorder_distribution, "field 'mLinEnterorderDistribution' and method 'onClick'");
    target.mLinEnterorderDistribution = Utils.castView(view, R.id.lin_enterorder_distribution, "field 'mLinEnterorderDistribution'", LinearLayout.class);
    view2131624446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnterOrderTransJifen = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_trans_jifen, "field 'tvEnterOrderTransJifen'", TextView.class);
    target.tvEnterOrderTransKoc = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_trans_koc, "field 'tvEnterOrderTransKoc'", TextView.class);
    target.linEnterOrderTransKoc = Utils.findRequiredViewAsType(source, R.id.lin_enter_order_trans_koc, "field 'linEnterOrderTransKoc'", LinearLayout.class);
    target.mTvEnterOrderCard = Utils.findRequiredViewAsType(source, R.id.tv_enter_order_card, "field 'mTvEnterOrderCard'", TextView.class);
    target.mLinEnterOrderRemark = Utils.findRequiredViewAsType(source, R.id.lin_enter_order_remark, "field 'mLinEnterOrderRemark'", LinearLayout.class);
    target.mLinEnterOrderReducePrice = Utils.findRequiredViewAsType(source, R.id.lin_enter_order_reduce_price, "field 'mLinEnterOrderReducePrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the layout's views be released even if the activity object lives
    // on, and any later use of them fails with a NullPointerException.
    target.mTvEnterOrderNoDefault = null;
    target.mTvEnterOrderDefaultName = null;
    target.mTvEnterOrderDefaultMobile = null;
    target.mLlEnterOrderAddressDefault = null;
    target.mTvEnterOrderDetailDefaultAddressDetail = null;
    target.mRlEnterOrderSelectAddress = null;
    target.mGdvEnterOrderList = null;
    target.mLlEnterOrderSelectDay = null;
    target.mLlEnterOrderFapiao = null;
    target.mTvEnterOrderPrice = null;
    target.mTvEnterOrderReducePrice = null;
    target.mTvEnterOrderTransPrice = null;
    target.mTvEnterOrderSumPrice = null;
    target.mTvEnterOrderTotalprice = null;
    target.mTvEnterOrderTotalnum = null;
    target.mTvEnterOrderTotalnumTop = null;
    target.mBtnEnterOrderPay = null;
    target.mEdtEnterOrderRemark = null;
    target.mTvEnterOrderSentDay = null;
    target.mLlEnterOrderCard = null;
    target.mTvEnterOrderBill = null;
    target.mTvEnterOrderTransKind = null;
    target.mLinEnterorderDistribution = null;
    target.tvEnterOrderTransJifen = null;
    target.tvEnterOrderTransKoc = null;
    target.linEnterOrderTransKoc = null;
    target.mTvEnterOrderCard = null;
    target.mLinEnterOrderRemark = null;
    target.mLinEnterOrderReducePrice = null;

    // Each listener captures the target, so its listener is removed before the view reference is
    // dropped; a listener left on the view would keep the activity reachable.
    view2131624438.setOnClickListener(null);
    view2131624438 = null;
    view2131624449.setOnClickListener(null);
    view2131624449 = null;
    view2131624453.setOnClickListener(null);
    view2131624453 = null;
    view2131624468.setOnClickListener(null);
    view2131624468 = null;
    view2131624451.setOnClickListener(null);
    view2131624451 = null;
    view2131624446.setOnClickListener(null);
    view2131624446 = null;

    // Nulling target last marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
