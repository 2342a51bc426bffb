/*
 * Binds MythumbupActivity's list, SpringView and StateLayout from a root view, and nulls them on
 * unbind.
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

public class MythumbupActivity_ViewBinding<T extends MythumbupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MythumbupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Construction throws, naming the quoted field, if any of the three ids is missing or has
    // another view type.
    target.mRecyMythumbup = Utils.findRequiredViewAsType(source, R.id.recy_mythumbup, "field 'mRecyMythumbup'", RecyclerView.class);
    target.mSpingThumbupView = Utils.findRequiredViewAsType(source, R.id.sping_thumbup_view, "field 'mSpingThumbupView'", SpringView.class);
    target.mStateThumbupLayout = Utils.findRequiredViewAsType(source, R.id.state_thumbup_layout, "field 'mStateThumbupLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These fields are null after unbind, so the activity must not touch them afterwards.
    target.mRecyMythumbup = null;
    target.mSpingThumbupView = null;
    target.mStateThumbupLayout = null;

    // Cleared last, so a second unbind fails at the null check above.
    this.target = null;
  }
}
