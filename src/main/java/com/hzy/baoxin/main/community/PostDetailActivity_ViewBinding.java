/*
 * Binds PostDetailActivity's vertical pager and four clickable views, routing every click to the
 * activity's single onClick(View). The four clicked views are also saved in this object's own
 * fields. Unbind needs them to remove the listeners, because the activity's fields are already
 * null at that point.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.util.VerticalViewPager;

public class PostDetailActivity_ViewBinding<T extends PostDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Used only by unbind to remove each listener.
   */
  private View viewIvPostdetailsComment;
  private View viewIvPostdetailsCollect;
  private View viewIvPostdetailsFx;
  private View viewTvNewsDetailComment;

  @UiThread
  public PostDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vertocalPostdetail = Utils.findRequiredViewAsType(source, R.id.vertocal_postdetail, "field 'vertocalPostdetail'", VerticalViewPager.class);
    // Each clickable view is looked up once as a plain View, and that one reference serves the
    // cast field, the listener and the saved copy.
    view = Utils.findRequiredView(source, R.id.iv_postdetails_Comment, "field 'ivPostdetailsComment' and method 'onClick'");
    target.ivPostdetailsComment = Utils.castView(view, R.id.iv_postdetails_Comment, "field 'ivPostdetailsComment'", ImageView.class);
    viewIvPostdetailsComment = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a reset posted to
    // the main thread has run, so a double tap calls onClick once. onClick must tell the four
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_postdetails_collect, "field 'ivPostdetailsCollect' and method 'onClick'");
    target.ivPostdetailsCollect = Utils.castView(view, R.id.iv_postdetails_collect, "field 'ivPostdetailsCollect'", ImageView.class);
    viewIvPostdetailsCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_postdetails_fx, "field 'ivPostdetailsFx' and method 'onClick'");
    target.ivPostdetailsFx = Utils.castView(view, R.id.iv_postdetails_fx, "field 'ivPostdetailsFx'", ImageView.class);
    viewIvPostdetailsFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsDetail_comment, "field 'tvNewsDetailComment' and method 'onClick'");
    target.tvNewsDetailComment = Utils.castView(view, R.id.tv_newsDetail_comment, "field 'tvNewsDetailComment'", TextView.class);
    viewTvNewsDetailComment = view;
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

    target.ivPostdetailsComment = null;
    target.tvNewsDetailComment = null;
    target.ivPostdetailsCollect = null;
    target.ivPostdetailsFx = null;
    target.vertocalPostdetail = null;

    // Removing the listeners lets go of the activity they captured.
    viewIvPostdetailsComment.setOnClickListener(null);
    viewIvPostdetailsComment = null;
    viewIvPostdetailsCollect.setOnClickListener(null);
    viewIvPostdetailsCollect = null;
    viewIvPostdetailsFx.setOnClickListener(null);
    viewIvPostdetailsFx = null;
    viewTvNewsDetailComment.setOnClickListener(null);
    viewTvNewsDetailComment = null;

    // Cleared last, so a second unbind throws at the check instead of calling setOnClickListener
    // on the nulled saved views.
    this.target = null;
  }
}
