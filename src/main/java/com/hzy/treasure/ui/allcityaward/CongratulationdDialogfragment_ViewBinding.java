/*
 * Binds the congratulation dialog to a CongratulationdDialogfragment. The box number view is
 * stored on the fragment. The left and right buttons both call onClick(View), so the fragment can
 * branch on the tapped id. unbind clears the field and both listeners; a second call throws.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.treasure.R;

public class CongratulationdDialogfragment_ViewBinding<T extends CongratulationdDialogfragment> implements Unbinder {
  protected T target;

  private View viewBtnBoxLeft;
  private View viewBtnBoxRight;

  @UiThread
  public CongratulationdDialogfragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only a TextView is required here, so a Button in the layout also passes, since Button
    // extends TextView.
    target.mBtnBoxNumber = Utils.findRequiredViewAsType(source, R.id.btn_box_number, "field 'mBtnBoxNumber'", TextView.class);
    // The two buttons are not fields on the fragment; they are kept here only so unbind can detach
    // them.
    view = Utils.findRequiredView(source, R.id.btn_box_left, "method 'onClick'");
    viewBtnBoxLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_box_right, "method 'onClick'");
    viewBtnBoxRight = view;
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
    // The bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBoxNumber = null;

    viewBtnBoxLeft.setOnClickListener(null);
    viewBtnBoxLeft = null;
    viewBtnBoxRight.setOnClickListener(null);
    viewBtnBoxRight = null;

    this.target = null;
  }
}
