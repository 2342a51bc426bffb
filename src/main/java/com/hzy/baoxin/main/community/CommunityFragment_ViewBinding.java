/*
 * Connects CommunityFragment's annotated fields to views found in the given root view, and routes
 * clicks on the search icon to target.onClick. unbind sets every bound field to null, removes the
 * click listener, and may run only once per binding.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the search view so that unbind can remove its click listener.
   */
  private View view2131624142;

  @UiThread
  public CommunityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type.
    target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
    target.mIvToolbarCommonDelete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_delete, "field 'mIvToolbarCommonDelete'", ImageView.class);
    target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    target.mPageCommunity = Utils.findRequiredViewAsType(source, R.id.page_community, "field 'mPageCommunity'", ViewPager.class);
    target.mTabCommunity = Utils.findRequiredViewAsType(source, R.id.tab_community, "field 'mTabCommunity'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131624142 = view;
    // The debouncing listener filters rapid repeated clicks before they reach the fragment.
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
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarCommonTitle = null;
    target.mIvToolbarCommonDelete = null;
    target.mIvToolbarCommonBack = null;
    target.mPageCommunity = null;
    target.mTabCommunity = null;
    target.mIvSearch = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // click handler.
    view2131624142.setOnClickListener(null);
    view2131624142 = null;

    this.target = null;
  }
}
