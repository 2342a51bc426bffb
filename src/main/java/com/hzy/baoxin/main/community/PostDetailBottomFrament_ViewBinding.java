/*
 * Binds PostDetailBottomFrament's single RecyclerView from the fragment's root view and nulls it
 * on unbind. Unbind throws if called a second time.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PostDetailBottomFrament_ViewBinding<T extends PostDetailBottomFrament> implements Unbinder {
  protected T target;

  @UiThread
  public PostDetailBottomFrament_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not a RecyclerView.
    target.mRecyPostdetailbottom = Utils.findRequiredViewAsType(source, R.id.recy_postdetailbottom, "field 'mRecyPostdetailbottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyPostdetailbottom = null;

    this.target = null;
  }
}
