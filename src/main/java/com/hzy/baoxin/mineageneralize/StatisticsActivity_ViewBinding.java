/*
 * Binds the statistics activity's list, refresh view, state layout, two label texts and two
 * selector rows into the target's fields, and sends clicks on both rows to the target's onClick.
 * The constructor does every lookup at once, so a missing or mistyped view fails binding right
 * there. unbind clears the fields, removes both listeners and drops the target, and it may run
 * only once.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can still reach this row and remove its listener after the target's fields
   * are cleared.
   */
  private View viewLinOrderType;
  private View viewLinStatisticsType;

  @UiThread
  public StatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyStatistic = Utils.findRequiredViewAsType(source, R.id.recy_statistic, "field 'recyStatistic'", RecyclerView.class);
    target.spingStatisticsView = Utils.findRequiredViewAsType(source, R.id.sping_statistics_view, "field 'spingStatisticsView'", SpringView.class);
    target.stateStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.state_statistics_layout, "field 'stateStatisticsLayout'", StateLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvStatisticsType = Utils.findRequiredViewAsType(source, R.id.tv_statistics_type, "field 'tvStatisticsType'", TextView.class);
    // Looked up as a plain View so the same reference can get the listener and be kept here, then
    // cast for the target's field.
    view = Utils.findRequiredView(source, R.id.lin_order_type, "field 'mLinOrderType' and method 'onClick'");
    target.mLinOrderType = Utils.castView(view, R.id.lin_order_type, "field 'mLinOrderType'", LinearLayout.class);
    viewLinOrderType = view;
    // Rapid repeat taps are dropped by the debouncing wrapper; both rows share one onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_statistics_type, "field 'mLinStatisticsType' and method 'onClick'");
    target.mLinStatisticsType = Utils.castView(view, R.id.lin_statistics_type, "field 'mLinStatisticsType'", LinearLayout.class);
    viewLinStatisticsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyStatistic = null;
    target.spingStatisticsView = null;
    target.stateStatisticsLayout = null;
    target.tvOrderType = null;
    target.mLinOrderType = null;
    target.tvStatisticsType = null;
    target.mLinStatisticsType = null;

    // Removing the listener drops the wrapper, which holds the target, from the view.
    viewLinOrderType.setOnClickListener(null);
    viewLinOrderType = null;
    viewLinStatisticsType.setOnClickListener(null);
    viewLinStatisticsType = null;

    this.target = null;
  }
}
