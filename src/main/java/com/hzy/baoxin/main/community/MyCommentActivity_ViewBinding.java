/*
 * Binds the three annotated views of MyCommentActivity by id from the source view and clears them
 * in unbind. Utils.findRequiredViewAsType fails if any id is missing or has another type, so the
 * layout must contain all three. The constructor runs once against the inflated layout, and unbind
 * nulls each bound field before releasing the target.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyMycomment = Utils.findRequiredViewAsType(source, R.id.recy_mycomment, "field 'mRecyMycomment'", RecyclerView.class);
    target.mSpingCommentView = Utils.findRequiredViewAsType(source, R.id.sping_comment_view, "field 'mSpingCommentView'", SpringView.class);
    target.mStateCommentLayout = Utils.findRequiredViewAsType(source, R.id.state_comment_layout, "field 'mStateCommentLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyMycomment = null;
    target.mSpingCommentView = null;
    target.mStateCommentLayout = null;

    this.target = null;
  }
}
