/*
 * Fills TopupActivity's six view fields by looking up ids in the given root view, and nulls them
 * again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails at
 * construction when the id is absent or the view has another type. The quoted field name is used
 * in that error message. No listeners are attached here; the activity registers its own click
 * handling in init.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class TopupActivity_ViewBinding<T extends TopupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTopupBalance = Utils.findRequiredViewAsType(source, R.id.tv_topup_balance, "field 'mTvTopupBalance'", TextView.class);
    target.mEdtTopupMoney = Utils.findRequiredViewAsType(source, R.id.edt_topup_money, "field 'mEdtTopupMoney'", EditText.class);
    target.mRgTopupMethod = Utils.findRequiredViewAsType(source, R.id.rg_topup_method, "field 'mRgTopupMethod'", RadioGroup.class);
    target.mRbTopupAlipay = Utils.findRequiredViewAsType(source, R.id.rb_topup_alipay, "field 'mRbTopupAlipay'", RadioButton.class);
    target.mRbTopupWechat = Utils.findRequiredViewAsType(source, R.id.rb_topup_wechat, "field 'mRbTopupWechat'", RadioButton.class);
    target.mBtnTopup = Utils.findRequiredViewAsType(source, R.id.btn_topup, "field 'mBtnTopup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once: after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTopupBalance = null;
    target.mEdtTopupMoney = null;
    target.mRgTopupMethod = null;
    target.mRbTopupAlipay = null;
    target.mRbTopupWechat = null;
    target.mBtnTopup = null;

    // Dropping target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
