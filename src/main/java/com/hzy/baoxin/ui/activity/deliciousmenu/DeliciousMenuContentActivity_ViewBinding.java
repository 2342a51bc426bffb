/*
 * Binds the progress bar and WebView of DeliciousMenuContentActivity by id, and reports the named
 * field when a required view is absent or has the wrong type. unbind nulls both fields and then
 * target, so it can succeed only once; a second call throws IllegalStateException.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class DeliciousMenuContentActivity_ViewBinding<T extends DeliciousMenuContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeliciousMenuContentActivity_ViewBinding(T target, View source) {
    // Kept so that unbind clears the fields of this same target.
    this.target = target;

    target.mPbHelpBar = Utils.findRequiredViewAsType(source, R.id.pb_help_bar, "field 'mPbHelpBar'", ProgressBar.class);
    target.mWbSettingContent = Utils.findRequiredViewAsType(source, R.id.wb_setting_content, "field 'mWbSettingContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbHelpBar = null;
    target.mWbSettingContent = null;

    this.target = null;
  }
}
