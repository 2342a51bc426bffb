/*
 * Generated Butter Knife binder for AfterapplicationActivity's layout. The constructor looks up
 * each required view by id, stores it in the activity's fields, and routes clicks on the two
 * selector rows and the submit button to the activity's onClick. unbind reverses this: it nulls
 * the fields, detaches the three click listeners and clears target. It must be called at most
 * once, after construction; a second call throws.
 */
package com.hzy.baoxin.rechange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.GridView4ScrollView;

public class AfterapplicationActivity_ViewBinding<T extends AfterapplicationActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners after the
     * activity's own fields are cleared.
     */
    private View viewLlAfterapplicationSelect;
    private View viewLlRechangeSelectReason;
    private View viewBtnAfterapplicationEnter;

    /**
     * Every lookup is required: Butter Knife throws if an id is missing from source or the view is
     * the wrong class, and the quoted field name appears in that error.
     */
    @UiThread
    public AfterapplicationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first, so the same View can be cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_afterapplication_select, "field 'mLlAfterapplicationSelect' and method 'onClick'");
        target.mLlAfterapplicationSelect = Utils.castView(view, R.id.ll_afterapplication_select, "field 'mLlAfterapplicationSelect'", LinearLayout.class);
        viewLlAfterapplicationSelect = view;
        // The debouncing listener drops a click that arrives before an earlier click has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain display and input views are fetched and cast in one step because they need no
        // listener.
        target.mTvRechangeSelectReason = Utils.findRequiredViewAsType(source, R.id.tv_afterapplication_select_reason, "field 'mTvRechangeSelectReason'", TextView.class);
        target.mTvAfterapplicationSelect = Utils.findRequiredViewAsType(source, R.id.tv_afterapplication_select, "field 'mTvAfterapplicationSelect'", TextView.class);
        target.mEcidBankName = Utils.findRequiredViewAsType(source, R.id.ecid_bank_name, "field 'mEcidBankName'", EditText.class);
        target.mEcidBankdeposit = Utils.findRequiredViewAsType(source, R.id.ecid_bank_of_deposit, "field 'mEcidBankdeposit'", EditText.class);
        target.mEcidBankAlipay = Utils.findRequiredViewAsType(source, R.id.ecid_bank_alipay, "field 'mEcidBankAlipay'", EditText.class);
        // The reason row shares the activity's single onClick handler, which tells the three
        // sources apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_afterapplication_select_reason, "field 'mLlRechangeSelectReason' and method 'onClick'");
        target.mLlRechangeSelectReason = Utils.castView(view, R.id.ll_afterapplication_select_reason, "field 'mLlRechangeSelectReason'", LinearLayout.class);
        viewLlRechangeSelectReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGvAfterapplicationImg = Utils.findRequiredViewAsType(source, R.id.gv_afterapplication_img, "field 'mGvAfterapplicationImg'", GridView4ScrollView.class);
        // Submit button, wired like the two rows above.
        view = Utils.findRequiredView(source, R.id.btn_afterapplication_enter, "field 'mBtnAfterapplicationEnter' and method 'onClick'");
        target.mBtnAfterapplicationEnter = Utils.castView(view, R.id.btn_afterapplication_enter, "field 'mBtnAfterapplicationEnter'", Button.class);
        viewBtnAfterapplicationEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtRechangePrice = Utils.findRequiredViewAsType(source, R.id.edt_rechange_price, "field 'mEdtRechangePrice'", EditText.class);
        target.mEdtRechangeReason = Utils.findRequiredViewAsType(source, R.id.edt_rechange_reason, "field 'mEdtRechangeReason'", EditText.class);
        target.mEcidBankAccountName = Utils.findRequiredViewAsType(source, R.id.ecid_bank_account_name, "field 'mEcidBankAccountName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the inflated views.
        target.mLlAfterapplicationSelect = null;
        target.mTvRechangeSelectReason = null;
        target.mTvAfterapplicationSelect = null;
        target.mEcidBankName = null;
        target.mEcidBankdeposit = null;
        target.mEcidBankAlipay = null;
        target.mLlRechangeSelectReason = null;
        target.mGvAfterapplicationImg = null;
        target.mBtnAfterapplicationEnter = null;
        target.mEdtRechangePrice = null;
        target.mEdtRechangeReason = null;
        target.mEcidBankAccountName = null;

        // Listeners are removed before the views are released, because each listener holds the
        // target.
        viewLlAfterapplicationSelect.setOnClickListener(null);
        viewLlAfterapplicationSelect = null;
        viewLlRechangeSelectReason.setOnClickListener(null);
        viewLlRechangeSelectReason = null;
        viewBtnAfterapplicationEnter.setOnClickListener(null);
        viewBtnAfterapplicationEnter = null;

        // Cleared last, so a later unbind hits the guard above.
        this.target = null;
    }
}
