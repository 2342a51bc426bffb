/*
 * Binds the delivery-mode page: a list, two option images, phone and name inputs, a title, a
 * contact block, and four clickable views that all route to the target's single onClick. The
 * constructor keeps each clickable view in its own field so that unbind can remove its listener
 * after clearing the target's fields. All lookups run at once and fail on a missing id or a wrong
 * type, and unbind may run only once.
 */
package com.hzy.baoxin.mineorder.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class ModeofdistributionActivity_ViewBinding<T extends ModeofdistributionActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view; they exist only so unbind can reach the views after the target's
   * fields are nulled.
   */
  private View viewLl1OrderConfrim;
  private View viewLin2OrderConfrim;
  private View viewTvModeofdistrbutionDate;
  private View viewBtnConfirm;

  @UiThread
  public ModeofdistributionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyDistribution = Utils.findRequiredViewAsType(source, R.id.recy_distribution, "field 'mRecyDistribution'", RecyclerView.class);
    target.mIv1OrderConfrim = Utils.findRequiredViewAsType(source, R.id.iv1_orderConfrim, "field 'mIv1OrderConfrim'", ImageView.class);
    target.mIv2OrderConfrim = Utils.findRequiredViewAsType(source, R.id.iv2_orderConfrim, "field 'mIv2OrderConfrim'", ImageView.class);
    target.mEditModeofdistrbutionPhone = Utils.findRequiredViewAsType(source, R.id.edit_modeofdistrbution_phone, "field 'mEditModeofdistrbutionPhone'", EditText.class);
    target.mEditModeofdistrbutionName = Utils.findRequiredViewAsType(source, R.id.edit_modeofdistrbution_name, "field 'mEditModeofdistrbutionName'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLinContactinformation = Utils.findRequiredViewAsType(source, R.id.lin_contactinformation, "field 'mLinContactinformation'", LinearLayout.class);
    // Each clickable view is looked up as a plain View, handed to the target cast to its widget
    // type, kept here, and given its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll1_orderConfrim, "field 'mLl1OrderConfrim' and method 'onClick'");
    target.mLl1OrderConfrim = Utils.castView(view, R.id.ll1_orderConfrim, "field 'mLl1OrderConfrim'", LinearLayout.class);
    viewLl1OrderConfrim = view;
    // Repeat taps are dropped by the debouncing wrapper, and onClick receives the tapped view, so
    // it must tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2_orderConfrim, "field 'mLin2OrderConfrim' and method 'onClick'");
    target.mLin2OrderConfrim = Utils.castView(view, R.id.lin2_orderConfrim, "field 'mLin2OrderConfrim'", LinearLayout.class);
    viewLin2OrderConfrim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date field is a TextView but still clickable, so tapping it goes to the same onClick as
    // the rows and the button.
    view = Utils.findRequiredView(source, R.id.tv_modeofdistrbution_date, "field 'mTextModeofdistrbutionDate' and method 'onClick'");
    target.mTextModeofdistrbutionDate = Utils.castView(view, R.id.tv_modeofdistrbution_date, "field 'mTextModeofdistrbutionDate'", TextView.class);
    viewTvModeofdistrbutionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view is cast to Button; a different view type under this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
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
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyDistribution = null;
    target.mIv1OrderConfrim = null;
    target.mLl1OrderConfrim = null;
    target.mIv2OrderConfrim = null;
    target.mLin2OrderConfrim = null;
    target.mEditModeofdistrbutionPhone = null;
    target.mEditModeofdistrbutionName = null;
    target.mTextModeofdistrbutionDate = null;
    target.mBtnConfirm = null;
    target.mTvTitle = null;
    target.mLinContactinformation = null;

    // Removing each listener drops the anonymous wrapper, which holds the target, from its view.
    viewLl1OrderConfrim.setOnClickListener(null);
    viewLl1OrderConfrim = null;
    viewLin2OrderConfrim.setOnClickListener(null);
    viewLin2OrderConfrim = null;
    viewTvModeofdistrbutionDate.setOnClickListener(null);
    viewTvModeofdistrbutionDate = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
