/*
 * Binds the award tips dialog to an AwardTipsDialogFragment. The top layout and the content text
 * are stored on the fragment, and the tips button is both stored and wired to the no-argument
 * onClick. unbind nulls the three fields and the listener, and throws when called again.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.treasure.R;

public class AwardTipsDialogFragment_ViewBinding<T extends AwardTipsDialogFragment> implements Unbinder {
  protected T target;

  private View viewBtnAwardTips;

  @UiThread
  public AwardTipsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup requires the view to exist and to be a LinearLayout; otherwise it fails with the
    // quoted field name.
    target.mRlAwardTop = Utils.findRequiredViewAsType(source, R.id.ll_award_top, "field 'mRlAwardTop'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // One lookup serves both the field and the click listener, and the text names both uses for
    // error messages.
    view = Utils.findRequiredView(source, R.id.btn_award_tips, "field 'mBtnAwardTips' and method 'onClick'");
    target.mBtnAwardTips = Utils.castView(view, R.id.btn_award_tips, "field 'mBtnAwardTips'", Button.class);
    viewBtnAwardTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first unbind already nulled the target and the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlAwardTop = null;
    target.mTvContent = null;
    target.mBtnAwardTips = null;

    viewBtnAwardTips.setOnClickListener(null);
    viewBtnAwardTips = null;

    this.target = null;
  }
}
