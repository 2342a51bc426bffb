/*
 * Binds a RecyclerView, a return ImageView, an enter Button and a delete TextView for
 * MoneyKindListActivity. The last three forward debounced clicks to target.onClick. unbind nulls
 * all four activity fields and detaches the three listeners through the views stored in this
 * object. It then clears target, so a second call throws.
 */
package com.hzy.baoxin.rechange.addcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class MoneyKindListActivity_ViewBinding<T extends MoneyKindListActivity> implements Unbinder {
  protected T target;

  private View viewIvAddCardReturn;
  private View viewBtnAddCardEnter;
  private View viewTvAddCardDelete;

  @UiThread
  public MoneyKindListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list has no click handler here, so it is looked up and type-checked in one step with no
    // holder field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // This lookup fails on a missing id. The castView call after it fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_card_return, "field 'mIvAddCardReturn' and method 'onClick'");
    target.mIvAddCardReturn = Utils.castView(view, R.id.iv_add_card_return, "field 'mIvAddCardReturn'", ImageView.class);
    viewIvAddCardReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter' and method 'onClick'");
    target.mBtnAddCardEnter = Utils.castView(view, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter'", Button.class);
    viewBtnAddCardEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this dispatch, so onClick must branch on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card_delete, "field 'mTvAddCardDelete' and method 'onClick'");
    target.mTvAddCardDelete = Utils.castView(view, R.id.tv_add_card_delete, "field 'mTvAddCardDelete'", TextView.class);
    viewTvAddCardDelete = view;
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
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAddCardReturn = null;
    target.mRecycler = null;
    target.mTvAddCardDelete = null;
    target.mBtnAddCardEnter = null;

    // The stored views are used to remove the listeners because the activity fields no longer
    // point to them. Removing them releases the captured target.
    viewIvAddCardReturn.setOnClickListener(null);
    viewIvAddCardReturn = null;
    viewBtnAddCardEnter.setOnClickListener(null);
    viewBtnAddCardEnter = null;
    viewTvAddCardDelete.setOnClickListener(null);
    viewTvAddCardDelete = null;

    // Clearing target marks the binding as used and lets the activity be collected.
    this.target = null;
  }
}
