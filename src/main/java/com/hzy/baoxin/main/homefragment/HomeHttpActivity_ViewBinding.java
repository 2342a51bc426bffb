/*
 * Binds HomeHttpActivity's WebView from a root view and nulls it on unbind.
 */
package com.hzy.baoxin.main.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class HomeHttpActivity_ViewBinding<T extends HomeHttpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHttpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a non-WebView view makes construction throw, with the quoted field name in
    // the message.
    target.mWeDetails = Utils.findRequiredViewAsType(source, R.id.we_details, "field 'mWeDetails'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWeDetails = null;

    // Cleared last, so a second unbind throws.
    this.target = null;
  }
}
