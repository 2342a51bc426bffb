/*
 * Binds the details activity's single RecyclerView into mRecyHarvestdetails on construction and
 * clears it on unbind. The lookup fails at once if the list is missing or of the wrong type, and a
 * second unbind throws because the target is already null.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class HarvestdetailsActivity_ViewBinding<T extends HarvestdetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HarvestdetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyHarvestdetails = Utils.findRequiredViewAsType(source, R.id.recy_harvestdetails, "field 'mRecyHarvestdetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyHarvestdetails = null;

    this.target = null;
  }
}
