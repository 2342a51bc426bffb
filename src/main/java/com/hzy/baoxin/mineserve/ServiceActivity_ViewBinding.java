/*
 * Binds ServiceActivity's two RelativeLayouts and forwards their debounced clicks to
 * target.onClick. Because both views call that one method, it must distinguish them by view id.
 * unbind nulls the activity fields and detaches both listeners through the views kept in
 * viewRelaService and viewRelaService2. It then clears target, so a second call throws.
 */
package com.hzy.baoxin.mineserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  protected T target;

  private View viewRelaService;
  private View viewRelaService2;

  @UiThread
  public ServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps: the first fails on a missing id, the second on a view
    // that is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rela_service, "field 'mRelaService' and method 'onClick'");
    target.mRelaService = Utils.castView(view, R.id.rela_service, "field 'mRelaService'", RelativeLayout.class);
    viewRelaService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_service2, "field 'mRelaService2' and method 'onClick'");
    target.mRelaService2 = Utils.castView(view, R.id.rela_service2, "field 'mRelaService2'", RelativeLayout.class);
    viewRelaService2 = view;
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

    target.mRelaService = null;
    target.mRelaService2 = null;

    // Clearing the listeners drops the anonymous classes that still reference target.
    viewRelaService.setOnClickListener(null);
    viewRelaService = null;
    viewRelaService2.setOnClickListener(null);
    viewRelaService2 = null;

    this.target = null;
  }
}
