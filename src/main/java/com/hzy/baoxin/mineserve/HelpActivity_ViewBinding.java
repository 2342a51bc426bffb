/*
 * Wires HelpActivity's web view field: the constructor finds the required view by id as a
 * CustWebView, and unbind nulls that field and the target.
 */
package com.hzy.baoxin.mineserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.CustWebView;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.helpWebview = Utils.findRequiredViewAsType(source, R.id.help_webview, "field 'helpWebview'", CustWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.helpWebview = null;

    this.target = null;
  }
}
