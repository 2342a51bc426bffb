/*
 * Binds HomeFragment1's seven annotated view fields from the inflated layout and clears them
 * again. The constructor looks each view up by id and casts it, and Utils.findRequiredViewAsType
 * throws if a required view is absent. unbind nulls the same fields so the fragment no longer
 * holds its views, and drops target so that a second unbind fails.
 */
package com.hzy.baoxin.main.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class HomeFragment1_ViewBinding<T extends HomeFragment1> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment1_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names only label the error message when a view is missing or of the
        // wrong type.
        target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", ImageView.class);
        target.mClToolbarEdit = Utils.findRequiredViewAsType(source, R.id.cl_toolbar_edit, "field 'mClToolbarEdit'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLltoolbaredit = Utils.findRequiredViewAsType(source, R.id.lin_toolbar_edit, "field 'mLltoolbaredit'", LinearLayout.class);
        target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
        target.spingHomeView = Utils.findRequiredViewAsType(source, R.id.sping_home_view, "field 'spingHomeView'", SpringView.class);
        target.stateHomeLayout = Utils.findRequiredViewAsType(source, R.id.state_home_layout, "field 'stateHomeLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvToolbarRightText = null;
        target.mClToolbarEdit = null;
        target.mRecyclerView = null;
        target.mLltoolbaredit = null;
        target.mIvToolbarCommonBack = null;
        target.spingHomeView = null;
        target.stateHomeLayout = null;

        this.target = null;
    }
}
