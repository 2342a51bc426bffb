/*
 * Connects PersonalInfoActivity's annotated fields to views in the inflated layout and routes
 * clicks on six rows to the activity's single onClick. The constructor looks up each view by id
 * and casts it to the field's type. For each clickable row it also keeps the view in its own field
 * and attaches a debouncing listener. unbind later clears every target field, detaches those
 * listeners and drops the target, so it must follow construction and may run only once.
 */
package com.hzy.baoxin.main.member.other.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;

/**
 * The type parameter lets the binding serve PersonalInfoActivity or a subclass of it.
 */
public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Each of these six fields keeps one clickable row so unbind can remove its listener:
     * view2131624613 is the head row, view2131624615 the name row, view2131624617 the sex row,
     * view2131624619 the birthday row, view2131624621 the phone row and view2131624623 the address
     * row.
     */
    private View view2131624613;
    private View view2131624615;
    private View view2131624617;
    private View view2131624619;
    private View view2131624621;
    private View view2131624623;

    @UiThread
    public PersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable row: it is found once, cast into the target field, then kept
        // in its own field for unbind.
        View view;
        target.mSimplePersonalAccountHead = Utils.findRequiredViewAsType(source, R.id.simple_personal_account_head, "field 'mSimplePersonalAccountHead'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_select_head, "field 'mLlPersonalSelectHead' and method 'onClick'");
        target.mLlPersonalSelectHead = Utils.castView(view, R.id.ll_personal_select_head, "field 'mLlPersonalSelectHead'", LinearLayout.class);
        view2131624613 = view;
        // DebouncingOnClickListener drops further clicks on any of these listeners until the main
        // thread has handled the current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row calls the activity's one onClick, which switches on the view id.
                target.onClick(p0);
            }
        });
        target.mTvPersonalAccountName = Utils.findRequiredViewAsType(source, R.id.tv_personal_account_name, "field 'mTvPersonalAccountName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_account_name, "field 'mLlPersonalAccountName' and method 'onClick'");
        target.mLlPersonalAccountName = Utils.castView(view, R.id.ll_personal_account_name, "field 'mLlPersonalAccountName'", LinearLayout.class);
        view2131624615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPersonalAccountSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_account_sex, "field 'mTvPersonalAccountSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_account_sex, "field 'mLlPersonalAccountSex' and method 'onClick'");
        target.mLlPersonalAccountSex = Utils.castView(view, R.id.ll_personal_account_sex, "field 'mLlPersonalAccountSex'", LinearLayout.class);
        view2131624617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSlPersonalContent = Utils.findRequiredViewAsType(source, R.id.sl_personal_content, "field 'mSlPersonalContent'", StateLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_change_phone, "field 'mLlPersonalChangePhone' and method 'onClick'");
        target.mLlPersonalChangePhone = Utils.castView(view, R.id.ll_personal_change_phone, "field 'mLlPersonalChangePhone'", LinearLayout.class);
        view2131624621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'mTvPersonalPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_account_address, "field 'mLlPersonalAccountAddress' and method 'onClick'");
        target.mLlPersonalAccountAddress = Utils.castView(view, R.id.ll_personal_account_address, "field 'mLlPersonalAccountAddress'", RelativeLayout.class);
        view2131624623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound like the other rows, but the activity replaces this listener once its date picker
        // is first built; unbind clears whichever listener is set at that time.
        view = Utils.findRequiredView(source, R.id.ll_personal_account_birthday, "field 'mLlPersonalAccountBirthday' and method 'onClick'");
        target.mLlPersonalAccountBirthday = Utils.castView(view, R.id.ll_personal_account_birthday, "field 'mLlPersonalAccountBirthday'", LinearLayout.class);
        view2131624619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPersonalAccountBirthday = Utils.findRequiredViewAsType(source, R.id.tv_personal_account_birthday, "field 'mTvPersonalAccountBirthday'", TextView.class);
        // The address text is a plain lookup with no listener.
        target.tvPersonalAccountAddress = Utils.findRequiredViewAsType(source, R.id.tv_personal_account_address, "field 'tvPersonalAccountAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails fast because target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSimplePersonalAccountHead = null;
        target.mLlPersonalSelectHead = null;
        target.mTvPersonalAccountName = null;
        target.mLlPersonalAccountName = null;
        target.mTvPersonalAccountSex = null;
        target.mLlPersonalAccountSex = null;
        target.mSlPersonalContent = null;
        target.mLlPersonalChangePhone = null;
        target.mTvPersonalPhone = null;
        target.mLlPersonalAccountAddress = null;
        target.mLlPersonalAccountBirthday = null;
        target.mTvPersonalAccountBirthday = null;
        target.tvPersonalAccountAddress = null;

        // Listeners are removed through the stored views, not the target fields, because those
        // fields were set to null just above.
        view2131624613.setOnClickListener(null);
        view2131624613 = null;
        view2131624615.setOnClickListener(null);
        view2131624615 = null;
        view2131624617.setOnClickListener(null);
        view2131624617 = null;
        view2131624621.setOnClickListener(null);
        view2131624621 = null;
        view2131624623.setOnClickListener(null);
        view2131624623 = null;
        view2131624619.setOnClickListener(null);
        view2131624619 = null;

        this.target = null;
    }
}
