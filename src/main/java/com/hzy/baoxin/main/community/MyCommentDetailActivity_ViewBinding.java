/*
 * Binds MyCommentDetailActivity's comment list, like-count text, avatar row and reply button from
 * a root view, and nulls them on unbind.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class MyCommentDetailActivity_ViewBinding<T extends MyCommentDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCommentDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type. The layout therefore needs all four views before init runs.
    target.mRecyCommentdetails = Utils.findRequiredViewAsType(source, R.id.recy_commentdetails, "field 'mRecyCommentdetails'", RecyclerView.class);
    target.mTvCommentdetailsThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_commentdetails_thumb_num, "field 'mTvCommentdetailsThumbNum'", TextView.class);
    target.mLinCommentdetailsThumb = Utils.findRequiredViewAsType(source, R.id.lin_commentdetails_thumb, "field 'mLinCommentdetailsThumb'", LinearLayout.class);
    target.mTvCommentdetailsReply = Utils.findRequiredViewAsType(source, R.id.tv_commentdetails_reply, "field 'mTvCommentdetailsReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's fields are null, so any later use of them, such as a late load
    // result, would fail.
    target.mRecyCommentdetails = null;
    target.mTvCommentdetailsThumbNum = null;
    target.mLinCommentdetailsThumb = null;
    target.mTvCommentdetailsReply = null;

    // Cleared last, so unbinding twice throws at the check above.
    this.target = null;
  }
}
