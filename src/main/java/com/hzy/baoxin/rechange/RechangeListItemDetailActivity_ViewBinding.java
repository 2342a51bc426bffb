/*
 * Binds a RecyclerView, three Buttons and a LinearLayout for RechangeListItemDetailActivity. The
 * debounced clicks of the four non-list views all go to the single target.onClick. Each clickable
 * view is kept in a private field so unbind can detach its listener after the activity's fields
 * are nulled. The RecyclerView has no listener and is only nulled. The constructor is marked for
 * the UI thread, and binding fails at once if any id is missing or has the wrong view type.
 */
package com.hzy.baoxin.rechange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class RechangeListItemDetailActivity_ViewBinding<T extends RechangeListItemDetailActivity> implements Unbinder {
  protected T target;

  private View viewBtnRechangeDetailCancel;
  private View viewBtnRechangeDetailRemark;
  private View viewBtnRechangeDetailTwiceRechange;
  private View viewLlRechangeApplyDetailHelp;

  @UiThread
  public RechangeListItemDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The RecyclerView gets no listener, so no holder field is kept for it.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The quoted text names both the field and the onClick method, and it appears in the error
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_rechange_detail_cancel, "field 'mBtnRechangeDetailCancel' and method 'onClick'");
    target.mBtnRechangeDetailCancel = Utils.castView(view, R.id.btn_rechange_detail_cancel, "field 'mBtnRechangeDetailCancel'", Button.class);
    viewBtnRechangeDetailCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onClick must dispatch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rechange_detail_remark, "field 'mBtnRechangeDetailRemark' and method 'onClick'");
    target.mBtnRechangeDetailRemark = Utils.castView(view, R.id.btn_rechange_detail_remark, "field 'mBtnRechangeDetailRemark'", Button.class);
    viewBtnRechangeDetailRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rechange_detail_twice_rechange, "field 'mBtnRechangeDetailTwiceRechange' and method 'onClick'");
    target.mBtnRechangeDetailTwiceRechange = Utils.castView(view, R.id.btn_rechange_detail_twice_rechange, "field 'mBtnRechangeDetailTwiceRechange'", Button.class);
    viewBtnRechangeDetailTwiceRechange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help entry is a LinearLayout rather than a button, but it uses the same debounced
    // dispatch.
    view = Utils.findRequiredView(source, R.id.ll_rechange_apply_detail_help, "field 'mLlRechangeApplyDetailHelp' and method 'onClick'");
    target.mLlRechangeApplyDetailHelp = Utils.castView(view, R.id.ll_rechange_apply_detail_help, "field 'mLlRechangeApplyDetailHelp'", LinearLayout.class);
    viewLlRechangeApplyDetailHelp = view;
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
    // unbind is single-use: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mBtnRechangeDetailCancel = null;
    target.mBtnRechangeDetailRemark = null;
    target.mBtnRechangeDetailTwiceRechange = null;
    target.mLlRechangeApplyDetailHelp = null;

    // Each listener is removed through the view stored here, because the matching activity field
    // was nulled above.
    viewBtnRechangeDetailCancel.setOnClickListener(null);
    viewBtnRechangeDetailCancel = null;
    viewBtnRechangeDetailRemark.setOnClickListener(null);
    viewBtnRechangeDetailRemark = null;
    viewBtnRechangeDetailTwiceRechange.setOnClickListener(null);
    viewBtnRechangeDetailTwiceRechange = null;
    viewLlRechangeApplyDetailHelp.setOnClickListener(null);
    viewLlRechangeApplyDetailHelp = null;

    this.target = null;
  }
}
