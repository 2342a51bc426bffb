/*
 * Connects the activity's web view field to the layout and later clears it. The constructor finds
 * the view by id under the given root and casts it to CustWebView. unbind nulls both the field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.hzy.baoxin.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.CustWebView;

public class RegistrationprotocolActivity_ViewBinding<T extends RegistrationprotocolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegistrationprotocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is absent or the view is not a CustWebView.
    target.webviewHomeAnnouncement = Utils.findRequiredViewAsType(source, R.id.webview_home_announcement, "field 'webviewHomeAnnouncement'", CustWebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webviewHomeAnnouncement = null;

    this.target = null;
  }
}
