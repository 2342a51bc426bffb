/*
 * Binds LoginActivity's view fields and clears them again. The constructor looks up each id under
 * the source view and writes the result straight into the target's field. unbind nulls those same
 * fields and then the target, so a second unbind throws. Any view field added to LoginActivity
 * needs a matching line in both methods.
 */
package com.hzy.baoxin.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;

/**
 * The generic T lets a subclass of LoginActivity reuse these bindings.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws with the quoted field description when an id is absent from the
   * source view or has a different view type. A layout missing any one of these ids fails here,
   * before init can use the fields.
   */
  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned directly, which is why they cannot be private in LoginActivity.
    target.mEdtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'mEdtLoginAccount'", ClearEditText.class);
    target.mEdtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtLoginPassword'", ClearEditText.class);
    target.mTvLoginForget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
    target.mTvToolbarCommonText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarCommonText'", TextView.class);
    target.mIvToolbarCommonDelete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_delete, "field 'mIvToolbarCommonDelete'", ImageView.class);
    target.mIvToolbarCommonMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_menu, "field 'mIvToolbarCommonMenu'", ImageView.class);
    target.mToolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'mToolbarCommon'", RelativeLayout.class);
    target.mLlLoginWechatLogin = Utils.findRequiredViewAsType(source, R.id.ll_login_wechat_login, "field 'mLlLoginWechatLogin'", LinearLayout.class);
    target.mLlLoginQqLogin = Utils.findRequiredViewAsType(source, R.id.ll_login_qq_login, "field 'mLlLoginQqLogin'", LinearLayout.class);
    target.mTvLoginXinlLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_xinl_login, "field 'mTvLoginXinlLogin'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtLoginAccount = null;
    target.mEdtLoginPassword = null;
    target.mTvLoginForget = null;
    target.mBtnLogin = null;
    target.mIvToolbarCommonBack = null;
    target.mTvToolbarCommonTitle = null;
    target.mTvToolbarCommonText = null;
    target.mIvToolbarCommonDelete = null;
    target.mIvToolbarCommonMenu = null;
    target.mToolbarCommon = null;
    target.mLlLoginWechatLogin = null;
    target.mLlLoginQqLogin = null;
    target.mTvLoginXinlLogin = null;
    target.mIvLogo = null;

    // Dropping the reference keeps this binding from holding the activity after unbind.
    this.target = null;
  }
}
