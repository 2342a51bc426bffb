/*
 * Butter Knife binding for MypointsActivity. The constructor finds the four @BindView views in the
 * source view by id and assigns them to the target's fields, failing when a view is missing or has
 * the wrong type. unbind clears those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MypointsActivity_ViewBinding<T extends MypointsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MypointsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    target.mRecyMypoints = Utils.findRequiredViewAsType(source, R.id.recy_mypoints, "field 'mRecyMypoints'", RecyclerView.class);
    target.mSpingPionView = Utils.findRequiredViewAsType(source, R.id.sping_pion_view, "field 'mSpingPionView'", SpringView.class);
    target.mStatePionLayout = Utils.findRequiredViewAsType(source, R.id.state_pion_layout, "field 'mStatePionLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarRightText = null;
    target.mRecyMypoints = null;
    target.mSpingPionView = null;
    target.mStatePionLayout = null;

    this.target = null;
  }
}
