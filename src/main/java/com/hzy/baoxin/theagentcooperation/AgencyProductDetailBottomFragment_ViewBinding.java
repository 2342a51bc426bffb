/*
 * Binds the fragment's web view field to R.id.fr_webview in the given root view and clears that
 * field again on unbind.
 */
package com.hzy.baoxin.theagentcooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.CustWebView;

public class AgencyProductDetailBottomFragment_ViewBinding<T extends AgencyProductDetailBottomFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgencyProductDetailBottomFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or if the view is not a CustWebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.fr_webview, "field 'mWebview'", CustWebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;

    this.target = null;
  }
}
