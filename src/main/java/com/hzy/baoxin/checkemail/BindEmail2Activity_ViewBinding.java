/*
 * Binds the email activity's text view, input and two buttons from the root view, and sends clicks
 * on both buttons to target.onClick through a debouncing listener. The two button views are kept
 * so unbind can remove their listeners. unbind clears all four fields and both listeners, and may
 * run only once before it throws.
 */
package com.hzy.baoxin.checkemail;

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

public class BindEmail2Activity_ViewBinding<T extends BindEmail2Activity> implements Unbinder {
  protected T target;

  private View viewBtnBindEmailCode;
  private View viewBtnChangeEmailEnter;

  @UiThread
  public BindEmail2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing or the view is of the wrong type, naming
    // the field in the message.
    target.mTvBindEmail = Utils.findRequiredViewAsType(source, R.id.tv_bind_email, "field 'mTvBindEmail'", TextView.class);
    target.mEdtBindEmailInputCode = Utils.findRequiredViewAsType(source, R.id.edt_bind_email_input_code, "field 'mEdtBindEmailInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_email_code, "field 'mBtnBindEmailCode' and method 'onClick'");
    target.mBtnBindEmailCode = Utils.castView(view, R.id.btn_bind_email_code, "field 'mBtnBindEmailCode'", Button.class);
    // This reference is kept only so unbind can remove the click listener later.
    viewBtnBindEmailCode = view;
    // DebouncingOnClickListener drops clicks that follow another debounced click too closely, so
    // fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named mBtnChangePhoneEnter but is bound to btn_change_email_enter; look up by
    // id, not by the field name.
    view = Utils.findRequiredView(source, R.id.btn_change_email_enter, "field 'mBtnChangePhoneEnter' and method 'onClick'");
    target.mBtnChangePhoneEnter = Utils.castView(view, R.id.btn_change_email_enter, "field 'mBtnChangePhoneEnter'", Button.class);
    viewBtnChangeEmailEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBindEmail = null;
    target.mEdtBindEmailInputCode = null;
    target.mBtnBindEmailCode = null;
    target.mBtnChangePhoneEnter = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer hold a
    // reference to the target.
    viewBtnBindEmailCode.setOnClickListener(null);
    viewBtnBindEmailCode = null;
    viewBtnChangeEmailEnter.setOnClickListener(null);
    viewBtnChangeEmailEnter = null;

    this.target = null;
  }
}
