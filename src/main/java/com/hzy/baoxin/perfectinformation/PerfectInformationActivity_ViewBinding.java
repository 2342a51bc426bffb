/*
 * Connects the activity's @BindView fields and its onClick handler to the inflated layout, in the
 * form Butter Knife binding code takes. The constructor looks up each view by id in source, stores
 * it in the target's field, and gives the three clickable views a debouncing listener that
 * forwards to target.onClick. This object keeps those three views so that unbind() can detach
 * their listeners. unbind() may run only once, and it leaves both the target's fields and this
 * object's references null.
 */
package com.hzy.baoxin.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;

public class PerfectInformationActivity_ViewBinding<T extends PerfectInformationActivity> implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null and uses that null to detect a second call.
   */
  protected T target;

  private View btnPerfectinformationView;

  private View birthdayView;

  private View sexView;

  /**
   * findRequiredView fails if an id is absent from source; the description strings name the field
   * and method for that failure message.
   */
  @UiThread
  public PerfectInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_perfectinformation, "field 'mBtnPerfectinformation' and method 'onClick'");
    target.mBtnPerfectinformation = Utils.castView(view, R.id.btn_perfectinformation, "field 'mBtnPerfectinformation'", Button.class);
    btnPerfectinformationView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the button does not call target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by type only, with no listener, because the name field is not listed in @OnClick.
    target.mEdPerfectinformationName = Utils.findRequiredViewAsType(source, R.id.ed_perfectinformation_name, "field 'mEdPerfectinformationName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_perfectinformation_birthday, "field 'mTvPerfectinformationBirthday' and method 'onClick'");
    target.mTvPerfectinformationBirthday = Utils.castView(view, R.id.tv_perfectinformation_birthday, "field 'mTvPerfectinformationBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfectinformation_sex, "field 'mTvPerfectinformationSex' and method 'onClick'");
    target.mTvPerfectinformationSex = Utils.castView(view, R.id.tv_perfectinformation_sex, "field 'mTvPerfectinformationSex'", TextView.class);
    sexView = view;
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
    // A second unbind() throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnPerfectinformation = null;
    target.mEdPerfectinformationName = null;
    target.mTvPerfectinformationBirthday = null;
    target.mTvPerfectinformationSex = null;

    // Removing the listeners means a view that outlives the binding no longer calls into the
    // activity.
    btnPerfectinformationView.setOnClickListener(null);
    btnPerfectinformationView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sexView.setOnClickListener(null);
    sexView = null;

    this.target = null;
  }
}
