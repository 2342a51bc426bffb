/*
 * Binds the shop car fragment's views to its fields and sends clicks on three of them to the
 * fragment's single onClick handler, then undoes all of it on unbind. The constructor looks up
 * each view by id in the source view, casts it to the field's type and stores it on the target. It
 * also keeps the three clickable views in this object's own fields so unbind can detach their
 * listeners. unbind must run after the constructor and at most once, because it clears every field
 * it set.
 */
package com.hzy.baoxin.main.shopcarfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class ShopCarFragment_ViewBinding<T extends ShopCarFragment> implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * Holds the enter button so unbind can remove its listener; the two view fields below do the
   * same for the select row and the toolbar right text.
   */
  private View view2131624946;

  private View view2131624943;

  private View view2131624638;

  @UiThread
  public ShopCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view has another type, the lookup throws an
    // exception naming the field, so a layout change that these lines do not follow fails at bind
    // time.
    target.mRecyclerShopCar = Utils.findRequiredViewAsType(source, R.id.recycler_shop_car, "field 'mRecyclerShopCar'", RecyclerView.class);
    target.mSpingView = Utils.findRequiredViewAsType(source, R.id.sping_view, "field 'mSpingView'", SpringView.class);
    target.mTvShopcarPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_price, "field 'mTvShopcarPrice'", TextView.class);
    // For clickable views the lookup and the cast are split, so one View reference can be cast
    // into the field and also receive the listener.
    View view = Utils.findRequiredView(source, R.id.btn_shopcar_enter, "field 'mBtnShopcarEnter' and method 'onClick'");
    target.mBtnShopcarEnter = Utils.castView(view, R.id.btn_shopcar_enter, "field 'mBtnShopcarEnter'", Button.class);
    view2131624946 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so the fragment must tell the views
        // apart by the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
    target.mIvShopCarSelect = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_select, "field 'mIvShopCarSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_car_select, "field 'mRlShopCarSelect' and method 'onClick'");
    target.mRlShopCarSelect = Utils.castView(view, R.id.rl_shop_car_select, "field 'mRlShopCarSelect'", RelativeLayout.class);
    view2131624943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlShopCarBottom = Utils.findRequiredViewAsType(source, R.id.ll_shop_car_bottom, "field 'mLlShopCarBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText' and method 'onClick'");
    target.mTvToolbarRightText = Utils.castView(view, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
    view2131624638 = view;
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
    // A second call finds target already null and throws IllegalStateException instead of failing
    // on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); {
    }

    // Nulling the fields drops the fragment's references to its views, so the old view hierarchy
    // is not held through the fragment.
    target.mRecyclerShopCar = null;
    target.mSpingView = null;
    target.mTvShopcarPrice = null;
    target.mBtnShopcarEnter = null;
    target.mStateLayout = null;
    target.mIvToolbarCommonBack = null;
    target.mTvToolbarCommonTitle = null;
    target.mIvShopCarSelect = null;
    target.mRlShopCarSelect = null;
    target.mLlShopCarBottom = null;
    target.mTvToolbarRightText = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from these views.
    view2131624946.setOnClickListener(null);
    view2131624946 = null;
    view2131624943.setOnClickListener(null);
    view2131624943 = null;
    view2131624638.setOnClickListener(null);
    view2131624638 = null;

    // Cleared last, which makes the guard at the top trip on any later call.
    this.target = null;
  }
}
