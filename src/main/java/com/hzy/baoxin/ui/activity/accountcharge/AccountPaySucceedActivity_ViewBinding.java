/*
 * Attaches AccountPaySucceedActivity to its layout. The constructor looks up six views by id;
 * three are display-only and three are clickable. Each clickable view is kept in its own field and
 * gets a debouncing listener that passes the tapped view to the activity's single onClick(View).
 * unbind() nulls the activity's fields, strips the three listeners and clears target, so it can
 * run only once.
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

public class AccountPaySucceedActivity_ViewBinding<T extends AccountPaySucceedActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable view, because unbind needs these exact instances to remove
   * their listeners.
   */
  private View view2131624327;

  private View view2131624328;

  private View view2131624329;

  @UiThread
  public AccountPaySucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView, so
    // a layout mismatch shows up here at bind time rather than later as a null field.
    target.mTvPaySucceedOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_succeed_order, "field 'mTvPaySucceedOrder'", TextView.class);
    target.mTvPaySucceedPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_succeed_price, "field 'mTvPaySucceedPrice'", TextView.class);
    target.mTvPaySucceedKind = Utils.findRequiredViewAsType(source, R.id.tv_pay_succeed_kind, "field 'mTvPaySucceedKind'", TextView.class);
    // Clickable views are first fetched as a plain View, because the listener is set on the View
    // while the field needs the cast type.
    view = Utils.findRequiredView(source, R.id.tv_pay_succeed_detail, "field 'mTvPaySucceedDetail' and method 'onClick'");
    target.mTvPaySucceedDetail = Utils.castView(view, R.id.tv_pay_succeed_detail, "field 'mTvPaySucceedDetail'", TextView.class);
    view2131624327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell which of the three views was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_succeed_go_buy, "field 'mBtnPaySucceedGoBuy' and method 'onClick'");
    target.mBtnPaySucceedGoBuy = Utils.castView(view, R.id.btn_pay_succeed_go_buy, "field 'mBtnPaySucceedGoBuy'", Button.class);
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_succeed_reason, "field 'mTvPaySucceedReason' and method 'onClick'");
    target.mTvPaySucceedReason = Utils.castView(view, R.id.tv_pay_succeed_reason, "field 'mTvPaySucceedReason'", TextView.class);
    view2131624329 = view;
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

    target.mTvPaySucceedOrder = null;
    target.mTvPaySucceedPrice = null;
    target.mTvPaySucceedKind = null;
    target.mTvPaySucceedDetail = null;
    target.mBtnPaySucceedGoBuy = null;
    target.mTvPaySucceedReason = null;

    // Each listener captures the activity, so removing the listeners drops that link along with
    // the view references.
    view2131624327.setOnClickListener(null);
    view2131624327 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;

    this.target = null;
  }
}
