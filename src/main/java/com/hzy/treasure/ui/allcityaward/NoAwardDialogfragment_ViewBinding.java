/*
 * Links the btn_box_enter view of NoAwardDialogfragment to its onClick method, and undoes that
 * link on unbind.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.treasure.R;

public class NoAwardDialogfragment_ViewBinding<T extends NoAwardDialogfragment> implements Unbinder {
  protected T target;

  private View view2131493099;

  @UiThread
  public NoAwardDialogfragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_box_enter, "method 'onClick'");
    view2131493099 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling target.onClick.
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
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops the reference to target held inside the anonymous listener.
    view2131493099.setOnClickListener(null);
    view2131493099 = null;

    this.target = null;
  }
}
