/*
 * Finds the eight views of a SettingActivity in the given root view and stores each in the
 * matching activity field, checking that each exists and has the expected class. No click
 * listeners are attached here; the activity registers itself as listener in its own init. unbind
 * reverses the assignments, nulls the target, and throws if the binding was already released.
 */
package com.hzy.baoxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run one by one, and the first missing or mistyped id throws, leaving the later
    // fields unassigned.
    target.mRelaSettingSafety = Utils.findRequiredViewAsType(source, R.id.rela_setting_safety, "field 'mRelaSettingSafety'", RelativeLayout.class);
    target.mRelaSettingIntroduce = Utils.findRequiredViewAsType(source, R.id.rela_setting_introduce, "field 'mRelaSettingIntroduce'", RelativeLayout.class);
    target.mRelaSettingAbout = Utils.findRequiredViewAsType(source, R.id.rela_setting_about, "field 'mRelaSettingAbout'", RelativeLayout.class);
    target.mRelaSettingVersion = Utils.findRequiredViewAsType(source, R.id.rela_setting_version, "field 'mRelaSettingVersion'", RelativeLayout.class);
    target.mTvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'mTvSettingVersion'", TextView.class);
    target.mRelaSettingCache = Utils.findRequiredViewAsType(source, R.id.rela_setting_cache, "field 'mRelaSettingCache'", RelativeLayout.class);
    target.mTvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'mTvSettingCache'", TextView.class);
    target.mBtnSettingExit = Utils.findRequiredViewAsType(source, R.id.btn_setting_exit, "field 'mBtnSettingExit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the view tree after release.
    target.mRelaSettingSafety = null;
    target.mRelaSettingIntroduce = null;
    target.mRelaSettingAbout = null;
    target.mRelaSettingVersion = null;
    target.mTvSettingVersion = null;
    target.mRelaSettingCache = null;
    target.mTvSettingCache = null;
    target.mBtnSettingExit = null;

    this.target = null;
  }
}
