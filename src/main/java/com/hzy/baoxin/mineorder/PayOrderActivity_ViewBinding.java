/*
 * Fills the eight view fields of the payment page from its layout when constructed and clears them
 * on unbind. The payment page sets its own click listener on the confirm button, so this binding
 * attaches none and has nothing to detach. Each lookup fails at once if its id is missing or the
 * view has the wrong type, and the description string names the field in that error. unbind may
 * run only once; a second call throws because the target is already cleared.
 */
package com.hzy.baoxin.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvPayOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_price, "field 'mTvPayOrderPrice'", TextView.class);
    target.mTvPayOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_sn, "field 'mTvPayOrderSn'", TextView.class);
    target.mRgPayOrderMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_order_method, "field 'mRgPayOrderMethod'", RadioGroup.class);
    target.mRbPayOrderBalance = Utils.findRequiredViewAsType(source, R.id.rb_pay_order_balance, "field 'mRbPayOrderBalance'", RadioButton.class);
    target.mRbPayOrderAlipay = Utils.findRequiredViewAsType(source, R.id.rb_pay_order_alipay, "field 'mRbPayOrderAlipay'", RadioButton.class);
    target.mRbPayOrderWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_order_wechat, "field 'mRbPayOrderWechat'", RadioButton.class);
    target.mTvPayOrderBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_balance, "field 'mTvPayOrderBalance'", TextView.class);
    target.mBtnPayOrderConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pay_order_confirm, "field 'mBtnPayOrderConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPayOrderPrice = null;
    target.mTvPayOrderSn = null;
    target.mRgPayOrderMethod = null;
    target.mRbPayOrderBalance = null;
    target.mRbPayOrderAlipay = null;
    target.mRbPayOrderWechat = null;
    target.mTvPayOrderBalance = null;
    target.mBtnPayOrderConfirm = null;

    // Dropping the target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
