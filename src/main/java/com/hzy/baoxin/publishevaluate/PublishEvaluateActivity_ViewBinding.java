/*
 * Connects PublishEvaluateActivity's annotated fields to the views in its layout and routes two
 * clicks to it. The constructor looks up each view by id and fails if a view is absent or of the
 * wrong type. It sends the toolbar text's clicks to onClick() and the publish button's clicks to
 * onClick(View), both through debouncing listeners. unbind reverses all of this by clearing fields
 * and listeners, and it may run only once.
 */
package com.hzy.baoxin.publishevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.view.GridView4ScrollView;

public class PublishEvaluateActivity_ViewBinding<T extends PublishEvaluateActivity> implements Unbinder {
  protected T target;

  private View tvToolbarRightTextView;

  private View btnPublishView;

  @UiThread
  public PublishEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing or
    // mistyped.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = Utils.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    tvToolbarRightTextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSimpleEvaluateGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.simple_evaluate_goods_photo, "field 'mSimpleEvaluateGoodsPhoto'", SimpleDraweeView.class);
    target.mEdtEvaluateContent = Utils.findRequiredViewAsType(source, R.id.edt_evaluate_content, "field 'mEdtEvaluateContent'", TextView.class);
    target.mGvEvaluateImg = Utils.findRequiredViewAsType(source, R.id.gv_evaluate_img, "field 'mGvEvaluateImg'", GridView4ScrollView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onClick'");
    target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditEvaluateConten = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_conten, "field 'mEditEvaluateConten'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarRightText = null;
    target.mSimpleEvaluateGoodsPhoto = null;
    target.mEdtEvaluateContent = null;
    target.mGvEvaluateImg = null;
    target.mRatingBar = null;
    target.mBtnPublish = null;
    target.mEditEvaluateConten = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // listener objects.
    tvToolbarRightTextView.setOnClickListener(null);
    tvToolbarRightTextView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;

    this.target = null;
  }
}
