/*
 * Connects the activity's four EditText fields and the add button to views in the inflated layout,
 * and detaches them again on unbind. The constructor fails fast through findRequiredView if any id
 * is missing from the layout. The button forwards clicks to the activity's onClick.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  private View btnAddBank;

  @UiThread
  public AddBankCardActivity_ViewBinding (T target, View source) {
    this.target = target;

    target.mEdtBankAccountName = Utils.findRequiredViewAsType(source, R.id.edt_bank_account_name, "field 'mEdtBankAccountName'", EditText.class);
    target.mEdtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'mEdtBankName'", EditText.class);
    target.mEdtBankWhere = Utils.findRequiredViewAsType(source, R.id.edt_bank_where, "field 'mEdtBankWhere'", EditText.class);
    target.mEdtBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_number, "field 'mEdtBankNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onClick'");
    btnAddBank = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been processed, so one burst of taps reaches onClick once.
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
    // Clearing target at the end of unbind is what makes a second unbind throw here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtBankAccountName = null;
    target.mEdtBankName = null;
    target.mEdtBankWhere = null;
    target.mEdtBankNumber = null;

    btnAddBank.setOnClickListener(null);
    btnAddBank = null;

    this.target = null;
  }
}
