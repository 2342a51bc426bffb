/*
 * Shows the member profile screen and loads its data by passing a token map to MemberPresenter,
 * which answers through the MemberView callbacks onSucceed and onError. Data is fetched in init,
 * on every hidden-state change, after a login event and after top-up or order-confirmation events,
 * so the screen refreshes after actions taken elsewhere. A logout event resets the header and
 * hides the order counters, and an ExitInfo event zeroes the balance fields. Each click first
 * passes a login check, then opens a detail activity, with the order entries opening
 * MineOrderActivity on a given tab.
 */
package com.hzy.baoxin.main.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.AffirmOrderbus;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.event.Topupbus;
import com.hzy.baoxin.info.ExitInfo;
import com.hzy.baoxin.info.MemberInfo;
import com.hzy.baoxin.main.member.other.personalinfo.PersonalInfoActivity;
import com.hzy.baoxin.mineageneralize.GeneralizeActivity;
import com.hzy.baoxin.minecard.MineCardActivity;
import com.hzy.baoxin.mineevaluate.MineEvaluatetwoActivity;
import com.hzy.baoxin.mineorder.MineOrderActivity;
import com.hzy.baoxin.minepurse.MyPurseActivity;
import com.hzy.baoxin.mineserve.ServesActivity;
import com.hzy.baoxin.minetrack.TrackActivity;
import com.hzy.baoxin.rechange.RechangeListActivity;
import com.hzy.baoxin.ui.activity.SettingActivity;
import com.hzy.baoxin.ui.activity.pointreward.MypointsActivity;
import com.hzy.baoxin.util.LoginUtils;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BaseFragment implements MemberContract.MemberView {
    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.iv_member_skip)
    ImageView mIvMemberSkip;
    @BindView(R.id.tv_member_nickname)
    TextView mTvMemberNickname;
    @BindView(R.id.tv_member_type_name)
    TextView tvMemberTypeName;
    @BindView(R.id.tv_member_point)
    TextView mTvMemberPoint;
    @BindView(R.id.tv_member_advance)
    TextView mTvMemberAdvance;
    @BindView(R.id.tv_member_bouns_count)
    TextView tvMemberBounsCount;
    @BindView(R.id.lin_mypurse)
    LinearLayout mLinMypurse;
    @BindView(R.id.lin_myintegral)
    LinearLayout mLinMyintegral;
    @BindView(R.id.ll_member_pay)
    RelativeLayout mLlMemberPay;
    @BindView(R.id.ll_member_rechange)
    RelativeLayout mLlMemberRechange;
    @BindView(R.id.tv_no_pay_count)
    TextView mTvNoPayCount;
    @BindView(R.id.tv_wait_sent_count)
    TextView mTvWaitSentCount;
    @BindView(R.id.ll_member_sent)
    RelativeLayout mLlMemberSent;
    @BindView(R.id.tv_reciver_count)
    TextView mTvReciverCount;
    @BindView(R.id.ll_member_receive)
    RelativeLayout mLlMemberReceive;
    @BindView(R.id.tv_rechange)
    TextView mTvRechange;
    @BindView(R.id.ll_member_evaluate)
    RelativeLayout mLlMemberEvaluate;
    @BindView(R.id.lin_member_type_name)
    LinearLayout mLinMemberTypeName;
    @BindView(R.id.ll_member_mine_order)
    LinearLayout mLlMemberMineOrder;
    @BindView(R.id.ll_member_mine_evaluate)
    LinearLayout mLlMemberMineEvaluate;
    @BindView(R.id.ll_member_mine_footprint)
    LinearLayout mLlMemberMineFootprint;
    @BindView(R.id.ll_member_mine_generalize)
    LinearLayout mLlMemberMineGeneralize;
    @BindView(R.id.ll_member_serve)
    LinearLayout mLlMemberServe;
    @BindView(R.id.ll_member_setting)
    LinearLayout mLlMemberSetting;
    @BindView(R.id.ll_member_personal_card)
    LinearLayout mLlMemberPersonalCard;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.rgp_member_widget)
    LinearLayout mRgpMemberWidget;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;

    /**
     * Created in init with this fragment as its view, so presenter results come back to onSucceed
     * and onError.
     */
    private MemberPresenter mMemberPersent;
    private String mToken;
    /**
     * Request parameters holding only the token; reused by each refresh and replaced when a login
     * event arrives.
     */
    private Map<String, String> mMembermap;
    /**
     * Keeps the last advance value received in onSucceed.
     */
    private double accountMoney;

    @Override
    public int setLayout() {
        return R.layout.fragment_member;
    }


    @Override
    public void init() {
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mTvToolbarCommonTitle.setText("个人中心");
        mMemberPersent = new MemberPresenter(this, mActivity);
        // Reads the saved token with a default, so the request map always has a "token" entry.
        mToken = (String) SPUtil.get(getActivity(), "token", "");
        mMembermap = new HashMap<>();
        mMembermap.put("token", mToken);
        mMemberPersent.getMemberInfoByPresenter(mMembermap);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs for both values of hidden, so the data is fetched again each time the fragment is
        // shown or hidden.
        mMemberPersent.getMemberInfoByPresenter(mMembermap);
    }

    @Override
    public void onSucceed(MemberInfo info) {
        // Shows the member-type row, which exitLogin hides.
        mLinMemberTypeName.setVisibility(View.VISIBLE);
        MemberInfo.ResultBean detailEntity = info.getResult();
        String face = detailEntity.getFace();
        // Stores the avatar URL and the user name through SPUtil so other screens can read them.
        SPUtil.put(mActivity, "face", face);
        String uname = detailEntity.getUname();
        SPUtil.put(mActivity, Contest.PHONE, uname);
        // Concatenating with an empty string passes a CharSequence, so setText shows the value as
        // text and does not treat it as a resource id.
        mTvMemberPoint.setText(detailEntity.getPoint() +"");
        mTvMemberAdvance.setText("¥" + detailEntity.getAdvance());
        mTvReciverCount.setText(detailEntity.getAlready_ship() + "" );
        mTvNoPayCount.setText(detailEntity.getUnpay() + "");
        mTvWaitSentCount.setText(detailEntity.getSuccess_pay() + "");
        SPUtil.put(getActivity(), Contest.NAME ,info.getResult().getNickname());
        tvMemberBounsCount.setText(detailEntity.getBouns_count() + "");
        tvMemberTypeName.setText(detailEntity.getType_name());
        // An empty face URL leaves the current avatar image in place.
        if (!TextUtils.isEmpty(face)) {
            DraweeController draweeController =
                    Fresco.newDraweeControllerBuilder().setUri(Uri.parse(face))
                            .setAutoPlayAnimations(true)
                            .build();
            mSimpleMemberHead.setController(draweeController);
        }
        String nickName = detailEntity.getNickname();
        // Falls back to the user name when the nickname is empty, so the label is never left blank
        // from a missing nickname.
        if (!TextUtils.isEmpty(nickName)) {
            mTvMemberNickname.setText(nickName);
        } else {
            mTvMemberNickname.setText(uname);
        }
        double advance = detailEntity.getAdvance();
        accountMoney = advance;
        // Shows the order counters again, since exitLogin hides them.
        isShowCount(true);
    }

    /**
     * Maps a level code to its label: 0, 1 and 2 each have a label, and any other code returns an
     * empty string.
     */
    private String getLevelType(int type) {
        String levelStr = "";
        switch (type) {
            case 0:
                levelStr = "普通会员";
                break;
            case 1:
                levelStr = "公司团购";
                break;
            case 2:
                levelStr = "批发";
                break;

        }
        return levelStr;
    }

    /**
     * Uses INVISIBLE, not GONE, so the counter views keep their space and the layout does not
     * shift when they are hidden.
     */
    private void isShowCount(boolean state) {
        mTvReciverCount.setVisibility(state?View.VISIBLE : View.INVISIBLE);
        mTvNoPayCount.setVisibility(state?View.VISIBLE : View.INVISIBLE);
        mTvWaitSentCount.setVisibility(state?View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * POSTING delivers the event on whichever thread posts it, so the view updates below run on
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(LoginEvent event) {
        // State 0 logs out and state 1 reloads with a new token; any other state is ignored.
        switch (event.getState()) {
            case 0:
                exitLogin();
                break;
            case 1:
                //登录
                mToken = (String) SPUtil.get(getActivity(), "token", "");
                // Replaces the map rather than editing it, so later refreshes use the new token.
                mMembermap = new HashMap<>();
                mMembermap.put("token", mToken);
                mMemberPersent.getMemberInfoByPresenter(mMembermap);
                break;
        }
    }

    /**
     * Resets the header to a signed-out look: login prompt as the name, type row and arrow hidden,
     * counters hidden, then clears SPUtil storage for the activity.
     */
    private void exitLogin() {
        Uri uri = Uri.parse("res://com.hzy.eigayu/2130903053");
        mSimpleMemberHead.setImageURI(uri);
        mTvMemberNickname.setText(getString(R.string.member_login));
        mLinMemberTypeName.setVisibility(View.GONE);
        mIvMemberSkip.setVisibility(View.GONE);
        mTvMemberNickname.setGravity(Gravity.CENTER);
        isShowCount(false);
        SPUtil.clear(mActivity);
    }

    @OnClick({R.id.simple_member_head, R.id.iv_member_skip, R.id.ll_member_personal_card, R.id.lin_mypurse, R.id.lin_myintegral, R.id.ll_member_pay, R.id.ll_member_sent, R.id.ll_member_receive, R.id.ll_member_evaluate, R.id.ll_member_rechange, R.id.ll_member_mine_order, R.id.ll_member_mine_evaluate, R.id.ll_member_mine_footprint, R.id.ll_member_mine_generalize, R.id.ll_member_serve, R.id.ll_member_setting})
    public void onClick(View view) {
        // Each navigation waits for LoginUtils.isCookieAndStart to return true; when it returns
        // false, no branch runs.
        if (LoginUtils.isCookieAndStart(mActivity)) {
            switch (view.getId()) {
                // The avatar and the arrow next to it both open PersonalInfoActivity.
                case R.id.simple_member_head:
                    startActivity(PersonalInfoActivity.class);
                    break;
                case R.id.iv_member_skip:
                    startActivity(PersonalInfoActivity.class);
                    break;
                case R.id.lin_myintegral://我的积分
                    startActivity(MypointsActivity.class);
                    break;
                case R.id.lin_mypurse://我的钱包
                    startActivity(MyPurseActivity.class);
                    break;
                case R.id.ll_member_personal_card:
                    startActivity(MineCardActivity.class);
                    break;
                case R.id.ll_member_pay:
                    // The order entries pass a tab position to MineOrderActivity: 0 for all
                    // orders, 1 for pay, 2 for sent, 3 for receive and 4 for evaluate.
                    startMineOrderActivity(1);
                    break;
                case R.id.ll_member_sent:
                    startMineOrderActivity(2);
                    break;
                case R.id.ll_member_receive:
                    startMineOrderActivity(3);
                    break;
                case R.id.ll_member_evaluate:
                    startMineOrderActivity(4);
                    break;
                case R.id.ll_member_rechange:
                    startActivity(RechangeListActivity.class);
                    break;
                case R.id.ll_member_mine_order:
                    startMineOrderActivity(0);
                    break;
                case R.id.ll_member_mine_evaluate:
                    startActivity(MineEvaluatetwoActivity.class);
                    break;
                case R.id.ll_member_mine_footprint:
                    startActivity(TrackActivity.class);
                    break;
                case R.id.ll_member_mine_generalize:
                    startActivity(GeneralizeActivity.class);
                    break;
                case R.id.ll_member_serve:
                    startActivity(ServesActivity.class);
                    break;
                case R.id.ll_member_setting:
                    startActivity(SettingActivity.class);
                    break;
            }
        }
    }

    /**
     * With no threadMode given, EventBus uses its default POSTING mode, so the method name does
     * not choose the thread.
     */
    @Subscribe
    public void onEventMainThread(Topupbus event) {
        Map<String, String> membermap = new HashMap<>();
        membermap.put("token", mToken);
        // Refreshes after a top-up using the token map held in mMembermap.
        mMemberPersent.getMemberInfoByPresenter(mMembermap);
    }

    /**
     * Private overload taking a class; it builds an explicit Intent from mActivity and hands it to
     * the Fragment's startActivity(Intent).
     */
    private void startActivity(Class clazz) {
        Intent intent = new Intent(mActivity, clazz);
        startActivity(intent);
    }

    /**
     * Puts the tab index under Contest.POSITION so MineOrderActivity can open on that tab.
     */
    private void startMineOrderActivity(int position) {
        Intent intent = new Intent(mActivity, MineOrderActivity.class);
        intent.putExtra(Contest.POSITION, position);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(AffirmOrderbus affirmOrderbus) {
        // Reloads counts and balance after an order is confirmed.
        mMemberPersent.getMemberInfoByPresenter(mMembermap);
    }

    @Subscribe
    public void onEventMainThread(ExitInfo affirmOrderbus) {
        // Zeroes the point, balance and bonus labels without making a request.
        mTvMemberPoint.setText("0");
        mTvMemberAdvance.setText("0");
        tvMemberBounsCount.setText("0");

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the view the base class inflated fills the @BindView fields and connects the
        // @OnClick handler; until this runs, those fields are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}
