/*
 * Connects PayPasswdActivity's annotated fields and click methods to views under the given root.
 * Each field is found by id and cast to its declared type. Four views get debouncing click
 * listeners that forward to the activity's onClick methods. unbind undoes this by clearing the
 * fields and detaching those listeners, and it can succeed only once per instance.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.PayEditText;
import com.hzy.baoxin.view.UserGridView;

public class PayPasswdActivity_ViewBinding<T extends PayPasswdActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * target's own fields are nulled.
   */
  private View view2131624607;

  private View view2131624610;

  private View view2131624597;

  private View view2131624602;

  @UiThread
  public PayPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type. The quoted
    // description names the field in that error.
    target.mTvPayPasswdPhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_passwd_phone, "field 'mTvPayPasswdPhone'", TextView.class);
    // Clickable views are first found untyped, so one reference serves the cast field, the kept
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_passwd_get_code, "field 'mBtnPayPasswdGetCode' and method 'onClick'");
    target.mBtnPayPasswdGetCode = Utils.castView(view, R.id.btn_pay_passwd_get_code, "field 'mBtnPayPasswdGetCode'", Button.class);
    view2131624607 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtPayPasswdCode = Utils.findRequiredViewAsType(source, R.id.edt_pay_passwd_code, "field 'mEdtPayPasswdCode'", EditText.class);
    target.mLlPayPasswdCheckCode = Utils.findRequiredViewAsType(source, R.id.ll_pay_passwd_check_code, "field 'mLlPayPasswdCheckCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_passwd_enter_order, "field 'mBtnPayPasswdEnterOrder' and method 'onClick'");
    target.mBtnPayPasswdEnterOrder = Utils.castView(view, R.id.btn_pay_passwd_enter_order, "field 'mBtnPayPasswdEnterOrder'", Button.class);
    view2131624610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_pass_exit, "field 'mIvPayPassExit' and method 'onClick'");
    target.mIvPayPassExit = Utils.castView(view, R.id.iv_pay_pass_exit, "field 'mIvPayPassExit'", ImageView.class);
    view2131624597 = view;
    // The exit icon forwards to the no-argument onClick(), which finishes the activity. The other
    // three views pass themselves to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvPayPasswdNext = Utils.findRequiredViewAsType(source, R.id.tv_pay_passwd_next, "field 'mTvPayPasswdNext'", TextView.class);
    target.mPayEditTextPay = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'mPayEditTextPay'", PayEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_passwd_forget_passwd, "field 'mTvPayPasswdForgetPasswd' and method 'onClick'");
    target.mTvPayPasswdForgetPasswd = Utils.castView(view, R.id.tv_pay_passwd_forget_passwd, "field 'mTvPayPasswdForgetPasswd'", TextView.class);
    view2131624602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRemainingPasswd = Utils.findRequiredViewAsType(source, R.id.ll_remaining_passwd, "field 'mLlRemainingPasswd'", LinearLayout.class);
    target.mGrdPasswdNumber = Utils.findRequiredViewAsType(source, R.id.grd_passwd_number, "field 'mGrdPasswdNumber'", UserGridView.class);
    target.mRlPayPasswdCheck = Utils.findRequiredViewAsType(source, R.id.rl_pay_passwd_check, "field 'mRlPayPasswdCheck'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPayPasswdPhone = null;
    target.mBtnPayPasswdGetCode = null;
    target.mEdtPayPasswdCode = null;
    target.mLlPayPasswdCheckCode = null;
    target.mBtnPayPasswdEnterOrder = null;
    target.mIvPayPassExit = null;
    target.mTvPayPasswdNext = null;
    target.mPayEditTextPay = null;
    target.mTvPayPasswdForgetPasswd = null;
    target.mLlRemainingPasswd = null;
    target.mGrdPasswdNumber = null;
    target.mRlPayPasswdCheck = null;

    // Listeners are detached through this class's own references, since the target's matching
    // fields are already null.
    view2131624607.setOnClickListener(null);
    view2131624607 = null;
    view2131624610.setOnClickListener(null);
    view2131624610 = null;
    view2131624597.setOnClickListener(null);
    view2131624597 = null;
    view2131624602.setOnClickListener(null);
    view2131624602 = null;

    // Clearing the target last is what makes any later unbind call throw at the check above.
    this.target = null;
  }
}
