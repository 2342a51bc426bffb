/*
 * Fills WalletRecordDialog's mRecycler from the given root by id, failing at once if the view is
 * missing or not a RecyclerView. unbind nulls the field.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class WalletRecordDialog_ViewBinding<T extends WalletRecordDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WalletRecordDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
