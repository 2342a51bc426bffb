/*
 * Butter Knife binding for HotpostActivity. The constructor looks up the list, the refresh
 * container and the state layout in the given view and assigns them to the activity's fields;
 * unbind() clears them again.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class HotpostActivity_ViewBinding<T extends HotpostActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotpostActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that message.
    target.mRecyHotpost = Utils.findRequiredViewAsType(source, R.id.recy_hotpost, "field 'mRecyHotpost'", RecyclerView.class);
    target.spingHotpostView = Utils.findRequiredViewAsType(source, R.id.sping_hotpost_view, "field 'spingHotpostView'", SpringView.class);
    target.stateHotpostLayout = Utils.findRequiredViewAsType(source, R.id.state_hotpost_layout, "field 'stateHotpostLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyHotpost = null;
    target.spingHotpostView = null;
    target.stateHotpostLayout = null;

    this.target = null;
  }
}
