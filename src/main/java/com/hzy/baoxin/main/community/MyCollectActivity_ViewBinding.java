/*
 * Binds the three annotated views of MyCollectActivity by id from the source view and clears them
 * again in unbind. Utils.findRequiredViewAsType fails if a view is missing or has another type, so
 * the layout must contain all three ids. The constructor runs once against the inflated layout.
 * unbind nulls every bound field and then the target.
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

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyMycollect = Utils.findRequiredViewAsType(source, R.id.recy_mycollect, "field 'mRecyMycollect'", RecyclerView.class);
    target.mSpingCollentView = Utils.findRequiredViewAsType(source, R.id.sping_collent_view, "field 'mSpingCollentView'", SpringView.class);
    target.mStateCollentLayout = Utils.findRequiredViewAsType(source, R.id.state_collent_layout, "field 'mStateCollentLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyMycollect = null;
    target.mSpingCollentView = null;
    target.mStateCollentLayout = null;

    this.target = null;
  }
}
