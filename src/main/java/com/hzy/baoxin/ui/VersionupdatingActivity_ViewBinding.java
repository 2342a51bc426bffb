/*
 * Binds a VersionupdatingActivity's text view and button from the given root view and forwards
 * debounced button taps to the activity's onClick(View). unbind clears both fields and detaches
 * the listener, and it can run only once.
 */
package com.hzy.baoxin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class VersionupdatingActivity_ViewBinding<T extends VersionupdatingActivity> implements Unbinder {
  protected T target;

  private View viewBtnVersonupdating;

  @UiThread
  public VersionupdatingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvVesionupdating = Utils.findRequiredViewAsType(source, R.id.tv_vesionupdating, "field 'tvVesionupdating'", TextView.class);
    // Looked up as a plain View first and then cast. A view with this id but the wrong type fails
    // with the field description in the error.
    view = Utils.findRequiredView(source, R.id.btn_versonupdating, "field 'btnVersonupdating' and method 'onClick'");
    target.btnVersonupdating = Utils.castView(view, R.id.btn_versonupdating, "field 'btnVersonupdating'", Button.class);
    viewBtnVersonupdating = view;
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

    target.tvVesionupdating = null;
    target.btnVersonupdating = null;

    // Removing the listener drops its hold on the activity captured in the closure. The button
    // view itself is then released from this binding.
    viewBtnVersonupdating.setOnClickListener(null);
    viewBtnVersonupdating = null;

    this.target = null;
  }
}
