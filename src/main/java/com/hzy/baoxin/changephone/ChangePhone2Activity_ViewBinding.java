/*
 * Binds the number field, the code field and the two buttons of the second phone-change layout
 * into ChangePhone2Activity, and sends clicks on both buttons to the activity's onClick. The
 * button views are kept in the view fields so that unbind can remove their listeners as well as
 * null the activity's fields. Every lookup is a required one, so a missing id or a view of the
 * wrong type fails while binding.
 */
package com.hzy.baoxin.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ChangePhone2Activity_ViewBinding<T extends com.hzy.baoxin.changephone.ChangePhone2Activity> implements Unbinder {
  protected T target;

  /**
   * Keeps the code button so that unbind can detach its click listener.
   */
  private View view2131624382;

  /**
   * Keeps the bind button for the same reason.
   */
  private View view2131624386;

  @UiThread
  public ChangePhone2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds each button in turn: it is found first, then cast, stored in the activity, and kept in
    // its view field.
    View view;
    target.mEdtChangePhoneInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_change_phone_input_phone, "field 'mEdtChangePhoneInputPhone'", EditText.class);
    target.mEdtChangePhoneInputCode = Utils.findRequiredViewAsType(source, R.id.edt_change_phone_input_code, "field 'mEdtChangePhoneInputCode'", EditText.class);
    // The description names both the field and the click method that need this view, and it is
    // what a failed lookup reports.
    view = Utils.findRequiredView(source, R.id.btn_change_phone_code, "field 'mBtnChangePhoneCode' and method 'onClick'");
    target.mBtnChangePhoneCode = Utils.castView(view, R.id.btn_change_phone_code, "field 'mBtnChangePhoneCode'", Button.class);
    view2131624382 = view;
    // The listener passes the clicked view to target.onClick, so a single switch in the activity
    // handles both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone_bind, "field 'mBtnChangePhoneBind' and method 'onClick'");
    target.mBtnChangePhoneBind = Utils.castView(view, R.id.btn_change_phone_bind, "field 'mBtnChangePhoneBind'", Button.class);
    view2131624386 = view;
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
    // A second unbind is rejected, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtChangePhoneInputPhone = null;
    target.mEdtChangePhoneInputCode = null;
    target.mBtnChangePhoneCode = null;
    target.mBtnChangePhoneBind = null;

    // The listeners are removed before the references are dropped, so the buttons can no longer
    // call into the activity after unbinding.
    view2131624382.setOnClickListener(null);
    view2131624382 = null;
    view2131624386.setOnClickListener(null);
    view2131624386 = null;

    this.target = null;
  }
}
