/*
 * Wires the detail activity's layout views into its fields and routes the button click to onClick.
 * The constructor looks up each required view by id, casting where a specific type is needed, and
 * keeps the button so its listener can be removed later. unbind nulls every field and the
 * listener, and a second unbind throws.
 */
package com.hzy.treasure.ui.productedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;

public class TreasureProductDetailActivity_ViewBinding<T extends TreasureProductDetailActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnToTreasureView;

  @UiThread
  public TreasureProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws with this description when the id is missing from the layout.
    target.mStatusBarFix2 = Utils.findRequiredView(source, R.id.status_bar_fix2, "field 'mStatusBarFix2'");
    target.mStatusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'mStatusBarFix'");
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mIvProductDetailShapeBack = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_shape_back, "field 'mIvProductDetailShapeBack'", ImageView.class);
    target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // The description names both the field and the method because this one view feeds both.
    View view = Utils.findRequiredView(source, R.id.btn_to_treasure, "field 'mBtnToTreasure' and method 'onClick'");
    target.mBtnToTreasure = Utils.castView(view, R.id.btn_to_treasure, "field 'mBtnToTreasure'", Button.class);
    btnToTreasureView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so
    // rapid taps trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBarFix2 = null;
    target.mStatusBarFix = null;
    target.mBg = null;
    target.mIvProductDetailShapeBack = null;
    target.mIvToolbarCommonBack = null;
    target.mRecycler = null;
    target.mStateLayout = null;
    target.mBtnToTreasure = null;

    // Removing the listener drops its reference to the target so the activity can be released.
    btnToTreasureView.setOnClickListener(null);
    btnToTreasureView = null;

    this.target = null;
  }
}
