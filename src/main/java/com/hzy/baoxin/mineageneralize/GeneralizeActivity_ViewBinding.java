/*
 * Butter Knife binding for GeneralizeActivity. The constructor resolves each annotated view by id
 * and assigns it to the activity's field. For the four clickable entries it also keeps the view in
 * a private field and attaches a debouncing listener that forwards the click to the activity's
 * onClick. unbind reverses this: it clears every activity field, detaches the four listeners and
 * drops the target, so a second unbind is rejected. The activity must therefore not touch its
 * bound views after unbind.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;

public class GeneralizeActivity_ViewBinding<T extends GeneralizeActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept so unbind can remove their listeners; the activity fields are nulled
   * before that step, so they cannot serve for it.
   */
  private View relaGeneralize2View;

  private View linGeneralizeQrcodeView;

  private View tvGeneralizeMoreView;

  private View relaGeneralizeStatisticsView;

  @UiThread
  public GeneralizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the requested class, naming the field in the message.
    target.mRecyGeneralize = Utils.findRequiredViewAsType(source, R.id.recy_generalize, "field 'mRecyGeneralize'", RecyclerView.class);
    target.mSimpleGeneralizeFace = Utils.findRequiredViewAsType(source, R.id.simple_generalize_face, "field 'mSimpleGeneralizeFace'", SimpleDraweeView.class);
    target.mTvGeneralizeUname = Utils.findRequiredViewAsType(source, R.id.tv_generalize_uname, "field 'mTvGeneralizeUname'", TextView.class);
    target.mTvPromoterNum = Utils.findRequiredViewAsType(source, R.id.tv_promoter_num, "field 'mTvPromoterNum'", TextView.class);
    target.mTvTplType = Utils.findRequiredViewAsType(source, R.id.tv_tpl_type, "field 'mTvTplType'", TextView.class);
    target.mTvRebateTotal = Utils.findRequiredViewAsType(source, R.id.tv_rebate_total, "field 'mTvRebateTotal'", TextView.class);
    target.mTvTurnoverPrice = Utils.findRequiredViewAsType(source, R.id.tv_turnover_price, "field 'mTvTurnoverPrice'", TextView.class);
    target.mTvRegtime = Utils.findRequiredViewAsType(source, R.id.tv_regtime, "field 'mTvRegtime'", TextView.class);
    target.mLinGeneralize = Utils.findRequiredViewAsType(source, R.id.lin_generalize, "field 'mLinGeneralize'", LinearLayout.class);
    // The message names both the field and onClick, because this one lookup serves the field
    // binding and the click binding.
    View view = Utils.findRequiredView(source, R.id.rela_generalize2, "field 'mRelaGeneralize2' and method 'onClick'");
    // castView checks the type separately here because the untyped view is also needed for the
    // listener.
    target.mRelaGeneralize2 = Utils.castView(view, R.id.rela_generalize2, "field 'mRelaGeneralize2'", RelativeLayout.class);
    relaGeneralize2View = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already being handled,
    // so a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for each clickable view; the matching private field keeps
    // each one for unbind.
    view = Utils.findRequiredView(source, R.id.lin_generalize_qrcode, "field 'mLinGeneralizeQrcode' and method 'onClick'");
    target.mLinGeneralizeQrcode = Utils.castView(view, R.id.lin_generalize_qrcode, "field 'mLinGeneralizeQrcode'", LinearLayout.class);
    linGeneralizeQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generalize_more, "field 'mTvGeneralizeMore' and method 'onClick'");
    target.mTvGeneralizeMore = Utils.castView(view, R.id.tv_generalize_more, "field 'mTvGeneralizeMore'", LinearLayout.class);
    tvGeneralizeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_generalize_statistics, "field 'mRelaGeneralizeStatistics' and method 'onClick'");
    target.mRelaGeneralizeStatistics = Utils.castView(view, R.id.rela_generalize_statistics, "field 'mRelaGeneralizeStatistics'", RelativeLayout.class);
    relaGeneralizeStatisticsView = view;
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
    // A null target means unbind already ran, and throwing here makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyGeneralize = null;
    target.mSimpleGeneralizeFace = null;
    target.mTvGeneralizeUname = null;
    target.mTvPromoterNum = null;
    target.mTvTplType = null;
    target.mTvRebateTotal = null;
    target.mTvTurnoverPrice = null;
    target.mTvRegtime = null;
    target.mLinGeneralize = null;
    target.mRelaGeneralize2 = null;
    target.mLinGeneralizeQrcode = null;
    target.mTvGeneralizeMore = null;
    target.mRelaGeneralizeStatistics = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which reference
    // the activity.
    relaGeneralize2View.setOnClickListener(null);
    relaGeneralize2View = null;
    linGeneralizeQrcodeView.setOnClickListener(null);
    linGeneralizeQrcodeView = null;
    tvGeneralizeMoreView.setOnClickListener(null);
    tvGeneralizeMoreView = null;
    relaGeneralizeStatisticsView.setOnClickListener(null);
    relaGeneralizeStatisticsView = null;

    this.target = null;
  }
}
