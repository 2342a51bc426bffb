/*
 * Connects ProductEvaluateActivity's annotated fields to views found in a source view and routes
 * taps on the four tab layouts to its onClick. The constructor looks up each view by id, checks
 * its type and stores it in the target; unbind later clears those fields and the listeners. The
 * two must be paired: a second unbind throws, because the first clears the target reference.
 */
package com.hzy.baoxin.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class ProductEvaluateActivity_ViewBinding<T extends ProductEvaluateActivity> implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  protected T target;

  /**
   * The four tab layouts are kept so unbind can detach their listeners.
   */
  private View viewLlEvaulateAll;

  private View viewLlEvaulateGood;

  private View viewLlEvaulateMiddle;

  private View viewLlEvaulateBad;

  @UiThread
  public ProductEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each tab layout, which needs both a field and a click listener.
    View view;
    // Fails with the quoted description if the id is absent or the view is not a RatingBar.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvProductDetailEavaluateGrade = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_eavaluate_grade, "field 'mTvProductDetailEavaluateGrade'", TextView.class);
    target.mTvEvaulateAllTop = Utils.findRequiredViewAsType(source, R.id.tv_evaulate_all_top, "field 'mTvEvaulateAllTop'", TextView.class);
    target.mTvEvaluateAllCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all_count, "field 'mTvEvaluateAllCount'", TextView.class);
    // Plain lookup first, then castView, so the same view serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_evaulate_all, "field 'mLlEvaulateAll' and method 'onClick'");
    target.mLlEvaulateAll = Utils.castView(view, R.id.ll_evaulate_all, "field 'mLlEvaulateAll'", LinearLayout.class);
    viewLlEvaulateAll = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tab forwards to the same onClick, which tells tabs apart by view id.
        target.onClick(p0);
      }
    });
    target.mTvEvaulateGoodTop = Utils.findRequiredViewAsType(source, R.id.tv_evaulate_good_top, "field 'mTvEvaulateGoodTop'", TextView.class);
    target.mTvEvaulateGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_evaulate_good_count, "field 'mTvEvaulateGoodCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaulate_good, "field 'mLlEvaulateGood' and method 'onClick'");
    target.mLlEvaulateGood = Utils.castView(view, R.id.ll_evaulate_good, "field 'mLlEvaulateGood'", LinearLayout.class);
    viewLlEvaulateGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaluateMiddleTop = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_middle_top, "field 'mTvEvaluateMiddleTop'", TextView.class);
    target.mTvEvaluateMiddleCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_middle_count, "field 'mTvEvaluateMiddleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaulate_middle, "field 'mLlEvaulateMiddle' and method 'onClick'");
    target.mLlEvaulateMiddle = Utils.castView(view, R.id.ll_evaulate_middle, "field 'mLlEvaulateMiddle'", LinearLayout.class);
    viewLlEvaulateMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaluateBadTop = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_bad_top, "field 'mTvEvaluateBadTop'", TextView.class);
    target.mTvEvaluateBadCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_bad_count, "field 'mTvEvaluateBadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaulate_bad, "field 'mLlEvaulateBad' and method 'onClick'");
    target.mLlEvaulateBad = Utils.castView(view, R.id.ll_evaulate_bad, "field 'mLlEvaulateBad'", LinearLayout.class);
    viewLlEvaulateBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RecyclerView, StateLayout and SpringView get no listeners here; the activity wires them up
    // in init.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mSpingTrackView = Utils.findRequiredViewAsType(source, R.id.sping_track_view, "field 'mSpingTrackView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.mRatingBar = null;
    target.mTvProductDetailEavaluateGrade = null;
    target.mTvEvaulateAllTop = null;
    target.mTvEvaluateAllCount = null;
    target.mLlEvaulateAll = null;
    target.mTvEvaulateGoodTop = null;
    target.mTvEvaulateGoodCount = null;
    target.mLlEvaulateGood = null;
    target.mTvEvaluateMiddleTop = null;
    target.mTvEvaluateMiddleCount = null;
    target.mLlEvaulateMiddle = null;
    target.mTvEvaluateBadTop = null;
    target.mTvEvaluateBadCount = null;
    target.mLlEvaulateBad = null;
    target.mRecycler = null;
    target.mStateLayout = null;
    target.mSpingTrackView = null;

    // Listeners are detached because each holds the target; left set, they would keep the activity
    // reachable from its views.
    viewLlEvaulateAll.setOnClickListener(null);
    viewLlEvaulateAll = null;
    viewLlEvaulateGood.setOnClickListener(null);
    viewLlEvaulateGood = null;
    viewLlEvaulateMiddle.setOnClickListener(null);
    viewLlEvaulateMiddle = null;
    viewLlEvaulateBad.setOnClickListener(null);
    viewLlEvaulateBad = null;

    // Clearing target makes any later unbind hit the guard above.
    this.target = null;
  }
}
