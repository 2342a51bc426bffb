/*
 * Connects HaveevaluationFragment's annotated fields to views: the constructor looks up the
 * recycler, state layout and spring view by id in the source view, and unbind clears them and the
 * target so the binding is released once.
 */
package com.hzy.baoxin.mineevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class HaveevaluationFragment_ViewBinding<T extends HaveevaluationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HaveevaluationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mRecyHaveevaluaion = Utils.findRequiredViewAsType(source, R.id.recy_haveevaluaion, "field 'mRecyHaveevaluaion'", RecyclerView.class);
    target.mStateHavevaluationLayout = Utils.findRequiredViewAsType(source, R.id.state_havevaluation_layout, "field 'mStateHavevaluationLayout'", StateLayout.class);
    target.mSpingProgressdialogView = Utils.findRequiredViewAsType(source, R.id.sping_progressdialog_view, "field 'mSpingProgressdialogView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyHaveevaluaion = null;
    target.mStateHavevaluationLayout = null;
    target.mSpingProgressdialogView = null;

    this.target = null;
  }
}
