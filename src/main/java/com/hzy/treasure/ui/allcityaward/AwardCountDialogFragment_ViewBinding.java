/*
 * Binds the treasure-count dialog to an AwardCountDialogFragment. Three display views are looked
 * up by id. The exit image and the count text are each stored as a field and also wired to the
 * fragment's onClick(View). unbind nulls all five fields, detaches both listeners and throws if
 * called a second time.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.treasure.R;

public class AwardCountDialogFragment_ViewBinding<T extends AwardCountDialogFragment> implements Unbinder {
  protected T target;

  private View viewIvExit;
  private View viewTvAwardCount;

  @UiThread
  public AwardCountDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAwardText = Utils.findRequiredViewAsType(source, R.id.tv_award_text, "field 'mTvAwardText'", TextView.class);
    target.mLlAwardTop = Utils.findRequiredViewAsType(source, R.id.ll_award_top, "field 'mLlAwardTop'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // This id is both a field and a click target. It is fetched once as a plain View, cast for the
    // field and kept in viewIvExit for unbind. The text names both uses, so an error for a missing
    // view points at this binding.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'mLlAwardExit' and method 'onClick'");
    // castView fails with a message naming the field if the view is not an ImageView.
    target.mLlAwardExit = Utils.castView(view, R.id.iv_exit, "field 'mLlAwardExit'", ImageView.class);
    viewIvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views reach the same handler, and the fragment tells them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_award_count, "field 'mTvAwardCount' and method 'onClick'");
    target.mTvAwardCount = Utils.castView(view, R.id.tv_award_count, "field 'mTvAwardCount'", TextView.class);
    viewTvAwardCount = view;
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
    // A second unbind finds the target already cleared and throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAwardCount = null;
    target.mTvAwardText = null;
    target.mLlAwardTop = null;
    target.mLlAwardExit = null;
    target.mTvCount = null;

    viewIvExit.setOnClickListener(null);
    viewIvExit = null;
    viewTvAwardCount.setOnClickListener(null);
    viewTvAwardCount = null;

    this.target = null;
  }
}
