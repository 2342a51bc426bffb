/*
 * Binds PointRewardActivity's views from the inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It then routes clicks on the two
 * header rows to the activity's onClick through debouncing listeners. unbind clears the fields and
 * listeners and can run only once per binding.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PointRewardActivity_ViewBinding<T extends PointRewardActivity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept so unbind can detach their listeners after the activity's
     * fields are set to null.
     */
    private View view2131624227;
    private View view2131624228;

    @UiThread
    public PointRewardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another type, and the
        // message names the field.
        target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
        target.mRecyPointeward = Utils.findRequiredViewAsType(source, R.id.recy_pointeward, "field 'mRecyPointeward'", RecyclerView.class);
        target.mTvToolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTvToolbarRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rela_mypointeward, "field 'mRelaMypointeward' and method 'onClick'");
        target.mRelaMypointeward = Utils.castView(view, R.id.rela_mypointeward, "field 'mRelaMypointeward'", RelativeLayout.class);
        view2131624227 = view;
        // The debouncing listener ignores a click that comes too soon after the previous one
        // before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_record_of_conversion, "field 'mRelaRecordOfConversion' and method 'onClick'");
        target.mRelaRecordOfConversion = Utils.castView(view, R.id.rela_record_of_conversion, "field 'mRelaRecordOfConversion'", RelativeLayout.class);
        view2131624228 = view;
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
        // A second call finds target already null and throws, so each binding unbinds once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvToolbarCommonTitle = null;
        target.mRecyPointeward = null;
        target.mTvToolbarRightText = null;
        target.mRelaMypointeward = null;
        target.mRelaRecordOfConversion = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view2131624227.setOnClickListener(null);
        view2131624227 = null;
        view2131624228.setOnClickListener(null);
        view2131624228 = null;

        this.target = null;
    }
}
