/*
 * Ties ChargeAcitivity's annotated fields to the views in its layout and routes taps on the add
 * button to its onClick. The constructor fills each field from the source view, and unbind clears
 * them so the activity can be released. unbind may run only once after construction.
 */
package com.hzy.baoxin.ui.activity.accountcharge.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ChargeAcitivity_ViewBinding<T extends ChargeAcitivity> implements Unbinder {
  protected T target;

  private View mBtnMineMoneyAddView;

  @UiThread
  public ChargeAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTvChargeCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_charge_card_number, "field 'mTvChargeCardNumber'", TextView.class);
    target.mTvChargeAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_charge_account_number, "field 'mTvChargeAccountNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd' and method 'onClick'");
    target.mBtnMineMoneyAdd = Utils.castView(view, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd'", Button.class);
    mBtnMineMoneyAddView = view;
    // DebouncingOnClickListener drops repeat taps that come before its reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEdtChargeAccountPass = Utils.findRequiredViewAsType(source, R.id.edt_charge_account_pass, "field 'mEdtChargeAccountPass'", EditText.class);
    target.mTvChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_price, "field 'mTvChargePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvChargeCardNumber = null;
    target.mTvChargeAccountNumber = null;
    target.mBtnMineMoneyAdd = null;
    target.mEdtChargeAccountPass = null;
    target.mTvChargePrice = null;

    // The listener holds the target, so it is removed along with the view reference.
    mBtnMineMoneyAddView.setOnClickListener(null);
    mBtnMineMoneyAddView = null;


    this.target = null;
  }
}
