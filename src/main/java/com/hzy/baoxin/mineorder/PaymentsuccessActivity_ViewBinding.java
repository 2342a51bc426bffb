/*
 * Looks up the success page's price and way texts and its two buttons when constructed, and clears
 * them on unbind. The page sets its own click listeners, so none are attached or removed here. A
 * missing or mistyped view fails the lookup with the field named in the error, and unbind throws
 * if called again after the target has been cleared.
 */
package com.hzy.baoxin.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PaymentsuccessActivity_ViewBinding<T extends PaymentsuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentsuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvPaymentsuccessPrice = Utils.findRequiredViewAsType(source, R.id.tv_paymentsuccess_price, "field 'mTvPaymentsuccessPrice'", TextView.class);
    target.mTvPaymentsuccessWay = Utils.findRequiredViewAsType(source, R.id.tv_paymentsuccess_way, "field 'mTvPaymentsuccessWay'", TextView.class);
    target.mBtnPaymentsuccessOrder = Utils.findRequiredViewAsType(source, R.id.btn_paymentsuccess_order, "field 'mBtnPaymentsuccessOrder'", Button.class);
    target.mBtnPaymentsuccessHome = Utils.findRequiredViewAsType(source, R.id.btn_paymentsuccess_home, "field 'mBtnPaymentsuccessHome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPaymentsuccessPrice = null;
    target.mTvPaymentsuccessWay = null;
    target.mBtnPaymentsuccessOrder = null;
    target.mBtnPaymentsuccessHome = null;

    this.target = null;
  }
}
