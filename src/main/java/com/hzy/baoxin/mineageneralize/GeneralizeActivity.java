/*
 * Shows the member's promotion page: a profile header with name, avatar, counts and money totals,
 * a horizontal list of referred users, and four entries that open related screens. init wires the
 * inner Generalize callback into a GeneralizePresrnter, requests the promotion summary and the
 * type-0 promotion data, then builds the list. onSucceed fills the header views and merges both
 * referral levels into mList before handing it to the adapter. Clicks reach onClick through the
 * Butter Knife binding, which starts the matching activity.
 */
package com.hzy.baoxin.mineageneralize;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.MyPromotionInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要推广
 */
public class GeneralizeActivity extends BaseActivity {
    /**
     * Adapter for the horizontal referral list, fed from mList.
     */
    private Recy_generalize_adapter recy_generalize_adapter;
    @BindView(R.id.recy_generalize)
    RecyclerView mRecyGeneralize;
    private RecyGeneralize_adapter mRecyGeneralize_adapter;
    private List<String> Generalizelist = new ArrayList<>();
    @BindView(R.id.simple_generalize_face)
    SimpleDraweeView mSimpleGeneralizeFace;
    @BindView(R.id.tv_generalize_uname)
    TextView mTvGeneralizeUname;
    @BindView(R.id.tv_promoter_num)
    TextView mTvPromoterNum;
    @BindView(R.id.tv_tpl_type)
    TextView mTvTplType;
    @BindView(R.id.tv_rebate_total)
    TextView mTvRebateTotal;
    @BindView(R.id.tv_turnover_price)
    TextView mTvTurnoverPrice;
    @BindView(R.id.tv_regtime)
    TextView mTvRegtime;
    private GeneralizePresrnter mGeneralizePresrnter;
    /**
     * Holds first-level referrals followed by second-level ones converted to the same bean type.
     */
    private List<MyPromotionInfo.ResultBean.Lv1ListBean> mList = new ArrayList<>();
    @BindView(R.id.lin_generalize)
    LinearLayout mLinGeneralize;
    @BindView(R.id.rela_generalize2)
    RelativeLayout mRelaGeneralize2;
    @BindView(R.id.lin_generalize_qrcode)
    LinearLayout mLinGeneralizeQrcode;
    @BindView(R.id.tv_generalize_more)
    LinearLayout mTvGeneralizeMore;
    @BindView(R.id.rela_generalize_statistics)
    RelativeLayout mRelaGeneralizeStatistics;

    @Override
    public int setLayout() {
        return R.layout.ac_generalize;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.member_generalize));
    }

    @Override
    public void init() {
        Generalize generalize = new Generalize();
        mGeneralizePresrnter = new GeneralizePresrnter(generalize, this);
        mGeneralizePresrnter.getGeneralizePresenter();
        mGeneralizePresrnter.getMyGeneralizePresenter(0);
        inirecy();
    }

    private void inirecy() {
        // Horizontal layout, so referrals scroll sideways under the header.
        mRecyGeneralize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_generalize_adapter = new Recy_generalize_adapter(mList);
        mRecyGeneralize.setAdapter(recy_generalize_adapter);
    }

    class Generalize extends GeneralizeView {
        @Override
        public void onSucceed(MyPromotionInfo info) {
            mTvGeneralizeUname.setText(info.getResult().getUname());
            //头像
            if (!TextUtils.isEmpty(info.getResult().getFace())) {
                DraweeController draweeController1 = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(info.getResult().getFace()))
                        .setAutoPlayAnimations(true)
                        .build();
                mSimpleGeneralizeFace.setController(draweeController1);
            }
            // Prefixing an empty string turns the count into text, e.g. 12 becomes "12".
            mTvPromoterNum.setText("" + info.getResult().getPromoter_num());

            // The pattern keeps at least one integer digit, exactly two decimals and a literal
            // trailing space, so 1234.5 becomes "1234.50 " and 0.456 becomes "0.46 " under the
            // default half-even rounding.
            DecimalFormat df = new DecimalFormat("###############0.00 ");
            String temp = df.format(info.getResult().getRebate_total());
            mTvRebateTotal.setText(temp);
            DecimalFormat df1 = new DecimalFormat("###############0.00 ");
            String temp1 = df1.format(info.getResult().getTurnover_price());
            mTvTurnoverPrice.setText(temp1);
            mTvRegtime.setText(info.getResult().getRegtime());
            mTvTplType.setText(info.getResult().getTpl_name());


            List<MyPromotionInfo.ResultBean.Lv1ListBean> lv1List = info.getResult().getLv1List();
            List<MyPromotionInfo.ResultBean.Lv2ListBean> lv2List = info.getResult().getLv2List();
            // A null level is skipped, so either level may be missing from the response.
            if (lv1List != null) {
                mList.addAll(lv1List);
            }
            if (lv2List != null) {
                // Each second-level entry is copied into a Lv1ListBean carrying only face, name
                // and consumption price, so one adapter shows both levels, with first-level
                // entries first.
                for (int i = 0; i < lv2List.size(); i++) {
                    MyPromotionInfo.ResultBean.Lv1ListBean bean = new MyPromotionInfo.ResultBean.Lv1ListBean();
                    bean.setFace(lv2List.get(i).getFace());
                    bean.setUname(lv2List.get(i).getUname());
                    bean.setConsumption_price(lv2List.get(i).getConsumption_price());
                    mList.add(bean);
                }
            }

            // Passing mList itself to setNewData makes it the adapter's data.
            recy_generalize_adapter.setNewData(mList);
        }

        @Override
        public void onError(String errorInfo) {

        }
    }

    @OnClick({R.id.lin_generalize_qrcode, R.id.tv_generalize_more, R.id.rela_generalize_statistics, R.id.rela_generalize2})
    @Override
    public void onClick(View view) {
        // The base handler runs first; the switch then opens the screen for the clicked entry, and
        // any other id does nothing further.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lin_generalize_qrcode://二维码
                startActivity(new Intent(this, QrcodeurlActivity.class));
                break;
            case R.id.tv_generalize_more://查看全部
                startActivity(new Intent(this, PerformanceActivity.class));
                break;
            case R.id.rela_generalize_statistics://推广统计
                startActivity(new Intent(this, StatisticsActivity.class));
                break;
            case R.id.rela_generalize2://申请记录
                startActivity(new Intent(this, ApplicationrecordActivity.class));
                break;
        }
    }
}
