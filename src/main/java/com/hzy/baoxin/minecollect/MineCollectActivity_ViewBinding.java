/*
 * Binds the activity's views from a source view and clears them again on unbind. The constructor
 * looks up each required view by id, failing with a message naming the field when one is missing
 * or of the wrong type. It attaches debounced click listeners on the select-all row and the delete
 * button, both calling the activity's onClick. unbind nulls every bound field, detaches those two
 * listeners and drops the target, so a second call throws.
 */
package com.hzy.baoxin.minecollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MineCollectActivity_ViewBinding<T extends MineCollectActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View rlCollectSelectView;
  private View btnCollectEnterDeleteView;

  @UiThread public MineCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerCollectContent =
        Utils.findRequiredViewAsType(source, R.id.recycler_collect_content, "field 'mRecyclerCollectContent'",
            RecyclerView.class);
    target.mStateCollectLayout =
        Utils.findRequiredViewAsType(source, R.id.state_collect_layout, "field 'mStateCollectLayout'",
            StateLayout.class);
    target.mSpingView = Utils.findRequiredViewAsType(source, R.id.sping_view, "field 'mSpingView'", SpringView.class);
    target.mIvCollectSelect = Utils.findRequiredViewAsType(source, R.id.iv_collect_select, "field 'mIvCollectSelect'",
        ImageView.class);
    View view;
    // findRequiredView followed by castView is used here because the same view serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_collect_select, "field 'mRlCollectSelect' and method 'onClick'");
    target.mRlCollectSelect = Utils.castView(view, R.id.rl_collect_select, "field 'mRlCollectSelect'",
        RelativeLayout.class);
    rlCollectSelectView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.btn_collect_enter_delete, "field 'mBtnCollectEnterDelete' and method " +
            "'onClick'");
    target.mBtnCollectEnterDelete = Utils.castView(view, R.id.btn_collect_enter_delete, "field 'mBtnCollectEnterDelete'"
        , Button.class);
    btnCollectEnterDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCollectBottom =
        Utils.findRequiredViewAsType(source, R.id.ll_collect_bottom, "field 'mLlCollectBottom'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerCollectContent = null;
    target.mStateCollectLayout = null;
    target.mSpingView = null;
    target.mIvCollectSelect = null;
    target.mRlCollectSelect = null;
    target.mBtnCollectEnterDelete = null;
    target.mLlCollectBottom = null;

    // Listeners are cleared so the views no longer hold a reference to the activity.
    rlCollectSelectView.setOnClickListener(null);
    rlCollectSelectView = null;
    btnCollectEnterDeleteView.setOnClickListener(null);
    btnCollectEnterDeleteView = null;

    this.target = null;
  }
}
