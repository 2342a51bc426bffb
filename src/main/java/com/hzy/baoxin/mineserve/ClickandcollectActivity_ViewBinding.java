/*
 * Connects ClickandcollectActivity's web view field to its layout. The constructor looks up the
 * required view by id and casts it, and unbind clears the field and the target, refusing a second
 * call.
 */
package com.hzy.baoxin.mineserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.CustWebView;

public class ClickandcollectActivity_ViewBinding<T extends ClickandcollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClickandcollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.clickandcollenctWebview = Utils.findRequiredViewAsType(source, R.id.clickandcollenct_webview, "field 'clickandcollenctWebview'", CustWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickandcollenctWebview = null;

    this.target = null;
  }
}
