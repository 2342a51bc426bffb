/*
 * Binds the city-wide treasure screen to an AllCityAwardActivity: the constructor looks up the
 * map, the right-hand content column and the view flipper by id and wires four tappable views to
 * the activity's click handlers, and unbind undoes all of it. The constructor has to run against
 * the inflated layout before the activity reads those fields. Any id missing from the layout, or
 * bound to a view of the wrong type, makes the constructor fail with the quoted field or method
 * text. unbind works once; a second call throws.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hzy.treasure.R;

public class AllCityAwardActivity_ViewBinding<T extends AllCityAwardActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are not fields on the activity; they are kept here only so unbind can
   * detach their listeners.
   */
  private View viewLlAwardRecord;
  private View viewLlAwardChange;
  private View viewLlAwardAdd;
  private View viewIvLocation;

  @UiThread
  public AllCityAwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_all_city, "field 'mMapView'", MapView.class);
    target.mLlRightContent = Utils.findRequiredViewAsType(source, R.id.ll_right_content, "field 'mLlRightContent'", LinearLayout.class);
    target.mVf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'mVf'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ll_award_record, "method 'onClick'");
    viewLlAwardRecord = view;
    // Butter Knife's debouncing listener ignores taps that come in rapid succession, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_award_change, "method 'onClick'");
    viewLlAwardChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_award_add, "method 'onClick'");
    viewLlAwardAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The location button calls the no-argument onClick, unlike the other three, which pass
        // the tapped view so the activity can branch on its id.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mLlRightContent = null;
    target.mVf = null;

    viewLlAwardRecord.setOnClickListener(null);
    viewLlAwardRecord = null;
    viewLlAwardChange.setOnClickListener(null);
    viewLlAwardChange = null;
    viewLlAwardAdd.setOnClickListener(null);
    viewLlAwardAdd = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;

    this.target = null;
  }
}
