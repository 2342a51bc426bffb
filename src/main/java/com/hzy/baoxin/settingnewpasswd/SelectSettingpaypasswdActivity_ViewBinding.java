/*
 * Binds the two text views of a SelectSettingpaypasswdActivity and makes both clickable, sending
 * each tap to the activity's onClick(View) through a debouncing listener. The two views are also
 * held here so that unbind can remove their listeners. unbind then nulls both activity fields and
 * its own target, and refuses a second call.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class SelectSettingpaypasswdActivity_ViewBinding<T extends SelectSettingpaypasswdActivity> implements Unbinder {
  protected T target;

  private View viewTvPhoneSetting;
  private View viewTvEmailSetting;

  @UiThread
  public SelectSettingpaypasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone_setting, "field 'mTvPhoneSetting' and method 'onClick'");
    target.mTvPhoneSetting = Utils.castView(view, R.id.tv_phone_setting, "field 'mTvPhoneSetting'", TextView.class);
    viewTvPhoneSetting = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_setting, "field 'mTvEmailSetting' and method 'onClick'");
    target.mTvEmailSetting = Utils.castView(view, R.id.tv_email_setting, "field 'mTvEmailSetting'", TextView.class);
    viewTvEmailSetting = view;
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

    target.mTvPhoneSetting = null;
    target.mTvEmailSetting = null;

    // The listeners are detached because each anonymous listener captures target and would
    // otherwise keep the activity reachable from the view.
    viewTvPhoneSetting.setOnClickListener(null);
    viewTvPhoneSetting = null;
    viewTvEmailSetting.setOnClickListener(null);
    viewTvEmailSetting = null;

    this.target = null;
  }
}
