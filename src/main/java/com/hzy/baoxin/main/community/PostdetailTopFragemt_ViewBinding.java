/*
 * Binds PostdetailTopFragemt's single RecyclerView from its root view and nulls it on unbind; a
 * second unbind throws.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PostdetailTopFragemt_ViewBinding<T extends PostdetailTopFragemt> implements Unbinder {
  protected T target;

  @UiThread
  public PostdetailTopFragemt_ViewBinding(T target, View source) {
    this.target = target;

    // Construction throws, naming the quoted field, when the id is absent or the view is not a
    // RecyclerView.
    target.mRecyPostdetailtop = Utils.findRequiredViewAsType(source, R.id.recy_postdetailtop, "field 'mRecyPostdetailtop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyPostdetailtop = null;

    this.target = null;
  }
}
