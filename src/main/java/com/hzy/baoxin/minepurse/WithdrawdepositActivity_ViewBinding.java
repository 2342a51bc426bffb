/*
 * Fills WithdrawdepositActivity's five view fields from the given root by id and type, and nulls
 * them in unbind. A missing id or a wrong view type fails at construction with the quoted field
 * name in the error. No click listeners are set here, because the activity attaches its own in
 * init.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class WithdrawdepositActivity_ViewBinding<T extends WithdrawdepositActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawdepositActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'mTvWithdrawBalance'", TextView.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'mTvWithdrawAccount'", TextView.class);
    target.mEdtWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_money, "field 'mEdtWithdrawMoney'", EditText.class);
    target.mTvWithdrawAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'mTvWithdrawAll'", TextView.class);
    target.mBtnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use: a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWithdrawBalance = null;
    target.mTvWithdrawAccount = null;
    target.mEdtWithdrawMoney = null;
    target.mTvWithdrawAll = null;
    target.mBtnWithdraw = null;

    this.target = null;
  }
}
