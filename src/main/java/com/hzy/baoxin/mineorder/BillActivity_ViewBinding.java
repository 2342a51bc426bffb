/*
 * Binds BillActivity's views and click handlers to a layout for Butter Knife. The constructor
 * looks up each annotated view by id and stores it into the activity's field. For clickable views
 * it also keeps a reference and attaches a listener that forwards to the activity's onClick.
 * unbind reverses this by clearing the activity's fields and the stored listeners, and can run
 * only once per binding.
 */
package com.hzy.baoxin.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call fails because of that.
   */
  protected T target;

  /**
   * Holds the toolbar text view so unbind can detach its click listener; each of the other viewNNN
   * fields below does the same for one clickable view.
   */
  private View view2131624639;

  private View view2131624407;

  private View view2131624409;

  private View view2131624417;

  private View view2131624419;

  private View view2131624421;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids
   * makes Butter Knife fail with the quoted field description instead of leaving a null field.
   */
  @UiThread
  public BillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found, cast, remembered and given a listener in that order; the listener
    // is Butter Knife's debouncing listener, which drops a click that follows another one too
    // closely before forwarding it to BillActivity.onClick.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2' and method 'onClick'");
    target.mTvToolbarRightText2 = Utils.castView(view, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2'", TextView.class);
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up, type-checked and assigned; they get no
    // stored reference because there is no listener to remove.
    target.mLlBillPaper = Utils.findRequiredViewAsType(source, R.id.ll_bill_paper, "field 'mLlBillPaper'", LinearLayout.class);
    target.mIvBillPersonal = Utils.findRequiredViewAsType(source, R.id.iv_bill_personal, "field 'mIvBillPersonal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill_personal, "field 'mLlBillPersonal' and method 'onClick'");
    target.mLlBillPersonal = Utils.castView(view, R.id.ll_bill_personal, "field 'mLlBillPersonal'", LinearLayout.class);
    view2131624407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvBillCompany = Utils.findRequiredViewAsType(source, R.id.iv_bill_company, "field 'mIvBillCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill_company, "field 'mLlBillCompany' and method 'onClick'");
    target.mLlBillCompany = Utils.castView(view, R.id.ll_bill_company, "field 'mLlBillCompany'", LinearLayout.class);
    view2131624409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEntBillCompanyName = Utils.findRequiredViewAsType(source, R.id.ent_bill_company_name, "field 'mEntBillCompanyName'", EditText.class);
    target.mLlBillPersonalCompany = Utils.findRequiredViewAsType(source, R.id.ll_bill_personal_company, "field 'mLlBillPersonalCompany'", LinearLayout.class);
    target.mRadioBillVegetable = Utils.findRequiredViewAsType(source, R.id.radio_bill_vegetable, "field 'mRadioBillVegetable'", AppCompatRadioButton.class);
    target.mRadioBillFish = Utils.findRequiredViewAsType(source, R.id.radio_bill_fish, "field 'mRadioBillFish'", AppCompatRadioButton.class);
    target.mRadioBillCard = Utils.findRequiredViewAsType(source, R.id.radio_bill_card, "field 'mRadioBillCard'", AppCompatRadioButton.class);
    // The radio group is only assigned here; its checked-change listener is set by
    // BillActivity.init itself.
    target.mRgBillContent = Utils.findRequiredViewAsType(source, R.id.rg_bill_content, "field 'mRgBillContent'", RadioGroup.class);
    target.mLlBillContentSelect = Utils.findRequiredViewAsType(source, R.id.ll_bill_content_select, "field 'mLlBillContentSelect'", LinearLayout.class);
    target.mIvBillNoBill = Utils.findRequiredViewAsType(source, R.id.iv_bill_no_bill, "field 'mIvBillNoBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill_no_bill, "field 'mLlBillNoBill' and method 'onClick'");
    target.mLlBillNoBill = Utils.castView(view, R.id.ll_bill_no_bill, "field 'mLlBillNoBill'", LinearLayout.class);
    view2131624417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvBillDetail = Utils.findRequiredViewAsType(source, R.id.iv_bill_detail, "field 'mIvBillDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill_detail, "field 'mLlBillDetail' and method 'onClick'");
    target.mLlBillDetail = Utils.castView(view, R.id.ll_bill_detail, "field 'mLlBillDetail'", LinearLayout.class);
    view2131624419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_enter_select, "field 'mBtnBillEnterSelect' and method 'onClick'");
    target.mBtnBillEnterSelect = Utils.castView(view, R.id.btn_bill_enter_select, "field 'mBtnBillEnterSelect'", Button.class);
    view2131624421 = view;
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
    // Guards against a second unbind; after the first call target is null, so calling again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer points at views from this layout.
    target.mTvToolbarRightText2 = null;
    target.mLlBillPaper = null;
    target.mIvBillPersonal = null;
    target.mLlBillPersonal = null;
    target.mIvBillCompany = null;
    target.mLlBillCompany = null;
    target.mEntBillCompanyName = null;
    target.mLlBillPersonalCompany = null;
    target.mRadioBillVegetable = null;
    target.mRadioBillFish = null;
    target.mRadioBillCard = null;
    target.mRgBillContent = null;
    target.mLlBillContentSelect = null;
    target.mIvBillNoBill = null;
    target.mLlBillNoBill = null;
    target.mIvBillDetail = null;
    target.mLlBillDetail = null;
    target.mBtnBillEnterSelect = null;

    // Removes each forwarding listener before dropping the reference, so the views stop calling
    // into the activity.
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624407.setOnClickListener(null);
    view2131624407 = null;
    view2131624409.setOnClickListener(null);
    view2131624409 = null;
    view2131624417.setOnClickListener(null);
    view2131624417 = null;
    view2131624419.setOnClickListener(null);
    view2131624419 = null;
    view2131624421.setOnClickListener(null);
    view2131624421 = null;

    // Cleared last, after the fields and listeners, because the checks above read target through
    // the local copy.
    this.target = null;
  }
}
