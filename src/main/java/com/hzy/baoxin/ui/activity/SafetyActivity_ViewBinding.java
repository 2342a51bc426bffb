/*
 * Wires up a SafetyActivity: two text views are stored as plain fields, and five rows are stored
 * and made clickable. Each row forwards the tapped view to the activity's one onClick(View)
 * through a debouncing listener. Each clickable row is also held in a private field here, because
 * unbind must reach the view to remove its listener after the activity's field is cleared. The
 * constructor runs every lookup up front, so any missing or mistyped id stops binding before the
 * screen is used. unbind undoes all of this once and throws if called again.
 */
package com.hzy.baoxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class SafetyActivity_ViewBinding<T extends SafetyActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view per clickable row; only unbind reads these.
   */
  private View viewRelaSafetyPhone;
  private View viewRelaSafetyEmail;
  private View viewRelaSafetyPaymentCode;
  private View viewRelaSafetyRetrievePassword;
  private View viewRelaSafetyLoginPasswd;

  @UiThread
  public SafetyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row in a fixed order: find, cast into the activity field, save,
    // then attach the listener. This order makes the saved reference the exact view that received
    // the listener.
    View view;
    target.mTvSafetyPhonePasswd = Utils.findRequiredViewAsType(source, R.id.tv_safety_phone_passwd, "field 'mTvSafetyPhonePasswd'", TextView.class);
    target.tvSafetyEmilPasswd = Utils.findRequiredViewAsType(source, R.id.tv_safety_emil_passwd, "field 'tvSafetyEmilPasswd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_safety_phone, "field 'mRelaSafetyPhone' and method 'onClick'");
    target.mRelaSafetyPhone = Utils.castView(view, R.id.rela_safety_phone, "field 'mRelaSafetyPhone'", RelativeLayout.class);
    viewRelaSafetyPhone = view;
    // All five listeners call the same onClick and pass the row itself. The activity can tell the
    // rows apart only by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_safety_email, "field 'mRelaSafetyEmail' and method 'onClick'");
    target.mRelaSafetyEmail = Utils.castView(view, R.id.rela_safety_email, "field 'mRelaSafetyEmail'", RelativeLayout.class);
    viewRelaSafetyEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_safety_payment_code, "field 'mRelaSafetyPaymentCode' and method 'onClick'");
    target.mRelaSafetyPaymentCode = Utils.castView(view, R.id.rela_safety_payment_code, "field 'mRelaSafetyPaymentCode'", RelativeLayout.class);
    viewRelaSafetyPaymentCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_safety_retrieve_password, "field 'mRelaSafetyRetrievePassword' and method 'onClick'");
    target.mRelaSafetyRetrievePassword = Utils.castView(view, R.id.rela_safety_retrieve_password, "field 'mRelaSafetyRetrievePassword'", RelativeLayout.class);
    viewRelaSafetyRetrievePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_safety_login_passwd, "field 'mRelaSafetyLoginPasswd' and method 'onClick'");
    target.mRelaSafetyLoginPasswd = Utils.castView(view, R.id.rela_safety_login_passwd, "field 'mRelaSafetyLoginPasswd'", RelativeLayout.class);
    viewRelaSafetyLoginPasswd = view;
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
    // Checked before anything is cleared, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are cleared first, including the two non-clickable text views. The
    // listener cleanup below uses only the saved views, so it does not depend on this order.
    target.mTvSafetyPhonePasswd = null;
    target.mRelaSafetyPhone = null;
    target.tvSafetyEmilPasswd = null;
    target.mRelaSafetyEmail = null;
    target.mRelaSafetyPaymentCode = null;
    target.mRelaSafetyRetrievePassword = null;
    target.mRelaSafetyLoginPasswd = null;

    // Setting a null listener frees each anonymous listener, which holds a reference to target,
    // and leaves the row no longer clickable.
    viewRelaSafetyPhone.setOnClickListener(null);
    viewRelaSafetyPhone = null;
    viewRelaSafetyEmail.setOnClickListener(null);
    viewRelaSafetyEmail = null;
    viewRelaSafetyPaymentCode.setOnClickListener(null);
    viewRelaSafetyPaymentCode = null;
    viewRelaSafetyRetrievePassword.setOnClickListener(null);
    viewRelaSafetyRetrievePassword = null;
    viewRelaSafetyLoginPasswd.setOnClickListener(null);
    viewRelaSafetyLoginPasswd = null;

    // Cleared last; its null value is what marks this binding as released.
    this.target = null;
  }
}
