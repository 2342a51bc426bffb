/*
 * Wires the add-Alipay layout to AddAlipayActivity. The constructor looks up each bound view
 * inside source, stores it in the activity's fields, and routes clicks on the confirm button and
 * the return icon to onClick. unbind undoes this by clearing those fields and detaching both
 * listeners, and it can run only once.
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

public class AddAlipayActivity_ViewBinding<T extends AddAlipayActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the two clickable views so unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    private View view2131624334;
    private View view2131624331;

    @UiThread
    public AddAlipayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the layout lacks the id or the view has another type, so a
        // layout change fails at bind time rather than at first use.
        target.mEdtAddCardName = Utils.findRequiredViewAsType(source, R.id.edt_add_card_name, "field 'mEdtAddCardName'", EditText.class);
        target.mEdtAddCardAccount = Utils.findRequiredViewAsType(source, R.id.edt_add_card_account, "field 'mEdtAddCardAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter' and method 'onClick'");
        target.mBtnAddCardEnter = Utils.castView(view, R.id.btn_add_card_enter, "field 'mBtnAddCardEnter'", Button.class);
        view2131624334 = view;
        // The debouncing listener ignores further clicks until a posted re-enable runs on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActivityAddAlipay = Utils.findRequiredViewAsType(source, R.id.activity_add_alipay, "field 'mActivityAddAlipay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_card_return, "field 'mIvAddCardReturn' and method 'onClick'");
        target.mIvAddCardReturn = Utils.castView(view, R.id.iv_add_card_return, "field 'mIvAddCardReturn'", ImageView.class);
        view2131624331 = view;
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
        // A second call fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdtAddCardName = null;
        target.mEdtAddCardAccount = null;
        target.mBtnAddCardEnter = null;
        target.mActivityAddAlipay = null;
        target.mIvAddCardReturn = null;

        view2131624334.setOnClickListener(null);
        view2131624334 = null;
        view2131624331.setOnClickListener(null);
        view2131624331 = null;

        this.target = null;
    }
}
