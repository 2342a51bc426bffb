/*
 * Binds HomeMessageActivity's two clickable rows and sends their clicks to the activity's
 * onClick(View), which must tell them apart by id. Each row is also saved in a field here so
 * unbind can remove its listener after the activity's fields are nulled.
 */
package com.hzy.baoxin.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class HomeMessageActivity_ViewBinding<T extends HomeMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, because the activity's own fields are null by the time the listeners are
   * removed.
   */
  private View viewLlHomemessageSeves;
  private View viewLinHomemessage;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  @UiThread
  public HomeMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field and method, if the id is missing; the cast on the next line
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_homemessage_seves, "field 'mLlHomemessageSeves' and method 'onClick'");
    target.mLlHomemessageSeves = Utils.castView(view, R.id.ll_homemessage_seves, "field 'mLlHomemessageSeves'", LinearLayout.class);
    viewLlHomemessageSeves = view;
    // The debouncing listener drops further clicks on any debounced view until a reset posted to
    // the main thread has run, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_homemessage, "field 'mLinHomemessage' and method 'onClick'");
    target.mLinHomemessage = Utils.castView(view, R.id.lin_homemessage, "field 'mLinHomemessage'", LinearLayout.class);
    viewLinHomemessage = view;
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

    target.mLlHomemessageSeves = null;
    target.mLinHomemessage = null;

    // Removing the listeners releases the activity they captured.
    viewLlHomemessageSeves.setOnClickListener(null);
    viewLlHomemessageSeves = null;
    viewLinHomemessage.setOnClickListener(null);
    viewLinHomemessage = null;

    // Cleared last, so a repeat unbind throws at the check above before it reaches the nulled
    // saved views.
    this.target = null;
  }
}
