/*
 * Wires PublishpostActivity's annotated fields to views looked up in the source view, and routes
 * clicks on the toolbar text and the label row to target.onClick. The constructor performs all
 * lookups, and unbind reverses them by nulling the fields and detaching both click listeners. Any
 * required id missing from the layout makes construction throw, with a message naming the field.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.GridView4ScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PublishpostActivity_ViewBinding<T extends PublishpostActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the clickable views after the target's fields have been nulled.
   */
  private View tvToolbarRightTextView;

  private View ivAddlabelView;

  @UiThread
  public PublishpostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: it is assigned to the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = Utils.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    tvToolbarRightTextView = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so a double tap on the publish text
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This call finds the view and casts it to GridView4ScrollView in one step, throwing if it is
    // missing or of another type.
    target.mGvEvaluateImg = Utils.findRequiredViewAsType(source, R.id.gv_evaluate_img, "field 'mGvEvaluateImg'", GridView4ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_addlabel, "field 'mIvAddlabel' and method 'onClick'");
    target.mIvAddlabel = Utils.castView(view, R.id.iv_addlabel, "field 'mIvAddlabel'", LinearLayout.class);
    ivAddlabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlowlayoutPublishpost = Utils.findRequiredViewAsType(source, R.id.flowlayout_publishpost, "field 'mFlowlayoutPublishpost'", TagFlowLayout.class);
    target.mEditPublishpostTitle = Utils.findRequiredViewAsType(source, R.id.edit_publishpost_title, "field 'mEditPublishpostTitle'", EditText.class);
    target.mEditPublishpostContent = Utils.findRequiredViewAsType(source, R.id.edit_publishpost_content, "field 'mEditPublishpostContent'", EditText.class);
    target.mTagPublishpostLabel = Utils.findRequiredViewAsType(source, R.id.tag_publishpost_label, "field 'mTagPublishpostLabel'", TagFlowLayout.class);
    target.mTvPublishClassh = Utils.findRequiredViewAsType(source, R.id.tv_publish_classh, "field 'mTvPublishClassh'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarRightText = null;
    target.mGvEvaluateImg = null;
    target.mIvAddlabel = null;
    target.mFlowlayoutPublishpost = null;
    target.mEditPublishpostTitle = null;
    target.mEditPublishpostContent = null;
    target.mTagPublishpostLabel = null;
    target.mTvPublishClassh = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    tvToolbarRightTextView.setOnClickListener(null);
    tvToolbarRightTextView = null;

    ivAddlabelView.setOnClickListener(null);
    ivAddlabelView = null;


    this.target = null;
  }
}
