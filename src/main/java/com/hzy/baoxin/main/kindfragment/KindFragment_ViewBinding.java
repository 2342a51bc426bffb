/*
 * Fills KindFragment's @BindView fields from a root view and clears them again. The constructor
 * finds each id in the source view and casts it to the field's type. unbind sets every field and
 * the stored target to null, and a second call to unbind throws IllegalStateException.
 */
package com.hzy.baoxin.main.kindfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

public class KindFragment_ViewBinding<T extends KindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public KindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mClToolbarEdit = Utils.findRequiredViewAsType(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'", ClearEditText.class);
    target.mLinToolbarEdit = Utils.findRequiredViewAsType(source, R.id.lin_toolbar_edit1, "field 'mLinToolbarEdit'", LinearLayout.class);
    target.mRecyclerKindLeft = Utils.findRequiredViewAsType(source, R.id.recycler_kind_left, "field 'mRecyclerKindLeft'", RecyclerView.class);
    target.mRecyclerKindRightContent = Utils.findRequiredViewAsType(source, R.id.recycler_kind_right_content, "field 'mRecyclerKindRightContent'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    // tv_toolbar_right_text is bound as an ImageView, matching the field's declared type.
    target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, which makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClToolbarEdit = null;
    target.mLinToolbarEdit = null;
    target.mRecyclerKindLeft = null;
    target.mRecyclerKindRightContent = null;
    target.mStateLayout = null;
    target.mIvToolbarCommonBack = null;
    target.mTvToolbarRightText = null;

    this.target = null;
  }
}
