/*
 * Binds PlaytourActivity's avatar, name text, amount radio group, amount field and reward button
 * from a root view, and nulls all five on unbind.
 */
package com.hzy.baoxin.main.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;

public class PlaytourActivity_ViewBinding<T extends PlaytourActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlaytourActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The face view must be a SimpleDraweeView, because init calls setImageURI on it; a view of
    // another type makes this cast throw with the quoted field name.
    target.mSimpPlaytourFace = Utils.findRequiredViewAsType(source, R.id.simp_playtour_face, "field 'mSimpPlaytourFace'", SimpleDraweeView.class);
    target.mTvPlaytourName = Utils.findRequiredViewAsType(source, R.id.tv_playtour_name, "field 'mTvPlaytourName'", TextView.class);
    // The group must exist before init, which adds the radio buttons into it at runtime.
    target.mRgPlaytourMoney = Utils.findRequiredViewAsType(source, R.id.rg_playtour_money, "field 'mRgPlaytourMoney'", RadioGroup.class);
    target.mEdtPlaytourMoney = Utils.findRequiredViewAsType(source, R.id.edt_playtour_money, "field 'mEdtPlaytourMoney'", EditText.class);
    target.mBtnPlaytour = Utils.findRequiredViewAsType(source, R.id.btn_playtour, "field 'mBtnPlaytour'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpPlaytourFace = null;
    target.mTvPlaytourName = null;
    target.mRgPlaytourMoney = null;
    target.mEdtPlaytourMoney = null;
    target.mBtnPlaytour = null;

    // Cleared last, so a repeat unbind throws at the check above instead of running again.
    this.target = null;
  }
}
