/*
 * Lets the user pick or type a reward amount for a post and passes it to PayPasswdActivity. init
 * shows the author from the intent, adds one radio button per MONEYS entry, and asks
 * ClubhomePresenter whether the post can be rewarded. The button stays disabled until PlaytourView
 * hears success. A checked radio button copies its amount into the edit text, which is the only
 * value playtour reads, so a typed amount replaces the choice.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.PlaytoyurInfo;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;

import java.math.BigDecimal;

/**
 * 打赏帖子：选择或输入金额，输入支付密码后用零钱打赏给作者
 */
public class PlaytourActivity extends BaseActivity {

    @BindView(R.id.simp_playtour_face)
    SimpleDraweeView mSimpPlaytourFace;
    @BindView(R.id.tv_playtour_name)
    TextView mTvPlaytourName;
    @BindView(R.id.rg_playtour_money)
    RadioGroup mRgPlaytourMoney;
    @BindView(R.id.edt_playtour_money)
    EditText mEdtPlaytourMoney;
    @BindView(R.id.btn_playtour)
    Button mBtnPlaytour;

    /** 可选的打赏金额（元） */
    private static final int[] MONEYS = {2, 5, 10, 20, 50, 100};

    private int mPostId;
    private ClubhomePresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.ac_playtour;
    }

    @Override
    public void initToolbar() {
        setToolbar("打赏");
    }

    @Override
    public void init() {
        // A missing post_id becomes 0 and is still sent to the presenter and to the next screen.
        mPostId = getIntent().getIntExtra("post_id", 0);
        String face = getIntent().getStringExtra("mFace");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(face)) {
            mSimpPlaytourFace.setImageURI(Uri.parse(face));
        }
        mTvPlaytourName.setText(TextUtils.isEmpty(name) ? "" : name);

        for (int money : MONEYS) {
            RadioButton button = new RadioButton(this);
            // The group reports the checked button by id, and the listener finds it with
            // findViewById, so each button needs its own id.
            button.setId(View.generateViewId());
            button.setText(money + "元");
            // The tag holds the bare number, for example "20" for the 20元 button, so the edit text
            // receives a parsable amount.
            button.setTag(String.valueOf(money));
            mRgPlaytourMoney.addView(button);
        }
        mRgPlaytourMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                if (checked != null && checked.getTag() != null) {
                    mEdtPlaytourMoney.setText(checked.getTag().toString());
                    // Moves the cursor to the end of the copied amount so further typing appends
                    // to it.
                    mEdtPlaytourMoney.setSelection(mEdtPlaytourMoney.getText().length());
                }
            }
        });
        mBtnPlaytour.setOnClickListener(this);
        // 进入打赏：服务端确认该帖可以打赏
        mBtnPlaytour.setEnabled(false);
        // If the check fails, onErrorPlaytour only shows a toast and the button stays disabled.
        mPresenter = new ClubhomePresenter(new PlaytourView(), this);
        mPresenter.PlaytourPresenter(mPostId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_playtour) {
            playtour();
        }
    }

    private void playtour() {
        String money = mEdtPlaytourMoney.getText().toString().trim();
        BigDecimal amount;
        try {
            // Empty or non-numeric text throws NumberFormatException and ends with the prompt
            // toast.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            showToast("请输入打赏金额");
            return;
        }
        // Zero and negative amounts, such as "0.00" or "-5", are rejected.
        if (amount.signum() <= 0) {
            showToast("打赏金额必须大于0");
            return;
        }
        // Scale counts decimal places as typed: "1.50" has 2 and passes, while "0.005" has 3 and
        // is rejected. "1E+2" has scale -2, passes, and is sent as "100".
        if (amount.scale() > 2) {
            showToast("打赏金额最多两位小数");
            return;
        }
        Intent intent = new Intent(this, PayPasswdActivity.class);
        intent.putExtra("ispsswod", 1);
        intent.putExtra("post_id", mPostId);
        intent.putExtra("money", amount.toPlainString());
        startActivity(intent);
        // Closes this screen so backing out of the password screen does not return here.
        finish();
    }

    class PlaytourView extends PostView {
        @Override
        public void onSucceedPlaytour(PlaytoyurInfo info) {
            mBtnPlaytour.setEnabled(true);
        }

        @Override
        public void onErrorPlaytour(String errorInfo) {
            showToast(TextUtils.isEmpty(errorInfo) ? "暂时不能打赏" : errorInfo);
        }
    }
}
