/*
 * Looks up the four views BaoxindynamicActivity declares with BindView and assigns them to its
 * fields. No click handlers are wired here. unbind only nulls those fields and throws if it is
 * called after the bindings are already cleared.
 */
package com.hzy.baoxin.main.community;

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

public class BaoxindynamicActivity_ViewBinding<T extends BaoxindynamicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaoxindynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyBaoxindynami = Utils.findRequiredViewAsType(source, R.id.recy_baoxindynami, "field 'mRecyBaoxindynami'", RecyclerView.class);
    target.spingPostcatView = Utils.findRequiredViewAsType(source, R.id.sping_postcat_view, "field 'spingPostcatView'", SpringView.class);
    target.statePostcatLayout = Utils.findRequiredViewAsType(source, R.id.state_postcat_layout, "field 'statePostcatLayout'", StateLayout.class);
    target.tvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'tvToolbarCommonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyBaoxindynami = null;
    target.spingPostcatView = null;
    target.statePostcatLayout = null;
    target.tvToolbarCommonTitle = null;

    this.target = null;
  }
}
