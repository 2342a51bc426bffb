/*
 * Fills EvaluateListActivity's mRecyEvaluatelist from the given root by id, failing at once if the
 * view is missing or not a RecyclerView. unbind nulls the field.
 */
package com.hzy.baoxin.publishevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class EvaluateListActivity_ViewBinding<T extends EvaluateListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyEvaluatelist = Utils.findRequiredViewAsType(source, R.id.recy_evaluatelist, "field 'mRecyEvaluatelist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: target is cleared at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyEvaluatelist = null;

    this.target = null;
  }
}
