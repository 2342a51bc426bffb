/*
 * Binds HotSaleActivity's annotated view fields to the views found under a given root view, and
 * sends clicks on the four sort rows to target.onClick. The constructor looks up each view by id
 * and type; unbind reverses the work by nulling every field and detaching the row listeners. The
 * constructor runs once and unbind may run once after it; a second unbind throws because target
 * has already been cleared.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

/**
 * Generic over T, so the binding also accepts subclasses of HotSaleActivity.
 */
public class HotSaleActivity_ViewBinding<T extends HotSaleActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are kept so that unbind can remove their click listeners.
   */
  private View llSortAllView;
    private View llSortNewView;
    private View llSortCountView;
    private View llSortPriceView;

    @UiThread
  public HotSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvSortAll = Utils.findRequiredViewAsType(source, R.id.tv_sort_all, "field 'mTvSortAll'", TextView.class);
    target.mIvSortAll = Utils.findRequiredViewAsType(source, R.id.iv_sort_all, "field 'mIvSortAll'", ImageView.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both.
    llSortAllView = Utils.findRequiredView(source, R.id.ll_sort_all, "field 'mLlSortAll' and method 'onClick'");
    target.mLlSortAll = Utils.castView(llSortAllView, R.id.ll_sort_all, "field 'mLlSortAll'", LinearLayout.class);
      // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding to
      // onClick.
      llSortAllView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
    target.mTvSortNew = Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'mTvSortNew'", TextView.class);
    target.mIvSortNew = Utils.findRequiredViewAsType(source, R.id.iv_sort_new, "field 'mIvSortNew'", ImageView.class);
    llSortNewView = Utils.findRequiredView(source, R.id.ll_sort_new, "field 'mLlSortNew' and method 'onClick'");
    target.mLlSortNew = Utils.castView(llSortNewView, R.id.ll_sort_new, "field 'mLlSortNew'", LinearLayout.class);
      llSortNewView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
    target.mTvSortCount = Utils.findRequiredViewAsType(source, R.id.tv_sort_count, "field 'mTvSortCount'", TextView.class);
    target.mIvSortCount = Utils.findRequiredViewAsType(source, R.id.iv_sort_count, "field 'mIvSortCount'", ImageView.class);
    llSortCountView = Utils.findRequiredView(source, R.id.ll_sort_count, "field 'mLlSortCount' and method 'onClick'");
    target.mLlSortCount = Utils.castView(llSortCountView, R.id.ll_sort_count, "field 'mLlSortCount'", LinearLayout.class);
      llSortCountView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
    target.mTvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'mTvSortPrice'", TextView.class);
    target.mIvSortPrice = Utils.findRequiredViewAsType(source, R.id.iv_sort_price, "field 'mIvSortPrice'", ImageView.class);
    llSortPriceView = Utils.findRequiredView(source, R.id.ll_sort_price, "field 'mLlSortPrice' and method 'onClick'");
    target.mLlSortPrice = Utils.castView(llSortPriceView, R.id.ll_sort_price, "field 'mLlSortPrice'", LinearLayout.class);
      llSortPriceView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
    // These views are bound as fields only and get no listeners.
    target.mRecyclerContentList = Utils.findRequiredViewAsType(source, R.id.recycler_content_list, "field 'mRecyclerContentList'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mClToolbarEdit = Utils.findRequiredViewAsType(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'", ClearEditText.class);
    target.mIvSortSaleIcon = Utils.findRequiredViewAsType(source, R.id.iv_sort_sale_icon, "field 'mIvSortSaleIcon'", ImageView.class);
    target.mIvSortPriceIcon = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_icon, "field 'mIvSortPriceIcon'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, so that these fields and listeners are still
   * released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call after target has been nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSortAll = null;
    target.mIvSortAll = null;
    target.mLlSortAll = null;
    target.mTvSortNew = null;
    target.mIvSortNew = null;
    target.mLlSortNew = null;
    target.mTvSortCount = null;
    target.mIvSortCount = null;
    target.mLlSortCount = null;
    target.mTvSortPrice = null;
    target.mIvSortPrice = null;
    target.mLlSortPrice = null;
    target.mRecyclerContentList = null;
    target.mStateLayout = null;
    target.mClToolbarEdit = null;
    target.mIvSortSaleIcon = null;
    target.mIvSortPriceIcon = null;

      // Detaching the listeners drops the anonymous classes' reference to target along with the
      // view reference.
      llSortAllView.setOnClickListener(null);
      llSortAllView = null;
      llSortNewView.setOnClickListener(null);
      llSortNewView = null;
      llSortCountView.setOnClickListener(null);
      llSortCountView = null;
      llSortPriceView.setOnClickListener(null);
      llSortPriceView = null;

      // Clearing target is what makes a later unbind throw.
      this.target = null;
  }
}
