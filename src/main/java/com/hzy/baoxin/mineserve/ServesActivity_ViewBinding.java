/*
 * Binds five views of ServesActivity (four LinearLayouts and the toolbar back ImageView). Each
 * view's clicks go through ButterKnife's DebouncingOnClickListener, which suppresses a click that
 * follows another too quickly, and then to target.onClick. Every clickable view is also kept in a
 * private field of this object. unbind can then remove the listeners after it has nulled the
 * activity's fields, and afterwards clears target so it cannot run twice.
 */
package com.hzy.baoxin.mineserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class ServesActivity_ViewBinding<T extends ServesActivity> implements Unbinder {
  protected T target;

  private View viewLinSevesClickAndCollect;
  private View viewLinSevesFeedback;
  private View viewLinSevesService;
  private View viewIvToolbarCommonBack;
  private View viewLinSevesHelp;

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public ServesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not a
    // LinearLayout. The quoted text names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.lin_seves_click_and_collect, "field 'mLinSevesClickAndCollect' and method 'onClick'");
    target.mLinSevesClickAndCollect = Utils.castView(view, R.id.lin_seves_click_and_collect, "field 'mLinSevesClickAndCollect'", LinearLayout.class);
    viewLinSevesClickAndCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seves_feedback, "field 'mLinSevesFeedback' and method 'onClick'");
    target.mLinSevesFeedback = Utils.castView(view, R.id.lin_seves_feedback, "field 'mLinSevesFeedback'", LinearLayout.class);
    viewLinSevesFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field is named mLinSevesErvice, while the id and the holder field use
    // "service", so a rename has to keep the activity field name in step.
    view = Utils.findRequiredView(source, R.id.lin_seves_service, "field 'mLinSevesErvice' and method 'onClick'");
    target.mLinSevesErvice = Utils.castView(view, R.id.lin_seves_service, "field 'mLinSevesErvice'", LinearLayout.class);
    viewLinSevesService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_common_back, "field 'ivToolbarCommonBack' and method 'onClick'");
    target.ivToolbarCommonBack = Utils.castView(view, R.id.iv_toolbar_common_back, "field 'ivToolbarCommonBack'", ImageView.class);
    viewIvToolbarCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seves_help, "field 'mLinSevesHelp' and method 'onClick'");
    target.mLinSevesHelp = Utils.castView(view, R.id.lin_seves_help, "field 'mLinSevesHelp'", LinearLayout.class);
    viewLinSevesHelp = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinSevesErvice = null;
    target.mLinSevesFeedback = null;
    target.mLinSevesClickAndCollect = null;
    target.ivToolbarCommonBack = null;
    target.mLinSevesHelp = null;

    // The listeners are removed through the views stored here because the activity fields were
    // nulled just above. Removing them releases the listeners' hold on target.
    viewLinSevesClickAndCollect.setOnClickListener(null);
    viewLinSevesClickAndCollect = null;
    viewLinSevesFeedback.setOnClickListener(null);
    viewLinSevesFeedback = null;
    viewLinSevesService.setOnClickListener(null);
    viewLinSevesService = null;
    viewIvToolbarCommonBack.setOnClickListener(null);
    viewIvToolbarCommonBack = null;
    viewLinSevesHelp.setOnClickListener(null);
    viewLinSevesHelp = null;

    this.target = null;
  }
}
