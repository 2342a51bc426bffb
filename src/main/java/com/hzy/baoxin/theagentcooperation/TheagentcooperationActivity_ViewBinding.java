/*
 * Connects the dealer-cooperation screen's layout to its activity. The constructor finds each
 * required view by id under the source root and assigns it to the activity's field. The agency and
 * dealer rows also get debouncing click listeners that forward to the activity's onClick. unbind
 * clears every field, detaches those two listeners and drops the target, so it must follow the
 * constructor and can run only once.
 */
package com.hzy.baoxin.theagentcooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.baoxin.R;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

public class TheagentcooperationActivity_ViewBinding<T extends TheagentcooperationActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable rows are also kept here, so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View mLinAgencyView;

  private View mLinDealerView;

  @UiThread
  public TheagentcooperationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is not in the layout, so a mismatched layout fails in the
    // constructor; the quoted text only names the field in that error.
    target.mRecyTheagentcooperationright = Utils.findRequiredViewAsType(source, R.id.recy_theagentcooperation_right, "field 'mRecyTheagentcooperationright'", RecyclerView.class);
    target.mTvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'mTvAgency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_agency, "field 'mLinAgency' and method 'onClick'");
    target.mLinAgency = Utils.castView(view, R.id.lin_agency, "field 'mLinAgency'", LinearLayout.class);
    mLinAgencyView = view;
    // The debouncing listener filters out quick repeated taps, so a burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'mTvDealer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dealer, "field 'mLinDealer' and method 'onClick'");
    target.mLinDealer = Utils.castView(view, R.id.lin_dealer, "field 'mLinDealer'", LinearLayout.class);
    mLinDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left list, its SpringView and its state layout are bound as fields only; the activity
    // attaches their listeners itself in init.
    target.recyTheagentcooperationLeft = Utils.findRequiredViewAsType(source, R.id.recy_theagentcooperation_left, "field 'recyTheagentcooperationLeft'", RecyclerView.class);
    target.spingTheagentcooperationLeftView = Utils.findRequiredViewAsType(source, R.id.sping_theagentcooperation_left_view, "field 'spingTheagentcooperationLeftView'", SpringView.class);
    target.stateTheagentcooperationLeftLayout = Utils.findRequiredViewAsType(source, R.id.state_theagentcooperation_left_layout, "field 'stateTheagentcooperationLeftLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, before it touches fields or listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyTheagentcooperationright = null;
    target.mTvAgency = null;
    target.mLinAgency = null;
    target.mTvDealer = null;
    target.mLinDealer = null;
    target.recyTheagentcooperationLeft = null;
    target.spingTheagentcooperationLeftView = null;
    target.stateTheagentcooperationLeftLayout = null;

    // Listeners are removed through the private copies, because the activity's fields were cleared
    // just above.
    mLinAgencyView.setOnClickListener(null);
    mLinAgencyView = null;
    mLinDealerView.setOnClickListener(null);
    mLinDealerView = null;

    this.target = null;
  }
}
