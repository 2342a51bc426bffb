/*
 * Binds SearchFragment's annotated fields to views found under the given root. It wires the three
 * clickable views to the fragment's onClick through debouncing listeners. Those three views are
 * also kept here so unbind can remove their listeners. unbind then nulls the fragment's fields and
 * this object's target, and a second call throws. Build one per inflated view and unbind before
 * that view is discarded.
 */
package com.hzy.baoxin.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * target is non-null from construction until unbind; unbind treats null as the already-cleared
   * marker.
   */
  protected T target;

  /**
   * This field is kept only so unbind can detach the click listener from this view.
   */
  private View view2131624636;

  private View view2131624264;

  private View view2131624638;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing under source. The description string names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack' and method 'onClick'");
    target.mIvToolbarCommonBack = Utils.castView(view, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    view2131624636 = view;
    // A debouncing listener ignores a second click that arrives while the first is still being
    // delivered, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast, so there is no listener to keep
    // for them.
    target.mClToolbarEdit = Utils.findRequiredViewAsType(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'", ClearEditText.class);
    target.mTflySerchHistory = Utils.findRequiredViewAsType(source, R.id.tfly_serch_history, "field 'mTflySerchHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_right_delete, "field 'mIvSearchRightDelete' and method 'onClick'");
    target.mIvSearchRightDelete = Utils.castView(view, R.id.iv_search_right_delete, "field 'mIvSearchRightDelete'", LinearLayout.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = Utils.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    view2131624638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvToolbarCommonBack = null;
    target.mClToolbarEdit = null;
    target.mTflySerchHistory = null;
    target.mIvSearchRightDelete = null;
    target.mTvToolbarRightText = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference
    // target.
    view2131624636.setOnClickListener(null);
    view2131624636 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624638.setOnClickListener(null);
    view2131624638 = null;

    this.target = null;
  }
}
