/*
 * Wires the add-bank-card layout to AddBankInfoActivity. The constructor finds each bound view in
 * source, assigns the activity's fields, and sends clicks on the return icon and the confirm
 * button to onClick. unbind clears those fields, detaches both listeners and then drops the
 * target, so it runs only once.
 */
package com.hzy.baoxin.rechange.addcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class AddBankInfoActivity_ViewBinding<T extends AddBankInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These two hold the return icon and the confirm button, so unbind can remove their listeners.
     */
    private View view2131624335;
    private View view2131624334;

    @UiThread
    public AddBankInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_bank_return, "field 'mIvAddBankReturn' and method 'onClick'");
        target.mIvAddBankReturn = Utils.castView(view, R.id.iv_add_bank_return, "field 'mIvAddBankReturn'", ImageView.class);
        view2131624335 = view;
        // Debouncing ignores further clicks until a posted re-enable runs on the main thread, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each required lookup throws if the id is missing or the view has another type, so all
        // four input fields must exist in the layout.
        target.mEdtAddCardBankKind = Utils.findRequiredViewAsType(source, R.id.edt_add_card_bank_kind, "field 'mEdtAddCardBankKind'", EditText.class);
        target.mEdtAddCardBaneOpen = Utils.findRequiredViewAsType(source, R.id.edt_add_card_bane_open, "field 'mEdtAddCardBaneOpen'", EditText.class);
        target.mEdtAddCardBankName = Utils.findRequiredViewAsType(source, R.id.edt_add_card_bank_name, "field 'mEdtAddCardBankName'", EditText.class);
        target.mEdtAddCardBankAcccount = Utils.findRequiredViewAsType(source, R.id.edt_add_card_bank_acccount, "field 'mEdtAddCardBankAcccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter' and method 'onClick'");
        target.mBtnAddCardEnter = Utils.castView(view, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter'", Button.class);
        view2131624334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root id is the same one the Alipay screen binds, so this layout must also declare it
        // or binding throws.
        target.mActivityAddAlipay = Utils.findRequiredViewAsType(source, R.id.activity_add_alipay, "field 'mActivityAddAlipay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here rather than on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvAddBankReturn = null;
        target.mEdtAddCardBankKind = null;
        target.mEdtAddCardBaneOpen = null;
        target.mEdtAddCardBankName = null;
        target.mEdtAddCardBankAcccount = null;
        target.mBtnAddCardEnter = null;
        target.mActivityAddAlipay = null;

        view2131624335.setOnClickListener(null);
        view2131624335 = null;
        view2131624334.setOnClickListener(null);
        view2131624334 = null;

        this.target = null;
    }
}
