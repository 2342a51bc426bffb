/*
 * Connects the four views of the RecordofconversionActivity layout to its fields and later clears
 * them. The constructor looks up each view by ID in source and casts it. findRequiredViewAsType
 * throws if a view is missing or has another type, naming the field in the message. unbind nulls
 * the same fields and the target, so a second unbind throws IllegalStateException. Because of
 * @CallSuper, subclasses that override unbind must call it.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class RecordofconversionActivity_ViewBinding<T extends RecordofconversionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordofconversionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyRecordofconversion = Utils.findRequiredViewAsType(source, R.id.recy_recordofconversion, "field 'mRecyRecordofconversion'", RecyclerView.class);
    target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    target.spingRecordofconversionView = Utils.findRequiredViewAsType(source, R.id.sping_recordofconversion_view, "field 'spingRecordofconversionView'", SpringView.class);
    target.stateRecordofconversionLayout = Utils.findRequiredViewAsType(source, R.id.state_recordofconversion_layout, "field 'stateRecordofconversionLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyRecordofconversion = null;
    target.mTvToolbarRightText = null;
    target.spingRecordofconversionView = null;
    target.stateRecordofconversionLayout = null;

    this.target = null;
  }
}
