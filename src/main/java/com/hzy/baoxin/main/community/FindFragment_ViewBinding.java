/*
 * Fills FindFragment's list, pull container, publish image and state layout from the fragment's
 * root view, and nulls them on unbind. Unbind throws if called a second time.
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

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only labels the error thrown when the id is missing or the view cannot be
    // cast to the given class. For example, a SpringView id pointing at another widget fails here
    // rather than later.
    target.mRecyFind = Utils.findRequiredViewAsType(source, R.id.recy_find, "field 'mRecyFind'", RecyclerView.class);
    target.mSpingFindView = Utils.findRequiredViewAsType(source, R.id.sping_find_view, "field 'mSpingFindView'", SpringView.class);
    target.mImageDiyPublish = Utils.findRequiredViewAsType(source, R.id.image_diy_publish, "field 'mImageDiyPublish'", ImageView.class);
    target.mStateFindLayout = Utils.findRequiredViewAsType(source, R.id.state_find_layout, "field 'mStateFindLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the fragment from holding views after they are gone.
    target.mRecyFind = null;
    target.mSpingFindView = null;
    target.mImageDiyPublish = null;
    target.mStateFindLayout = null;

    // Cleared last, so a repeat call reaches the null check above and throws.
    this.target = null;
  }
}
