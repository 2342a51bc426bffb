/*
 * Connects the views of RechangeApplyActivity's layout to its fields, and sends clicks on seven of
 * those views to the activity's single onClick method; unbind undoes both. The constructor finds
 * each view by id inside source, casts it to the field's declared type and assigns it to the
 * target. For clickable views it also keeps its own reference, so unbind can detach the listener
 * later. The binding is built once and unbound once: a second unbind throws, because the first one
 * clears target.
 */
package com.hzy.baoxin.rechange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.GridView4ScrollView;
import com.hzy.baoxin.view.ListView4ScrollView;

/**
 * T is bounded by RechangeApplyActivity, so the fields and the onClick written here exist on any
 * target, including subclasses of the activity.
 */
public class RechangeApplyActivity_ViewBinding<T extends RechangeApplyActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clickable view, so unbind can still remove that view's
   * listener after the matching target field has been nulled.
   */
  private View view2131624683;

  private View view2131624665;

  private View view2131624668;

  private View view2131624680;

  private View view2131624114;

  private View view2131624109;

  private View view2131624673;

  /**
   * target is final because each anonymous click listener below captures it. Every lookup is
   * required: if an id is absent from source, the Utils call throws IllegalStateException with the
   * field description string in its message. A layout change that drops or retypes a view
   * therefore fails here rather than later with a NullPointerException.
   */
  @UiThread
  public RechangeApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable view: it is looked up once, then cast for the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_rechange_enter, "field 'mBtnRechangeEnter' and method 'onClick'");
    target.mBtnRechangeEnter = Utils.castView(view, R.id.btn_rechange_enter, "field 'mBtnRechangeEnter'", Button.class);
    view2131624683 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // dispatched, so a double tap reaches onClick once. All seven listeners call the same
    // target.onClick, so the activity must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a field and no click handler are found and cast in one call, and they
    // are not kept for unbind.
    target.mIvRechangeFrist = Utils.findRequiredViewAsType(source, R.id.iv_rechange_frist, "field 'mIvRechangeFrist'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rechange_frist, "field 'mLlRechangeFrist' and method 'onClick'");
    target.mLlRechangeFrist = Utils.castView(view, R.id.ll_rechange_frist, "field 'mLlRechangeFrist'", LinearLayout.class);
    view2131624665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRechangeTwice = Utils.findRequiredViewAsType(source, R.id.iv_rechange_twice, "field 'mIvRechangeTwice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rechange_twice, "field 'mLlRechangeTwice' and method 'onClick'");
    target.mLlRechangeTwice = Utils.castView(view, R.id.ll_rechange_twice, "field 'mLlRechangeTwice'", LinearLayout.class);
    view2131624668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRechangeSelectDown = Utils.findRequiredViewAsType(source, R.id.iv_rechange_select_down, "field 'mIvRechangeSelectDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rechange_select_reason, "field 'mLlRechangeSelectReason' and method 'onClick'");
    target.mLlRechangeSelectReason = Utils.castView(view, R.id.ll_rechange_select_reason, "field 'mLlRechangeSelectReason'", LinearLayout.class);
    view2131624680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtRechangePrice = Utils.findRequiredViewAsType(source, R.id.edt_rechange_price, "field 'mEdtRechangePrice'", EditText.class);
    target.mEdtRechangeReason = Utils.findRequiredViewAsType(source, R.id.edt_rechange_reason, "field 'mEdtRechangeReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_rechange_up_load, "field 'mLlRechangeUpLoad' and method 'onClick'");
    target.mLlRechangeUpLoad = Utils.castView(view, R.id.ll_rechange_up_load, "field 'mLlRechangeUpLoad'", LinearLayout.class);
    view2131624114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is checked against GridView4ScrollView, so the layout must declare that class, or a
    // subclass, for this id.
    target.mGvRechangeImg = Utils.findRequiredViewAsType(source, R.id.gv_rechange_img, "field 'mGvRechangeImg'", GridView4ScrollView.class);
    target.mTvRechangeFrist = Utils.findRequiredViewAsType(source, R.id.tv_rechange_frist, "field 'mTvRechangeFrist'", TextView.class);
    target.mTvRechangeTwice = Utils.findRequiredViewAsType(source, R.id.tv_rechange_twice, "field 'mTvRechangeTwice'", TextView.class);
    target.mTvRechangeSelectReason = Utils.findRequiredViewAsType(source, R.id.tv_rechange_select_reason, "field 'mTvRechangeSelectReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rechange_most_price, "field 'mLlRechangeMostPrice' and method 'onClick'");
    target.mLlRechangeMostPrice = Utils.castView(view, R.id.ll_rechange_most_price, "field 'mLlRechangeMostPrice'", LinearLayout.class);
    view2131624109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rechange_select, "field 'mLlRechangeSelect' and method 'onClick'");
    target.mLlRechangeSelect = Utils.castView(view, R.id.ll_rechange_select, "field 'mLlRechangeSelect'", LinearLayout.class);
    view2131624673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRechangeSelect = Utils.findRequiredViewAsType(source, R.id.tv_rechange_select, "field 'mTvRechangeSelect'", TextView.class);
    target.mEcidRechangeAlipay = Utils.findRequiredViewAsType(source, R.id.ecid_rechange_alipay, "field 'mEcidRechangeAlipay'", EditText.class);
    target.mEcidRechangeName = Utils.findRequiredViewAsType(source, R.id.ecid_rechange_name, "field 'mEcidRechangeName'", EditText.class);
    target.mEcidRechangeOfDeposit = Utils.findRequiredViewAsType(source, R.id.ecid_rechange_of_deposit, "field 'mEcidRechangeOfDeposit'", EditText.class);
    target.mEcidRechangeAccountName = Utils.findRequiredViewAsType(source, R.id.ecid_rechange_account_name, "field 'mEcidRechangeAccountName'", EditText.class);
    // mRecyRechange is bound as a ListView4ScrollView, not as a RecyclerView.
    target.mRecyRechange = Utils.findRequiredViewAsType(source, R.id.recy_rechange, "field 'mRecyRechange'", ListView4ScrollView.class);
    target.mTvRechange = Utils.findRequiredViewAsType(source, R.id.tv_rechange, "field 'mTvRechange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the only state checked, so a second call throws before it touches any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRechangeEnter = null;
    target.mIvRechangeFrist = null;
    target.mLlRechangeFrist = null;
    target.mIvRechangeTwice = null;
    target.mLlRechangeTwice = null;
    target.mIvRechangeSelectDown = null;
    target.mLlRechangeSelectReason = null;
    target.mEdtRechangePrice = null;
    target.mEdtRechangeReason = null;
    target.mLlRechangeUpLoad = null;
    target.mGvRechangeImg = null;
    target.mTvRechangeFrist = null;
    target.mTvRechangeTwice = null;
    target.mTvRechangeSelectReason = null;
    target.mLlRechangeMostPrice = null;
    target.mLlRechangeSelect = null;
    target.mTvRechangeSelect = null;
    target.mEcidRechangeAlipay = null;
    target.mEcidRechangeName = null;
    target.mEcidRechangeOfDeposit = null;
    target.mEcidRechangeAccountName = null;
    target.mRecyRechange = null;
    target.mTvRechange = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity after unbind.
    view2131624683.setOnClickListener(null);
    view2131624683 = null;
    view2131624665.setOnClickListener(null);
    view2131624665 = null;
    view2131624668.setOnClickListener(null);
    view2131624668 = null;
    view2131624680.setOnClickListener(null);
    view2131624680 = null;
    view2131624114.setOnClickListener(null);
    view2131624114 = null;
    view2131624109.setOnClickListener(null);
    view2131624109 = null;
    view2131624673.setOnClickListener(null);
    view2131624673 = null;

    // Cleared last, so any later unbind call fails at the guard above.
    this.target = null;
  }
}
