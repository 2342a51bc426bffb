/*
 * Binds the four views of a PostFragment by id from the source view in the constructor, and sets
 * those fields back to null on unbind. If a required id is missing or its view has another type,
 * the constructor fails with a message naming the field.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class PostFragment_ViewBinding<T extends PostFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PostFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyPost = Utils.findRequiredViewAsType(source, R.id.recy_post, "field 'mRecyPost'", RecyclerView.class);
    target.mSpingPostView = Utils.findRequiredViewAsType(source, R.id.sping_post_view, "field 'mSpingPostView'", SpringView.class);
    target.mStatePostLayout = Utils.findRequiredViewAsType(source, R.id.state_post_layout, "field 'mStatePostLayout'", StateLayout.class);
    target.mImageClubPublish = Utils.findRequiredViewAsType(source, R.id.image_club_publish, "field 'mImageClubPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because the first call ends by setting target to null and any
    // later call finds it empty and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyPost = null;
    target.mSpingPostView = null;
    target.mStatePostLayout = null;
    target.mImageClubPublish = null;

    this.target = null;
  }
}
