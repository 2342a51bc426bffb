/*
 * Agreement step of the return/exchange flow. It shows the policy notice with part of it in red,
 * and a tappable check icon toggles isEnter while restyling the Next button. Next only acts while
 * isEnter is true: it forwards the incoming intent to RechangeApplyActivity. If that screen
 * returns Contest.RECHANGE, this screen passes the same result and data back to its caller and
 * closes.
 */
package com.hzy.baoxin.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;

public class RchangeAgreeActivity extends BaseActivity {
    @BindView(R.id.iv_rechange_agree)
    ImageView mIvRechangeAgree;
    @BindView(R.id.btn_rechange_next)
    Button mBtnRechangeNext;
    @BindView(R.id.rechange_agree_frist)
    TextView mRechangeAgreeFrist;
    /**
     * Whether the user has ticked agreement; starts false, so Next does nothing until the icon is
     * tapped once.
     */
    private boolean isEnter = false;
    /**
     * Policy text; init colours characters 14 to 17, the "48小时" time limit, so editing this text
     * can shift that highlight.
     */
    private String RECHANGE_INFO = "请注意:自客户签收商品算起的48小时内，商品在未经拆封和食用的情况下，如您对我们的商品不满意，我们将提供退换货的服务。";


    @Override
    public int setLayout() {
        return R.layout.activity_rchange_method;
    }

    @Override
    public void init() {
        SpannableString spannableString= new SpannableString(RECHANGE_INFO);
        // The end index 18 is exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from
        // spreading to text inserted at either edge.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_red)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRechangeAgreeFrist.setText(spannableString);
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.rechange_method));
    }

    @OnClick({R.id.iv_rechange_agree, R.id.btn_rechange_next})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_rechange_agree:
                // Styling follows the state before the flip: when agreed, it reverts to the
                // unticked icon and a white button; otherwise it shows the ticked icon and a blue
                // button.
                if (isEnter) {
                    mIvRechangeAgree.setImageResource(R.mipmap.ic_shop_rechange_agree_no);
                    mBtnRechangeNext.setTextColor(getResources().getColor(R.color.content_text_color));
                    mBtnRechangeNext.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    mIvRechangeAgree.setImageResource(R.mipmap.ic_shop_rechange_agree);
                    mBtnRechangeNext.setTextColor(getResources().getColor(R.color.white));
                    mBtnRechangeNext.setBackgroundColor(getResources().getColor(R.color.blue));
                }
                isEnter = !isEnter;
                break;
            case R.id.btn_rechange_next:
                if (isEnter) {
                    // The activity's own intent is reused, so any extras it was started with also
                    // reach RechangeApplyActivity.
                    Intent intent = getIntent();
                    intent.setClass(mContext, RechangeApplyActivity.class);
                    startActivityForResult(intent, Contest.RECHANGE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal Contest.RECHANGE; any other result, such as backing out, leaves
        // this screen open.
        if (requestCode == Contest.RECHANGE && resultCode == Contest.RECHANGE) {
            setResult(Contest.RECHANGE, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields and routes clicks on the icon and button ids to
        // onClick; the returned Unbinder is not kept.
        ButterKnife.bind(this);
    }


}
