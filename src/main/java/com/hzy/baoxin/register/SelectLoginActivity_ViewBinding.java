/*
 * Connects a SelectLoginActivity to its layout: the constructor finds three display views and two
 * buttons inside the given root view and stores them in the activity's fields. It also routes
 * clicks on both buttons to the activity's single onClick(View). The two button views are kept
 * here as well, so unbind can detach their listeners. unbind reverses the whole binding, may run
 * only once, and leaves the activity's fields null again.
 */
package com.hzy.baoxin.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;

public class SelectLoginActivity_ViewBinding<T extends SelectLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's own field so that unbind can still reach the view and remove
   * its listener.
   */
  private View viewBtnLoginRegister;
  private View viewBtnLoginBind;

  @UiThread
  public SelectLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
    target.mSimpleMemberHead = Utils.findRequiredViewAsType(source, R.id.simple_member_head, "field 'mSimpleMemberHead'", SimpleDraweeView.class);
    target.mTvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'mTvLoginName'", TextView.class);
    // The view is fetched once without a cast, so one reference serves the field, the listener and
    // the saved copy. A missing id throws, with the quoted description in the error message.
    view = Utils.findRequiredView(source, R.id.btn_login_register, "field 'mBtnLoginRegister' and method 'onClick'");
    target.mBtnLoginRegister = Utils.castView(view, R.id.btn_login_register, "field 'mBtnLoginRegister'", Button.class);
    viewBtnLoginRegister = view;
    // Both buttons call the same onClick and pass the clicked view, so the activity can tell them
    // apart only by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_bind, "field 'mBtnLoginBind' and method 'onClick'");
    target.mBtnLoginBind = Utils.castView(view, R.id.btn_login_bind, "field 'mBtnLoginBind'", Button.class);
    viewBtnLoginBind = view;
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
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLoginType = null;
    target.mSimpleMemberHead = null;
    target.mTvLoginName = null;
    target.mBtnLoginRegister = null;
    target.mBtnLoginBind = null;

    viewBtnLoginRegister.setOnClickListener(null);
    viewBtnLoginRegister = null;
    viewBtnLoginBind.setOnClickListener(null);
    viewBtnLoginBind = null;

    this.target = null;
  }
}
