/*
 * Connects the three views that AvailablecouponsActivity marks with @BindView to their fields, and
 * clears them again on unbind. The constructor looks each view up by id in the given source view
 * and casts it to the field's type. unbind nulls the fields and drops the target.
 */
package com.hzy.baoxin.minecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class AvailablecouponsActivity_ViewBinding<T extends AvailablecouponsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AvailablecouponsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the layout or the view has another type.
    target.recyclerAvailablecouponsContent = Utils.findRequiredViewAsType(source, R.id.recycler_availablecoupons_content, "field 'recyclerAvailablecouponsContent'", RecyclerView.class);
    target.spingAvailablecouponsView = Utils.findRequiredViewAsType(source, R.id.sping_availablecoupons_view, "field 'spingAvailablecouponsView'", SpringView.class);
    target.stateAvailablecouponsLayout = Utils.findRequiredViewAsType(source, R.id.state_availablecoupons_layout, "field 'stateAvailablecouponsLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerAvailablecouponsContent = null;
    target.spingAvailablecouponsView = null;
    target.stateAvailablecouponsLayout = null;

    this.target = null;
  }
}
