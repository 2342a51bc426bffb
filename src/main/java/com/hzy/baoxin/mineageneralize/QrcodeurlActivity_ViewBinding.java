/*
 * Finds QrcodeurlActivity's QR image, avatar image, nickname TextView and toolbar menu ImageView
 * in the source view and stores them in the activity's fields. Menu clicks go to the activity's
 * onClick through a debouncing listener. unbind nulls every bound field, detaches the listener and
 * drops the target, so a second call throws.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;

public class QrcodeurlActivity_ViewBinding<T extends QrcodeurlActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the menu view so the click listener can be removed during unbind.
   */
  private View view2131624642;

  @UiThread
  public QrcodeurlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSimpQrcoderl = Utils.findRequiredViewAsType(source, R.id.simp_qrcoderl, "field 'mSimpQrcoderl'", SimpleDraweeView.class);
    target.mSimpleQrcoderlFace = Utils.findRequiredViewAsType(source, R.id.simple_qrcoderl_face, "field 'mSimpleQrcoderlFace'", SimpleDraweeView.class);
    target.mSimpQrcoderlName = Utils.findRequiredViewAsType(source, R.id.simp_qrcoderl_name, "field 'mSimpQrcoderlName'", TextView.class);
    // The menu view is looked up untyped first because it backs both the field and the click
    // binding; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_common_menu, "field 'ivToolbarCommonMenu' and method 'onClick'");
    target.ivToolbarCommonMenu = Utils.castView(view, R.id.iv_toolbar_common_menu, "field 'ivToolbarCommonMenu'", ImageView.class);
    view2131624642 = view;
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
    // Fails fast when bindings are already cleared rather than nulling fields of a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpQrcoderl = null;
    target.mSimpleQrcoderlFace = null;
    target.mSimpQrcoderlName = null;
    target.ivToolbarCommonMenu = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    view2131624642.setOnClickListener(null);
    view2131624642 = null;

    this.target = null;
  }
}
