/*
 * Looks up the view with id webview in the given root and stores it in the fragment's mWebview.
 * unbind clears both that field and the stored target.
 */
package com.hzy.treasure.ui.productedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.view.CustWebView;
import com.hzy.treasure.R;

public class ProductDetailBottomFragment_ViewBinding<T extends ProductDetailBottomFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailBottomFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustWebView. The quoted field name appears
    // in the error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", CustWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;

    this.target = null;
  }
}
