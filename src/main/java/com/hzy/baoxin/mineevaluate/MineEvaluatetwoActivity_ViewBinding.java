/*
 * Binds the evaluation activity's single frame container into its field on construction and clears
 * it on unbind. The lookup fails at once if the container is missing, and a second unbind throws
 * because the target reference has already been dropped.
 */
package com.hzy.baoxin.mineevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class MineEvaluatetwoActivity_ViewBinding<T extends MineEvaluatetwoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineEvaluatetwoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlMineEvaluate = Utils.findRequiredViewAsType(source, R.id.fl_mine_evaluate, "field 'mFlMineEvaluate'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlMineEvaluate = null;

    this.target = null;
  }
}
