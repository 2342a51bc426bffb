/*
 * Binds TrackActivity's four view fields from its layout. The constructor finds each required view
 * by id and casts it to the field's type; unbind nulls the same four fields and then the target,
 * so a second unbind throws. Any field added with @BindView in TrackActivity needs matching lines
 * in both methods.
 */
package com.hzy.baoxin.minetrack;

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

public class TrackActivity_ViewBinding<T extends TrackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, naming the field in the
    // message.
    target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
    target.mRecyclerTrack = Utils.findRequiredViewAsType(source, R.id.recycler_track, "field 'mRecyclerTrack'", RecyclerView.class);
    target.spingTrackView = Utils.findRequiredViewAsType(source, R.id.sping_track_view, "field 'spingTrackView'", SpringView.class);
    target.stateTrackLayout = Utils.findRequiredViewAsType(source, R.id.state_track_layout, "field 'stateTrackLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarCommonTitle = null;
    target.mRecyclerTrack = null;
    target.spingTrackView = null;
    target.stateTrackLayout = null;

    this.target = null;
  }
}
