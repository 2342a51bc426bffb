/*
 * Wires OpenBoxDialogfragment's views by resource id and routes clicks on the open button to its
 * onClick. unbind reverses this by nulling the fields and removing the click listener.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.treasure.R;

public class OpenBoxDialogfragment_ViewBinding<T extends OpenBoxDialogfragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View view2131493093;

  @UiThread
  public OpenBoxDialogfragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSimpleAward = Utils.findRequiredViewAsType(source, R.id.simple_award, "field 'mSimpleAward'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    view2131493093 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, so a fast double tap calls onClick once.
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
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpleAward = null;
    target.mBtnOpen = null;

    view2131493093.setOnClickListener(null);
    view2131493093 = null;

    this.target = null;
  }
}
