/*
 * Connects a member screen's layout to a MemberFragment and later disconnects it. The constructor
 * finds each view under the given source view by its R.id, casts it to the widget type the
 * fragment expects and stores it in the fragment's field. For clickable views it also keeps its
 * own reference in a view2131624… field and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind may be called once after construction: it nulls every fragment field,
 * removes each listener it set and drops its reference to the fragment.
 */
package com.hzy.baoxin.main.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;

/**
 * T may be MemberFragment or a subclass, so the same binding fills the fields of either.
 */
public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as "already cleared", so this
   * field also guards against a second unbind.
   */
  protected T target;

  /**
   * Each of the sixteen view fields below holds one clickable view found in the constructor.
   * unbind can then remove listeners from exactly the views they were set on, without looking them
   * up again.
   */
  private View view2131624502;

  private View view2131624909;

  private View view2131624910;

  private View view2131624913;

  private View view2131624914;

  private View view2131624898;

  private View view2131624901;

  private View view2131624903;

  private View view2131624906;

  private View view2131624908;

  private View view2131624895;

  private View view2131624911;

  private View view2131624912;

  private View view2131624893;

  private View view2131624891;

  private View view2131624890;

  /**
   * Must run on the UI thread. If any listed id is missing under source, Utils.findRequiredView
   * throws, and the description string is what names the missing field and method in that error.
   */
  @UiThread
  public MemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because this view is needed twice: once as the
    // typed fragment field and once, untyped, for the listener. castView fails if the view is not
    // a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.simple_member_head, "field 'mSimpleMemberHead' and method 'onClick'");
    target.mSimpleMemberHead = Utils.castView(view, R.id.simple_member_head, "field 'mSimpleMemberHead'", SimpleDraweeView.class);
    // Kept here so unbind can clear the listener even after the fragment field has been nulled.
    view2131624502 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click on any
    // such listener has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same target.onClick, which has to tell them apart by the
        // clicked view p0, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_mine_order, "field 'mLlMemberMineOrder' and method 'onClick'");
    target.mLlMemberMineOrder = Utils.castView(view, R.id.ll_member_mine_order, "field 'mLlMemberMineOrder'", LinearLayout.class);
    view2131624909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_mine_evaluate, "field 'mLlMemberMineEvaluate' and method 'onClick'");
    target.mLlMemberMineEvaluate = Utils.castView(view, R.id.ll_member_mine_evaluate, "field 'mLlMemberMineEvaluate'", LinearLayout.class);
    view2131624910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_serve, "field 'mLlMemberServe' and method 'onClick'");
    target.mLlMemberServe = Utils.castView(view, R.id.ll_member_serve, "field 'mLlMemberServe'", LinearLayout.class);
    view2131624913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_setting, "field 'mLlMemberSetting' and method 'onClick'");
    target.mLlMemberSetting = Utils.castView(view, R.id.ll_member_setting, "field 'mLlMemberSetting'", LinearLayout.class);
    view2131624914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname view gets no click handler, so findRequiredViewAsType finds and casts it in one
    // step and no reference is kept here.
    target.mTvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'mTvMemberNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_pay, "field 'mLlMemberPay' and method 'onClick'");
    // This and the next four order-state views are cast to RelativeLayout, unlike the LinearLayout
    // rows above. If the layout declares another type, castView fails while binding instead of
    // when the field is used.
    target.mLlMemberPay = Utils.castView(view, R.id.ll_member_pay, "field 'mLlMemberPay'", RelativeLayout.class);
    view2131624898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_sent, "field 'mLlMemberSent' and method 'onClick'");
    target.mLlMemberSent = Utils.castView(view, R.id.ll_member_sent, "field 'mLlMemberSent'", RelativeLayout.class);
    view2131624901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_receive, "field 'mLlMemberReceive' and method 'onClick'");
    target.mLlMemberReceive = Utils.castView(view, R.id.ll_member_receive, "field 'mLlMemberReceive'", RelativeLayout.class);
    view2131624903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_evaluate, "field 'mLlMemberEvaluate' and method 'onClick'");
    target.mLlMemberEvaluate = Utils.castView(view, R.id.ll_member_evaluate, "field 'mLlMemberEvaluate'", RelativeLayout.class);
    view2131624906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_rechange, "field 'mLlMemberRechange' and method 'onClick'");
    target.mLlMemberRechange = Utils.castView(view, R.id.ll_member_rechange, "field 'mLlMemberRechange'", RelativeLayout.class);
    view2131624908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout with no listener.
    target.mRgpMemberWidget = Utils.findRequiredViewAsType(source, R.id.rgp_member_widget, "field 'mRgpMemberWidget'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_member_personal_card, "field 'mLlMemberPersonalCard' and method 'onClick'");
    target.mLlMemberPersonalCard = Utils.castView(view, R.id.ll_member_personal_card, "field 'mLlMemberPersonalCard'", LinearLayout.class);
    view2131624895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views, including the toolbar back icon, are only stored. Clicks on them are not
    // routed to onClick by this binding.
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mIvToolbarCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_common_back, "field 'mIvToolbarCommonBack'", ImageView.class);
    target.mTvToolbarCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_common_title, "field 'mTvToolbarCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_mine_footprint, "field 'mLlMemberMineFootprint' and method 'onClick'");
    target.mLlMemberMineFootprint = Utils.castView(view, R.id.ll_member_mine_footprint, "field 'mLlMemberMineFootprint'", LinearLayout.class);
    view2131624911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_mine_generalize, "field 'mLlMemberMineGeneralize' and method 'onClick'");
    target.mLlMemberMineGeneralize = Utils.castView(view, R.id.ll_member_mine_generalize, "field 'mLlMemberMineGeneralize'", LinearLayout.class);
    view2131624912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two rows here and below share the lin_ id prefix but are handled exactly like the ll_
    // rows: stored, remembered and routed to onClick.
    view = Utils.findRequiredView(source, R.id.lin_mypurse, "field 'mLinMypurse' and method 'onClick'");
    target.mLinMypurse = Utils.castView(view, R.id.lin_mypurse, "field 'mLinMypurse'", LinearLayout.class);
    view2131624893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myintegral, "field 'mLinMyintegral' and method 'onClick'");
    target.mLinMyintegral = Utils.castView(view, R.id.lin_myintegral, "field 'mLinMyintegral'", LinearLayout.class);
    view2131624891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count and amount text views are display-only, so they are bound without a listener or a
    // kept reference.
    target.mTvNoPayCount = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_count, "field 'mTvNoPayCount'", TextView.class);
    target.mTvWaitSentCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_sent_count, "field 'mTvWaitSentCount'", TextView.class);
    target.mTvReciverCount = Utils.findRequiredViewAsType(source, R.id.tv_reciver_count, "field 'mTvReciverCount'", TextView.class);
    target.mTvRechange = Utils.findRequiredViewAsType(source, R.id.tv_rechange, "field 'mTvRechange'", TextView.class);
    target.mTvMemberPoint = Utils.findRequiredViewAsType(source, R.id.tv_member_point, "field 'mTvMemberPoint'", TextView.class);
    target.mTvMemberAdvance = Utils.findRequiredViewAsType(source, R.id.tv_member_advance, "field 'mTvMemberAdvance'", TextView.class);
    target.tvMemberBounsCount = Utils.findRequiredViewAsType(source, R.id.tv_member_bouns_count, "field 'tvMemberBounsCount'", TextView.class);
    target.tvMemberTypeName = Utils.findRequiredViewAsType(source, R.id.tv_member_type_name, "field 'tvMemberTypeName'", TextView.class);
    // The last clickable view. After the final lookup below, all thirty fragment fields that
    // unbind clears have been set.
    view = Utils.findRequiredView(source, R.id.iv_member_skip, "field 'mIvMemberSkip' and method 'onClick'");
    target.mIvMemberSkip = Utils.castView(view, R.id.iv_member_skip, "field 'mIvMemberSkip'", ImageView.class);
    view2131624890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinMemberTypeName = Utils.findRequiredViewAsType(source, R.id.lin_member_type_name, "field 'mLinMemberTypeName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so the null check and every assignment below act on
    // the same fragment instance.
    T target = this.target;
    // A second unbind, or one after a failed clear, throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the views be collected once the fragment's view is
    // gone, while the fragment itself may live on.
    target.mSimpleMemberHead = null;
    target.mLlMemberMineOrder = null;
    target.mLlMemberMineEvaluate = null;
    target.mLlMemberServe = null;
    target.mLlMemberSetting = null;
    target.mTvMemberNickname = null;
    target.mLlMemberPay = null;
    target.mLlMemberSent = null;
    target.mLlMemberReceive = null;
    target.mLlMemberEvaluate = null;
    target.mLlMemberRechange = null;
    target.mRgpMemberWidget = null;
    target.mLlMemberPersonalCard = null;
    target.mTextView2 = null;
    target.mIvToolbarCommonBack = null;
    target.mTvToolbarCommonTitle = null;
    target.mLlMemberMineFootprint = null;
    target.mLlMemberMineGeneralize = null;
    target.mLinMypurse = null;
    target.mLinMyintegral = null;
    target.mTvNoPayCount = null;
    target.mTvWaitSentCount = null;
    target.mTvReciverCount = null;
    target.mTvRechange = null;
    target.mTvMemberPoint = null;
    target.mTvMemberAdvance = null;
    target.tvMemberBounsCount = null;
    target.tvMemberTypeName = null;
    target.mIvMemberSkip = null;
    target.mLinMemberTypeName = null;

    // Each anonymous listener captures target. Removing it stops the views from holding the
    // fragment, and nulling the field drops this binding's own hold on the view.
    view2131624502.setOnClickListener(null);
    view2131624502 = null;
    view2131624909.setOnClickListener(null);
    view2131624909 = null;
    view2131624910.setOnClickListener(null);
    view2131624910 = null;
    view2131624913.setOnClickListener(null);
    view2131624913 = null;
    view2131624914.setOnClickListener(null);
    view2131624914 = null;
    view2131624898.setOnClickListener(null);
    view2131624898 = null;
    view2131624901.setOnClickListener(null);
    view2131624901 = null;
    view2131624903.setOnClickListener(null);
    view2131624903 = null;
    view2131624906.setOnClickListener(null);
    view2131624906 = null;
    view2131624908.setOnClickListener(null);
    view2131624908 = null;
    view2131624895.setOnClickListener(null);
    view2131624895 = null;
    view2131624911.setOnClickListener(null);
    view2131624911 = null;
    view2131624912.setOnClickListener(null);
    view2131624912 = null;
    view2131624893.setOnClickListener(null);
    view2131624893 = null;
    view2131624891.setOnClickListener(null);
    view2131624891 = null;
    view2131624890.setOnClickListener(null);
    view2131624890 = null;

    // Done last, after all the work above, so the guard at the top only reports "already cleared"
    // once clearing has actually run.
    this.target = null;
  }
}
