/*
 * Binds three views of RchangeAgreeActivity: a TextView with no click handling, and an ImageView
 * and a Button whose debounced clicks go to target.onClick. Only the two clickable views are also
 * held in this object's fields, since unbind needs them to remove their listeners. The TextView is
 * only nulled on the activity.
 */
package com.hzy.baoxin.rechange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class RchangeAgreeActivity_ViewBinding<T extends RchangeAgreeActivity> implements Unbinder {
  protected T target;

  private View viewIvRechangeAgree;
  private View viewBtnRechangeNext;

  @UiThread
  public RchangeAgreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This lookup checks id and type in one step and keeps no view reference, because nothing is
    // attached to it.
    target.mRechangeAgreeFrist = Utils.findRequiredViewAsType(source, R.id.rechange_agree_frist, "field 'mRechangeAgreeFrist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rechange_agree, "field 'mIvRechangeAgree' and method 'onClick'");
    target.mIvRechangeAgree = Utils.castView(view, R.id.iv_rechange_agree, "field 'mIvRechangeAgree'", ImageView.class);
    viewIvRechangeAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one dispatch, so onClick must branch on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rechange_next, "field 'mBtnRechangeNext' and method 'onClick'");
    target.mBtnRechangeNext = Utils.castView(view, R.id.btn_rechange_next, "field 'mBtnRechangeNext'", Button.class);
    viewBtnRechangeNext = view;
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
    // A second unbind throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRechangeAgree = null;
    target.mBtnRechangeNext = null;
    target.mRechangeAgreeFrist = null;

    // Listener removal goes through the stored views, since the activity's fields are already null
    // at this point.
    viewIvRechangeAgree.setOnClickListener(null);
    viewIvRechangeAgree = null;
    viewBtnRechangeNext.setOnClickListener(null);
    viewBtnRechangeNext = null;

    this.target = null;
  }
}
