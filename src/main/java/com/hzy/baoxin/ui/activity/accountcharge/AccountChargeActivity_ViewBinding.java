/*
 * Connects AccountChargeActivity to its inflated layout. The constructor finds the card-number
 * field and the next button by id, stores them in the activity's fields and routes button clicks
 * to onClick(). unbind() reverses all of this and may run only once.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class AccountChargeActivity_ViewBinding<T extends AccountChargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this same button instance.
   */
  private View view2131624323;

  @UiThread
  public AccountChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtChargeCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_charge_card_number, "field 'mEdtChargeCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_mine_charge_next, "field 'mBtnMineChargeNext' and method 'onClick'");
    target.mBtnMineChargeNext = Utils.castView(view, R.id.btn_mine_charge_next, "field 'mBtnMineChargeNext'", Button.class);
    view2131624323 = view;
    // The debouncing listener ignores taps that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap does not launch the charge screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtChargeCardNumber = null;
    target.mBtnMineChargeNext = null;

    // The listener captures the activity, so clearing it also drops that reference.
    view2131624323.setOnClickListener(null);
    view2131624323 = null;

    this.target = null;
  }
}
