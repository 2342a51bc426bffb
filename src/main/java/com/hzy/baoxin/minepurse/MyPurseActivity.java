/*
 * Wallet screen: on init it asks MinepursePresenter to load the wallet summary, and the presenter
 * answers through the MinepurseView callbacks, of which only onSucceed does anything: it fills the
 * balance, frozen, total-earned and withdrawable labels and records the check status in isCheck.
 * Clicks on the bound views open the top-up, withdrawal-information and details screens. The
 * withdraw button either opens withdrawal directly or shows a setup dialog, depending on isCheck.
 * The summary is requested again on a Mypursechizhibus or Topupbus event and when the
 * withdrawal-information screen returns result code 10, so the labels are refreshed after those
 * actions.
 */
package com.hzy.baoxin.minepurse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.Mypursechizhibus;
import com.hzy.baoxin.event.Topupbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;
import com.hzy.baoxin.view.UIAlertView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

public class MyPurseActivity extends BaseActivity implements MinepurseContract.MinepurseView {

    @BindView(R.id.btn_mypurse_topup)
    Button mBtnMypurseTopup;
    @BindView(R.id.btn_mypurse_withdrawdeposit)
    Button mBtnMypurseWithdrawdeposit;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    @BindView(R.id.lin_mypyrse_withdrawalinformation)
    LinearLayout mLinMypyrseWithdrawalinformation;
    @BindView(R.id.lin_harvestdetails)
    LinearLayout mLinHarvestdetails;
    @BindView(R.id.tv_mypurse_zprice)
    TextView mTvMypurseZprice;
    @BindView(R.id.tv_mypurse_nprice)
    TextView mTvMypurseNprice;
    @BindView(R.id.tv_mypurse_zpricetwo)
    TextView mTvMypurseZpricetwo;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_mypurse_zongyj)
    TextView mTvMypurseZongyj;
    @BindView(R.id.tv_mypurse_nprice_t)
    TextView mTvMypurseNpriceT;
    @BindView(R.id.tv_mypurse_withdraw_deposit)
    TextView mTvMypurseWithdrawDeposit;

    private MinepursePresenter mMinepursePresenter;
    /**
     * Check status from the last successful load. It stays -1 until onSucceed sets it, so a
     * withdraw tap before data arrives shows the dialog. Value 3 allows direct withdrawal, 1 and 4
     * enable the dialog's pay-password button, and 2 and 4 enable its withdrawal-information
     * button.
     */
    private int isCheck = -1;

    @Override
    public int setLayout() {
        return R.layout.ac_mypurse;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.my_purse));
    }

    @Override
    public void init() {
        // The presenter gets this activity as both context and view. Every later refresh calls
        // through mMinepursePresenter, so it must be created here before any event or result
        // arrives.
        mMinepursePresenter = new MinepursePresenter(this, this);
        mMinepursePresenter.MinepurseByPresenter();
    }


    private void inittoolbar() {
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText("充值说明");
    }

    @Override
    @OnClick({R.id.btn_mypurse_topup,R.id.btn_mypurse_withdrawdeposit,R.id.lin_mypyrse_withdrawalinformation,R.id.lin_harvestdetails})
    public void onClick(View v) {
        super.onClick(v);
        // The withdraw button opens WithdrawdepositActivity only when isCheck is 3. Any other
        // value, including the initial -1, shows the setup dialog instead.
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_mypurse_topup:  // 充值
                startActivity(new Intent(MyPurseActivity.this, TopupActivity.class));
                break;
            case R.id.btn_mypurse_withdrawdeposit:
                if (isCheck == 3) {
                    startActivity(new Intent(MyPurseActivity.this, WithdrawdepositActivity.class));

                } else {
                    askEnterDialog();
                }
                break;
            case R.id.lin_mypyrse_withdrawalinformation:  // 提现信息
                startActivity(new Intent(MyPurseActivity.this, WithdrawalinformationActivity.class));
                break;
            case R.id.lin_harvestdetails: //  明细
                startActivity(new Intent(MyPurseActivity.this, HarvestdetailsActivity.class));
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(Topupbus bus) {
        // After a top-up event the summary is requested again and this activity is then finished.
        mMinepursePresenter.MinepurseByPresenter();  //  充值成功后,重新初始化数据
        finish();
    }

    @Override
    public void onSucceed(MyPurseInfo info) {
        // A null result leaves every label and isCheck as they were.
        if (info.getResult() != null) {
            // The available amount is shown as plain string concatenation of getYprice, without
            // the two-decimal formatting used for the other amounts. The same raw value fills the
            // withdrawable label below.
            mTvMoney.setText("" + info.getResult().getYprice());
            // The total adds the frozen amount to zprice, e.g. zprice 100.0 and freeze 20.5 give
            // 120.5, shown as "120.50 ".
            double zprice = info.getResult().getZprice() + info.getResult().getFreeze();
            // The pattern keeps at least one integer digit and exactly two decimals, and the
            // trailing space becomes a literal suffix, so 0.5 becomes "0.50 ". DecimalFormat
            // rounds half-even by default, so 1.125 gives "1.12 ".
            DecimalFormat df = new DecimalFormat("###############0.00 ");
            String temp = df.format(zprice);
            mTvMypurseZprice.setText("总金额  " + temp);  //  钱总金额
            double freez2 = info.getResult().getFreeze();
            DecimalFormat df1 = new DecimalFormat("###############0.00 ");
            String temp1 = df1.format(freez2);
            mTvMypurseNprice.setText("冻结金  " + temp1);
            DecimalFormat dfzongyj = new DecimalFormat("###############0.00 ");
            String tempzongyj = dfzongyj.format(info.getResult().getZongyj());
            mTvMypurseZongyj.setText("¥" + tempzongyj);  //累计赚取

            double freez = info.getResult().getFreeze();
            // Reuses df1, which has the same pattern, so this label shows the same frozen figure
            // as mTvMypurseNprice.
            String tempfreez = df1.format(freez);
            mTvMypurseNpriceT.setText("¥" + tempfreez);  //  冻结金额
            mTvMypurseWithdrawDeposit.setText("¥" + info.getResult().getYprice());  //  可提现

            // Stored last, so later withdraw taps and dialog buttons act on this status.
            isCheck = info.getResult().getCheck();
        }
    }

    @Override
    public void onError(String error) {

    }


    @Subscribe
    public void onEventMainThread(Mypursechizhibus bus) {
        // Refreshes the summary on a Mypursechizhibus event without closing the screen.
        mMinepursePresenter.MinepurseByPresenter();
    }


    private UIAlertView mDelDialog;

    private void askEnterDialog() {
        // A new dialog is built on each call and kept in mDelDialog so both click callbacks can
        // dismiss it.
        mDelDialog = new UIAlertView(MyPurseActivity.this, "温馨提示", "为了确保账户的准确性和提现的便捷,提现时需要完善个人钱包安全信息,并设置支付密码", "设置支付密码", "完善提现信息");
        mDelDialog.setCanceledOnTouchOutside(true);
        mDelDialog.show();
        mDelDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                // The pay-password screen opens with extras type "2" and find "1" only for status
                // 1 or 4. Any other status shows a toast instead. The dialog is dismissed in both
                // cases.
                if (isCheck == 1 || isCheck == 4) {
                    Intent paycode = new Intent(mContext, SelectSettingpaypasswdActivity.class);
                    paycode.putExtra("type", "2");
                    paycode.putExtra("find", "1");
                    startActivity(paycode);
                } else {
                    showToast("密码已设置");
                }
                mDelDialog.dismiss();
            }

            @Override
            public void doRight() {
                mDelDialog.dismiss();
                // For status 2 or 4 this starts the withdrawal-information screen with request
                // code 10, which onActivityResult checks for. Other statuses only close the
                // dialog.
                if (isCheck == 2 || isCheck == 4) {
                    startActivityForResult(new Intent(mContext, WithdrawalinformationActivity.class), 10);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10. Any other result, such as RESULT_CANCELED, leaves the page
        // unchanged.
        if (requestCode == 10 && resultCode == 10) {  //  操作成功后，刷新当前页面
            mMinepursePresenter.MinepurseByPresenter();
        }
    }

    @Override
    public void onSucceedWallectapp(WallectappInfo result) {

    }

    @Override
    public void onSucceedWallectapp(String result) {

    }

    @Override
    public void onSucceedtixian(TixianInfo info) {

    }

    @Override
    public void onErrordtixian(String error) {

    }

    @Override
    public void onSucceedtjtixian(BaseInfo info) {

    }

    @Override
    public void onErrordtjtixian(String error) {

    }

    @Override
    public void onSucceedpaly(ChongzhiInfo info) {

    }

    @Override
    public void onErrordpaly(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and the @OnClick wiring here, after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
