/*
 * Connects AnnouncementActivity's three @BindView fields to views in ButterKnife's Unbinder form:
 * the constructor finds each view by id under the given root and assigns it to the activity, and
 * unbind sets those fields back to null. findRequiredViewAsType throws when a view is missing or
 * of another type.
 */
package com.hzy.baoxin.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class AnnouncementActivity_ViewBinding<T extends AnnouncementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnnouncementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWbAnnouncement = Utils.findRequiredViewAsType(source, R.id.wb_announcement, "field 'mWbAnnouncement'", WebView.class);
    target.mPbAnnouncement = Utils.findRequiredViewAsType(source, R.id.pb_announcement, "field 'mPbAnnouncement'", ProgressBar.class);
    target.mTvAnnouncementEmpty = Utils.findRequiredViewAsType(source, R.id.tv_announcement_empty, "field 'mTvAnnouncementEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWbAnnouncement = null;
    target.mPbAnnouncement = null;
    target.mTvAnnouncementEmpty = null;

    this.target = null;
  }
}
