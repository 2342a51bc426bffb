/*
 * Connects a RegisterActivity to the views in its layout, and later disconnects them. The
 * constructor looks up each required view by id in the source view, casts it and stores it in the
 * matching target field. Three of those views (the apply-code button, the register button and the
 * create-account text) also get click listeners that forward to the target's onClick. The same
 * three views are kept in private fields so that unbind can remove the listeners. unbind nulls
 * every target field and may run only once per binding.
 */
package com.hzy.baoxin.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener set on the apply-code button.
   */
  private View view2131624425;

  /**
   * Kept only so unbind can clear the listener set on the register button.
   */
  private View view2131624430;

  /**
   * Kept only so unbind can clear the listener set on the create-account text.
   */
  private View view2131624429;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source layout or the view has
    // another type; the quoted string names the field in that error.
    target.mEdtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.edt_register_account, "field 'mEdtRegisterAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode' and method 'onClick'");
    target.mBtnRegisterApplyCode = Utils.castView(view, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode'", Button.class);
    view2131624425 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share the target's single onClick, which must tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    target.mEdtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131624430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtLoginPasswordTwice = Utils.findRequiredViewAsType(source, R.id.edt_login_password_twice, "field 'mEdtLoginPasswordTwice'", EditText.class);
    target.mTvCreateAccountCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_create_account_country_number, "field 'mTvCreateAccountCountryNumber'", TextView.class);
    target.mRadioRegister = Utils.findRequiredViewAsType(source, R.id.radio_register, "field 'mRadioRegister'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_crete_account, "field 'tvCreteAccount' and method 'onClick'");
    target.tvCreteAccount = Utils.castView(view, R.id.tv_crete_account, "field 'tvCreteAccount'", TextView.class);
    view2131624429 = view;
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
    // A second call fails here, because the first call sets this.target to null on its last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtRegisterAccount = null;
    target.mBtnRegisterApplyCode = null;
    target.mEdtRegisterCode = null;
    target.mEdtLoginPassword = null;
    target.mBtnRegister = null;
    target.mEdtLoginPasswordTwice = null;
    target.mTvCreateAccountCountryNumber = null;
    target.mRadioRegister = null;
    target.tvCreteAccount = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    view2131624425.setOnClickListener(null);
    view2131624425 = null;
    view2131624430.setOnClickListener(null);
    view2131624430 = null;
    view2131624429.setOnClickListener(null);
    view2131624429 = null;

    this.target = null;
  }
}
