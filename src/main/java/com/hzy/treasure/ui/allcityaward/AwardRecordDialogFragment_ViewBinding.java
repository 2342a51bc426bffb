/*
 * Binds the award record dialog to an AwardRecordDialogFragment. It stores the RecyclerView field
 * and wires the exit view to the fragment's no-argument onClick. unbind clears both and throws if
 * repeated.
 */
package com.hzy.treasure.ui.allcityaward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.treasure.R;

public class AwardRecordDialogFragment_ViewBinding<T extends AwardRecordDialogFragment> implements Unbinder {
  protected T target;

  private View viewIvExit;

  @UiThread
  public AwardRecordDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The exit view is not a field on the fragment; it is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    viewIvExit = view;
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
    // A null target means the bindings were already cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    viewIvExit.setOnClickListener(null);
    viewIvExit = null;

    this.target = null;
  }
}
