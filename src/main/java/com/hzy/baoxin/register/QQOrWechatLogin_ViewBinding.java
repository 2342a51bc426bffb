/*
 * Connects QQOrWechatLogin to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and stores it in the activity. The three clickable views get a
 * debouncing listener that forwards to QQOrWechatLogin.onClick. unbind reverses this by clearing
 * the fields and listeners, and it may be called only once per binding.
 */
package com.hzy.baoxin.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;

public class QQOrWechatLogin_ViewBinding<T extends QQOrWechatLogin> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the apply-code button's listener. The next two fields do the same
   * for the register button and the agreement text.
   */
  private View view2131624425;

  private View view2131624430;

  private View view2131624728;

  @UiThread
  public QQOrWechatLogin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // source or has another type. The layout ids and field types must therefore match.
    target.mSimpleMemberHead = Utils.findRequiredViewAsType(source, R.id.simple_member_head, "field 'mSimpleMemberHead'", SimpleDraweeView.class);
    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'mTvLoginName'", TextView.class);
    target.mEdtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.edt_register_account, "field 'mEdtRegisterAccount'", ClearEditText.class);
    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    // Views that have a click handler are found and cast in two steps, so the uncast view can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode' and method 'onClick'");
    target.mBtnRegisterApplyCode = Utils.castView(view, R.id.btn_register_applyCode, "field 'mBtnRegisterApplyCode'", Button.class);
    view2131624425 = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posted after the first
    // click has run. A rapid double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtLoginPassword'", EditText.class);
    target.mEdtLoginPasswordTwice = Utils.findRequiredViewAsType(source, R.id.edt_login_password_twice, "field 'mEdtLoginPasswordTwice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131624430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentQqlogin = Utils.findRequiredViewAsType(source, R.id.content_qqlogin, "field 'mContentQqlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onClick'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view2131624728 = view;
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
    // A second call finds target already null and throws here, before it can touch listeners that
    // are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpleMemberHead = null;
    target.mTvLoginName = null;
    target.mEdtRegisterAccount = null;
    target.mEdtRegisterCode = null;
    target.mBtnRegisterApplyCode = null;
    target.mEdtLoginPassword = null;
    target.mEdtLoginPasswordTwice = null;
    target.mBtnRegister = null;
    target.mContentQqlogin = null;
    target.mTvAgree = null;

    // The listeners are removed so the views stop holding anonymous classes that reference the
    // activity.
    view2131624425.setOnClickListener(null);
    view2131624425 = null;
    view2131624430.setOnClickListener(null);
    view2131624430 = null;
    view2131624728.setOnClickListener(null);
    view2131624728 = null;

    this.target = null;
  }
}
