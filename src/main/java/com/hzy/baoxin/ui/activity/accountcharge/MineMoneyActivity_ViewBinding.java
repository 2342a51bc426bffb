/*
 * Binds MineMoneyActivity to its layout. The toolbar right-hand text and the add button each get a
 * debouncing listener that forwards the tapped view to onClick(View), while the price text is
 * bound for display only. The two clickable views are kept so unbind() can remove their listeners
 * before clearing target. After that, a second unbind throws.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class MineMoneyActivity_ViewBinding<T extends MineMoneyActivity> implements Unbinder {
  protected T target;

  private View view2131624639;

  private View view2131624390;

  @UiThread
  public MineMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar text is looked up in the same source view, so the layout passed in must include
    // the toolbar that holds this id.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2' and method 'onClick'");
    target.mTvToolbarRightText2 = Utils.castView(view, R.id.tv_toolbar_right_text2, "field 'mTvToolbarRightText2'", TextView.class);
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.mTvMineMoneyPrice = Utils.findRequiredViewAsType(source, R.id.tv_mine_money_price, "field 'mTvMineMoneyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd' and method 'onClick'");
    target.mBtnMineMoneyAdd = Utils.castView(view, R.id.btn_mine_money_add, "field 'mBtnMineMoneyAdd'", Button.class);
    view2131624390 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarRightText2 = null;
    target.mTvMineMoneyPrice = null;
    target.mBtnMineMoneyAdd = null;

    // Removing both listeners drops their captured references to the activity.
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624390.setOnClickListener(null);
    view2131624390 = null;

    this.target = null;
  }
}
