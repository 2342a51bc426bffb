/*
 * Binds PostSearchresultActivity's annotated view fields to views found under a root view, and
 * sends back-icon clicks to its onClick. Each lookup is by id and fails with the quoted field
 * description when a required view is missing or has another type. The back icon is kept in
 * view2131624636 so unbind can detach its listener. unbind clears the fields, the listener and
 * then target, so a second call throws IllegalStateException.
 */
package com.hzy.baoxin.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class PostSearchresultActivity_ViewBinding<T extends PostSearchresultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View view2131624636;

  @UiThread
  public PostSearchresultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyPostsearchtesult = Utils.findRequiredViewAsType(source, R.id.recy_postsearchtesult, "field 'recyPostsearchtesult'", RecyclerView.class);
    target.mClToolbarEdit = Utils.findRequiredViewAsType(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack' and method 'onClick'");
    target.mIvToolbarCommonBack = Utils.castView(view, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    view2131624636 = view;
    // Drops repeat clicks that arrive together, then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spingPostsearchresultView = Utils.findRequiredViewAsType(source, R.id.sping_postsearchresult_view, "field 'spingPostsearchresultView'", SpringView.class);
    target.statePostsearchresultLayout = Utils.findRequiredViewAsType(source, R.id.state_postsearchresult_layout, "field 'statePostsearchresultLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyPostsearchtesult = null;
    target.mClToolbarEdit = null;
    target.mIvToolbarCommonBack = null;
    target.spingPostsearchresultView = null;
    target.statePostsearchresultLayout = null;

    // Detaching the listener stops the view from holding on to target.
    view2131624636.setOnClickListener(null);
    view2131624636 = null;

    this.target = null;
  }
}
