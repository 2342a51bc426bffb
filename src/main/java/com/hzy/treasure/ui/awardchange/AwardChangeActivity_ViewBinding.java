/*
 * Binds the award exchange screen to an AwardChangeActivity. The recycler and the state layout are
 * stored as fields. The in-treasure button is both stored and wired to the no-argument onClick.
 * unbind clears the three fields and the listener, and throws if called twice.
 */
package com.hzy.treasure.ui.awardchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;

public class AwardChangeActivity_ViewBinding<T extends AwardChangeActivity> implements Unbinder {
  protected T target;

  private View viewBtnInTreasure;

  @UiThread
  public AwardChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // One lookup feeds both the field and the click listener, and the text names both uses for
    // error messages.
    view = Utils.findRequiredView(source, R.id.btn_in_treasure, "field 'mBtnInTreasure' and method 'onClick'");
    target.mBtnInTreasure = Utils.castView(view, R.id.btn_in_treasure, "field 'mBtnInTreasure'", Button.class);
    viewBtnInTreasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mStateLayout = null;
    target.mBtnInTreasure = null;

    viewBtnInTreasure.setOnClickListener(null);
    viewBtnInTreasure = null;

    this.target = null;
  }
}
