/*
 * Connects WithdrawalinformationActivity's annotated fields to views in the source layout and
 * wires its two click handlers; unbind reverses this. The constructor looks up each required view
 * by id and casts it to the field's type. The add-account row forwards clicks to onClick(View) and
 * the submit button to onClick(), both through debouncing listeners. unbind may run only once: it
 * clears the fields, removes both listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.hzy.baoxin.minepurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class WithdrawalinformationActivity_ViewBinding<T extends WithdrawalinformationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners from the two clickable views.
   */
  private View linAddaccountView;

  private View btnInfoUpView;

  @UiThread
  public WithdrawalinformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.lin_addaccount, "field 'mLinAddaccount' and method 'onClick'");
    target.mLinAddaccount = Utils.castView(view, R.id.lin_addaccount, "field 'mLinAddaccount'", LinearLayout.class);
    linAddaccountView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGvEvaluateImg = Utils.findRequiredViewAsType(source, R.id.gv_evaluate_img, "field 'mGvEvaluateImg'", GridView.class);
    target.mEdtInfoName = Utils.findRequiredViewAsType(source, R.id.edt_info_name, "field 'mEdtInfoName'", EditText.class);
    target.mEdtInfoPersonalNumber = Utils.findRequiredViewAsType(source, R.id.edt_info_personal_number, "field 'mEdtInfoPersonalNumber'", EditText.class);
    target.mGvEvaluateImg2 = Utils.findRequiredViewAsType(source, R.id.gv_evaluate_img2, "field 'mGvEvaluateImg2'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_info_up, "field 'btnInfoUp' and method 'onClick'");
    target.btnInfoUp = Utils.castView(view, R.id.btn_info_up, "field 'btnInfoUp'", Button.class);
    btnInfoUpView = view;
    // Each accepted tap can send a request, so debouncing matters here too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvWithdrawalinformationStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalinformation_status, "field 'mTvWithdrawalinformationStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinAddaccount = null;
    target.mGvEvaluateImg = null;
    target.mEdtInfoName = null;
    target.mEdtInfoPersonalNumber = null;
    target.mGvEvaluateImg2 = null;
    target.btnInfoUp = null;
    target.mTvWithdrawalinformationStatus = null;

    // Listeners are removed before the views are dropped so the views stop calling into the
    // activity.
    linAddaccountView.setOnClickListener(null);
    linAddaccountView = null;
    btnInfoUpView.setOnClickListener(null);
    btnInfoUpView = null;

    this.target = null;
  }
}
