/*
 * Wires ChargeSucceedActivity to its layout. It fills the activity's five text fields and its OK
 * button by id, routes OK taps to onClick(), and keeps the button so unbind() can detach its
 * listener. unbind() clears all six fields and target, and throws if it is called a second time.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ChargeSucceedActivity_ViewBinding<T extends ChargeSucceedActivity> implements Unbinder {
  protected T target;

  /**
   * Only the OK button is tracked, because the text views have no listener to remove.
   */
  private View view2131624397;

  @UiThread
  public ChargeSucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvChargeSucceedPrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_succeed_price, "field 'mTvChargeSucceedPrice'", TextView.class);
    target.mTvChargeSucceedNumber = Utils.findRequiredViewAsType(source, R.id.tv_charge_succeed_number, "field 'mTvChargeSucceedNumber'", TextView.class);
    target.mTvChargeSucceedAccount = Utils.findRequiredViewAsType(source, R.id.tv_charge_succeed_account, "field 'mTvChargeSucceedAccount'", TextView.class);
    target.mTvChargeSucceedTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_succeed_time, "field 'mTvChargeSucceedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge_succeed_ok, "field 'mBtnChargeSucceedOk' and method 'onClick'");
    target.mBtnChargeSucceedOk = Utils.castView(view, R.id.btn_charge_succeed_ok, "field 'mBtnChargeSucceedOk'", Button.class);
    view2131624397 = view;
    // The listener is debounced, so taps that come before it re-enables do not call onClick twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each lookup here is independent of the others, so their order does not matter. Every view
    // must still exist in the layout, or binding throws.
    target.mTvChargeSucceedSn = Utils.findRequiredViewAsType(source, R.id.tv_charge_succeed_sn, "field 'mTvChargeSucceedSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvChargeSucceedPrice = null;
    target.mTvChargeSucceedNumber = null;
    target.mTvChargeSucceedAccount = null;
    target.mTvChargeSucceedTime = null;
    target.mBtnChargeSucceedOk = null;
    target.mTvChargeSucceedSn = null;

    view2131624397.setOnClickListener(null);
    view2131624397 = null;

    this.target = null;
  }
}
