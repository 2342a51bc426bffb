/*
 * Connects AddlabelActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up the tag layout and the toolbar text view by id, stores them on the target,
 * and routes clicks on the text view to target.onClick. unbind undoes all of this, and calling it
 * a second time throws because target is already null.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddlabelActivity_ViewBinding<T extends AddlabelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131624638;

  @UiThread
  public AddlabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTagAddlabel = Utils.findRequiredViewAsType(source, R.id.tag_addlabel, "field 'mTagAddlabel'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = Utils.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    view2131624638 = view;
    // DebouncingOnClickListener passes clicks on to target.onClick; rapid repeat taps are filtered
    // by the library.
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
    // Guards against a second unbind; the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagAddlabel = null;
    target.mTvToolbarRightText = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131624638.setOnClickListener(null);
    view2131624638 = null;

    this.target = null;
  }
}
