/*
 * Connects MineCardFragment's RecyclerView, StateLayout and SpringView fields to the views with
 * matching ids in the source view, and sets them back to null when unbind is called.
 */
package com.hzy.baoxin.minecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MineCardFragment_ViewBinding<T extends MineCardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineCardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or its view has
    // the wrong type.
    target.mRecyclerCardContent = Utils.findRequiredViewAsType(source, R.id.recycler_card_content, "field 'mRecyclerCardContent'", RecyclerView.class);
    target.mStateCardLayout = Utils.findRequiredViewAsType(source, R.id.state_card_layout, "field 'mStateCardLayout'", StateLayout.class);
    target.mSpingView = Utils.findRequiredViewAsType(source, R.id.sping_view, "field 'mSpingView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerCardContent = null;
    target.mStateCardLayout = null;
    target.mSpingView = null;

    this.target = null;
  }
}
