/*
 * Customer service screen: it fills one text view with a fixed list of after-sales rules and
 * another with the hotline taken from Contest.HELP_MOBILE. It then handles taps on three targets.
 * The call button opens the dialer with the number filled in, and the two rows open the help and
 * feedback screens. The activity registers itself as the click listener for all three, and onClick
 * dispatches on the view id.
 */
package com.hzy.baoxin.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.mineserve.FeedbackActivity;
import com.hzy.baoxin.mineserve.HelpActivity;

/**
 * 宝信客服：售后服务范围说明、客服热线、帮助中心和意见反馈入口
 */
public class BxSevesActivity extends BaseActivity {

    @BindView(R.id.tv_bx_seves_scope)
    TextView mTvBxSevesScope;
    @BindView(R.id.tv_bx_seves_phone)
    TextView mTvBxSevesPhone;
    @BindView(R.id.btn_bx_seves_call)
    Button mBtnBxSevesCall;
    @BindView(R.id.rela_bx_seves_help)
    RelativeLayout mRelaBxSevesHelp;
    @BindView(R.id.rela_bx_seves_feedback)
    RelativeLayout mRelaBxSevesFeedback;

    /**
     * Four numbered rules joined with newline characters, so the text view shows one rule per
     * line.
     */
    private static final String SERVICE_SCOPE =
            "1. 商品签收之日起 7 天内，商品及包装完好的，可申请无理由退货；\n"
            + "2. 商品签收之日起 15 天内出现质量问题的，可申请换货或退货；\n"
            + "3. 生鲜、定制类及已拆封影响二次销售的商品不支持无理由退货；\n"
            + "4. 售后申请请在\"我的订单\"中提交，客服审核后会尽快为您处理。";

    @Override
    public int setLayout() {
        return R.layout.activity_bx_seves;
    }

    @Override
    public void initToolbar() {
        setToolbar("宝信客服");
    }

    @Override
    public void init() {
        mTvBxSevesScope.setText(SERVICE_SCOPE);
        mTvBxSevesPhone.setText("客服热线：" + Contest.HELP_MOBILE);
        // The activity itself is the listener for all three views; its binding class attaches
        // none.
        mBtnBxSevesCall.setOnClickListener(this);
        mRelaBxSevesHelp.setOnClickListener(this);
        mRelaBxSevesFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_bx_seves_call:
                // ACTION_DIAL only opens the dialer with the number pre-filled and needs no call
                // permission; the user still has to press call.
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Contest.HELP_MOBILE));
                try {
                    startActivity(dial);
                } catch (ActivityNotFoundException e) {
                    showToast("无法拨打电话，请手动拨打 " + Contest.HELP_MOBILE);
                }
                break;
            case R.id.rela_bx_seves_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.rela_bx_seves_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }
}
