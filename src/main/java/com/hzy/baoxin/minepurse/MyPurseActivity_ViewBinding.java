/*
 * Wires MyPurseActivity's views. The constructor looks up each id in source, checks the view's
 * type and assigns it to the matching target field. It gives the four clickable views a listener
 * that forwards to target.onClick. Those four views are also kept in fields of their own so unbind
 * can detach their listeners. unbind undoes the constructor by clearing every target field and
 * listener, and it can succeed only once per instance.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class MyPurseActivity_ViewBinding<T extends MyPurseActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View topupView;
  private View withdrawdepositView;
  private View withdrawalinformationView;
  private View harvestdetailsView;

  @UiThread
  public MyPurseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from source, so
    // a layout lacking this view cannot bind.
    view = Utils.findRequiredView(source, R.id.btn_mypurse_topup, "field 'mBtnMypurseTopup' and method 'onClick'");
    // castView checks that the found view is a Button and throws with the field description if it
    // is not.
    target.mBtnMypurseTopup = Utils.castView(view, R.id.btn_mypurse_topup, "field 'mBtnMypurseTopup'", Button.class);
    topupView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mypurse_withdrawdeposit, "field 'mBtnMypurseWithdrawdeposit' and method 'onClick'");
    target.mBtnMypurseWithdrawdeposit = Utils.castView(view, R.id.btn_mypurse_withdrawdeposit, "field 'mBtnMypurseWithdrawdeposit'", Button.class);
    withdrawdepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_mypyrse_withdrawalinformation, "field 'mLinMypyrseWithdrawalinformation' and method 'onClick'");
    target.mLinMypyrseWithdrawalinformation = Utils.castView(view, R.id.lin_mypyrse_withdrawalinformation, "field 'mLinMypyrseWithdrawalinformation'", LinearLayout.class);
    withdrawalinformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_harvestdetails, "field 'mLinHarvestdetails' and method 'onClick'");
    target.mLinHarvestdetails = Utils.castView(view, R.id.lin_harvestdetails, "field 'mLinHarvestdetails'", LinearLayout.class);
    harvestdetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMypurseZprice = Utils.findRequiredViewAsType(source, R.id.tv_mypurse_zprice, "field 'mTvMypurseZprice'", TextView.class);
    target.mTvMypurseNprice = Utils.findRequiredViewAsType(source, R.id.tv_mypurse_nprice, "field 'mTvMypurseNprice'", TextView.class);
    target.mTvMypurseZpricetwo = Utils.findRequiredViewAsType(source, R.id.tv_mypurse_zpricetwo, "field 'mTvMypurseZpricetwo'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMypurseZongyj = Utils.findRequiredViewAsType(source, R.id.tv_mypurse_zongyj, "field 'mTvMypurseZongyj'", TextView.class);
    target.mTvMypurseNpriceT = Utils.findRequiredViewAsType(source, R.id.tv_mypurse_nprice_t, "field 'mTvMypurseNpriceT'", TextView.class);
    target.mTvMypurseWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.tv_mypurse_withdraw_deposit, "field 'mTvMypurseWithdrawDeposit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnMypurseTopup = null;
    target.mBtnMypurseWithdrawdeposit = null;
    target.mTvToolbarRightText = null;
    target.mLinMypyrseWithdrawalinformation = null;
    target.mLinHarvestdetails = null;
    target.mTvMypurseZprice = null;
    target.mTvMypurseNprice = null;
    target.mTvMypurseZpricetwo = null;
    target.mTvMoney = null;
    target.mTvMypurseZongyj = null;
    target.mTvMypurseNpriceT = null;
    target.mTvMypurseWithdrawDeposit = null;

    // Listeners are removed before the references are dropped, so a later click on a view still on
    // screen no longer reaches the activity.
    topupView.setOnClickListener(null);
    topupView = null;
    withdrawdepositView.setOnClickListener(null);
    withdrawdepositView = null;
    withdrawalinformationView.setOnClickListener(null);
    withdrawalinformationView = null;
    harvestdetailsView.setOnClickListener(null);
    harvestdetailsView = null;

    this.target = null;
  }
}
