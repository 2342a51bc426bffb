/*
 * Butter Knife binding for ApplicationrecordActivity: the constructor looks up the recycler, the
 * SpringView and the StateLayout by id in the given view tree and stores them in the activity's
 * fields, and unbind clears those fields again. Each lookup fails when the id is absent or the
 * view has another type.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class ApplicationrecordActivity_ViewBinding<T extends ApplicationrecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplicationrecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerApplicationrecord = Utils.findRequiredViewAsType(source, R.id.recycler_applicationrecord, "field 'mRecyclerApplicationrecord'", RecyclerView.class);
    target.mSpingApplicationrecordView = Utils.findRequiredViewAsType(source, R.id.sping_applicationrecord_view, "field 'mSpingApplicationrecordView'", SpringView.class);
    target.mStateApplicationrecordLayout = Utils.findRequiredViewAsType(source, R.id.state_applicationrecord_layout, "field 'mStateApplicationrecordLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerApplicationrecord = null;
    target.mSpingApplicationrecordView = null;
    target.mStateApplicationrecordLayout = null;

    this.target = null;
  }
}
