/*
 * Connects AddAddressActivity's layout views to its fields and sends clicks on the region row,
 * default row and submit button to its onClick. The constructor looks up each view by id, casts it
 * to the field's type and, for the three clickable views, keeps a reference so that unbind can
 * detach the listener later. unbind then clears every field and listener and may be called only
 * once.
 */
package com.hzy.baoxin.mineaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from each clickable view.
     */
    private View view2131624348;
    private View view2131624351;
    private View view2131624353;

    @UiThread
    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEdtAddressReceiver = Utils.findRequiredViewAsType(source, R.id.edt_address_receiver, "field 'mEdtAddressReceiver'", EditText.class);
        target.mEdtAddressPhone = Utils.findRequiredViewAsType(source, R.id.edt_address_phone, "field 'mEdtAddressPhone'", EditText.class);
        target.mTvAddressState = Utils.findRequiredViewAsType(source, R.id.tv_address_state, "field 'mTvAddressState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_addresss_state, "field 'mLlAddresssState' and method 'onClick'");
        target.mLlAddresssState = Utils.castView(view, R.id.ll_addresss_state, "field 'mLlAddresssState'", LinearLayout.class);
        view2131624348 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before passing them to the
        // activity's onClick, so a quick double tap on submit does not send the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'mEdtAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_address_default, "field 'mLlAddressDefault' and method 'onClick'");
        target.mLlAddressDefault = Utils.castView(view, R.id.ll_address_default, "field 'mLlAddressDefault'", LinearLayout.class);
        view2131624351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_address_enter, "field 'mBtnAddressEnter' and method 'onClick'");
        target.mBtnAddressEnter = Utils.castView(view, R.id.btn_address_enter, "field 'mBtnAddressEnter'", Button.class);
        view2131624353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvAddAddressDefault = Utils.findRequiredViewAsType(source, R.id.iv_add_address_default, "field 'mIvAddAddressDefault'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, since the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdtAddressReceiver = null;
        target.mEdtAddressPhone = null;
        target.mTvAddressState = null;
        target.mLlAddresssState = null;
        target.mEdtAddressDetail = null;
        target.mLlAddressDefault = null;
        target.mBtnAddressEnter = null;
        target.mIvAddAddressDefault = null;

        // Listeners are removed from the views themselves, because the views can outlive this
        // binding and would otherwise keep the activity reachable.
        view2131624348.setOnClickListener(null);
        view2131624348 = null;
        view2131624351.setOnClickListener(null);
        view2131624351 = null;
        view2131624353.setOnClickListener(null);
        view2131624353 = null;

        this.target = null;
    }
}
