/*
 * Runs the invoice-details screen, where the user picks no invoice or an invoice, personal or
 * company, and a content category, then hands the choice back to the caller. init restores an
 * earlier choice from the launching intent, and the click and radio callbacks update the three
 * flags isHaveBill, isPersonal and billType while redrawing the matching views. enterSelectBill
 * checks those flags and returns them as a result intent before closing.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;

/**
 * 发票信息 界面
 */
public class BillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_toolbar_right_text2)
    TextView mTvToolbarRightText2;
    @BindView(R.id.ll_bill_paper)
    LinearLayout mLlBillPaper;
    @BindView(R.id.iv_bill_personal)
    ImageView mIvBillPersonal;
    @BindView(R.id.ll_bill_personal)
    LinearLayout mLlBillPersonal;
    @BindView(R.id.iv_bill_company)
    ImageView mIvBillCompany;
    @BindView(R.id.ll_bill_company)
    LinearLayout mLlBillCompany;
    @BindView(R.id.ent_bill_company_name)
    EditText mEntBillCompanyName;
    @BindView(R.id.ll_bill_personal_company)
    LinearLayout mLlBillPersonalCompany;
    @BindView(R.id.radio_bill_vegetable)
    AppCompatRadioButton mRadioBillVegetable;
    @BindView(R.id.radio_bill_fish)
    AppCompatRadioButton mRadioBillFish;
    @BindView(R.id.radio_bill_card)
    AppCompatRadioButton mRadioBillCard;
    @BindView(R.id.rg_bill_content)
    RadioGroup mRgBillContent;
    @BindView(R.id.ll_bill_content_select)
    LinearLayout mLlBillContentSelect;
    @BindView(R.id.iv_bill_no_bill)
    ImageView mIvBillNoBill;
    @BindView(R.id.ll_bill_no_bill)
    LinearLayout mLlBillNoBill;
    @BindView(R.id.iv_bill_detail)
    ImageView mIvBillDetail;
    @BindView(R.id.ll_bill_detail)
    LinearLayout mLlBillDetail;
    @BindView(R.id.btn_bill_enter_select)
    Button mBtnBillEnterSelect;
    /**
     * Whether an invoice is wanted; starts false, so the invoice sections stay as the layout
     * defines them until init or a click changes them.
     */
    private boolean isHaveBill = false;
    /**
     * True selects the personal title and false selects the company title, which makes a company
     * name required on confirm.
     */
    private boolean isPersonal = true;
    /**
     * 0 means no content category has been picked yet; onCheckedChanged sets it to 1, 2 or 3 from
     * the radio buttons.
     */
    private int billType = 0;


    @Override
    public int setLayout() {
        return R.layout.activity_content_bill;
    }

    @Override
    public void init() {
        // The listener is registered before the restore below, so the mRgBillContent.check call at
        // the end of init runs onCheckedChanged and sets billType again from the restored
        // category.
        mRgBillContent.setOnCheckedChangeListener(this);
        Intent intent = getIntent();
        billType = intent.getIntExtra(Contest.BIll_TYPE,0);
        // A nonzero BIll_TYPE extra means an earlier choice is being reopened, for example 1
        // selects the personal title and any other value selects the company title and prefills
        // its name.
        if (billType!=0){
            isHaveBill = true;
            showBillContent(true);
            if (billType==1){
                isPersonal = true;
                showPersonBill(true);
            }else {
                isPersonal = false;
                showPersonBill(false);
                String company = intent.getStringExtra("company");
                mEntBillCompanyName.setText(company);
            }
            // When BIll_TYPE is nonzero the "content" extra must be present, because
            // getBillContent calls equals on it and a null value throws NullPointerException.
            String type = intent.getStringExtra("content");
            int check = getBillContent(type);
            mRgBillContent.check(check);

        }
    }

    @Override
    public void initToolbar() {
        setToolbar("发票信息");
    }

    @Override
    @OnClick({R.id.tv_toolbar_right_text2, R.id.ll_bill_personal, R.id.ll_bill_company, R.id.ll_bill_no_bill, R.id.ll_bill_detail, R.id.btn_bill_enter_select})
    public void onClick(View view) {
        // Hands the click to the base activity first, then handles the invoice controls. The
        // toolbar text case does nothing here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_toolbar_right_text2: //Bill Information
                break;
            case R.id.ll_bill_personal://個人
                isPersonal = true;
                showPersonBill(true);
                break;
            case R.id.ll_bill_company://公司
                isPersonal = false;
                showPersonBill(false);
                break;
            case R.id.ll_bill_no_bill://不開發票
                isHaveBill = false;
                showBillContent(false);
                break;
            case R.id.ll_bill_detail://開發票票
                isHaveBill = true;
                showBillContent(true);
                break;
            case R.id.btn_bill_enter_select:
                enterSelectBill();
                break;

        }
    }

    /**
     * 顯示個人還是公司
     */

    private void showPersonBill(boolean state) {
        // Marks one of the two title options as selected by swapping icons. The company name field
        // is shown only for the company title.
        if (state) {
            mIvBillPersonal.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillCompany.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
            mEntBillCompanyName.setVisibility(View.GONE);
        } else {
            mIvBillCompany.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillPersonal.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
            mEntBillCompanyName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 顯示 詳細發票和紙質發票
     */
    private void showBillContent(boolean state) {
        // True shows the paper, title and content sections and marks the invoice option as
        // selected. False hides all three sections and marks the no-invoice option instead.
        if (state) {
            mIvBillDetail.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillNoBill.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
            mLlBillPaper.setVisibility(View.VISIBLE);
            mLlBillPersonalCompany.setVisibility(View.VISIBLE);
            mLlBillContentSelect.setVisibility(View.VISIBLE);
        } else {
            mLlBillPaper.setVisibility(View.GONE);
            mLlBillPersonalCompany.setVisibility(View.GONE);
            mLlBillContentSelect.setVisibility(View.GONE);
            mIvBillNoBill.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
            mIvBillDetail.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
    }

    /**
     * 确定发票信息
     */
    private void enterSelectBill() {
        Intent intent = new Intent();
        // When an invoice is wanted, the dialog needs a content category and, for a company title,
        // a non-blank trimmed name. Failing either shows a toast and returns without setting a
        // result, so the screen stays open.
        if (isHaveBill) {
            intent.putExtra(Contest.BIll, true);
            if (billType == 0) {
                showToast("请选择发票种类");
                return;
            }
            if (isPersonal) {
                intent.putExtra(Contest.PERSONAL, true);
            } else {
                String company = mEntBillCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(company)) {
                    showToast("请输入公司名称");
                    return;
                }
                // For example, a company title "ABC" with category 2 returns PERSONAL=false,
                // company="ABC" and BIll_TYPE=2 together with BIll=true.
                intent.putExtra(Contest.PERSONAL, false);
                intent.putExtra("company",company);
            }
            intent.putExtra(Contest.BIll_TYPE,billType);
        } else {
            intent.putExtra(Contest.BIll, false);
        }
        // Every exit that reaches this point uses the result code Contest.GET_BILL, whether or not
        // an invoice was chosen.
        setResult(Contest.GET_BILL, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id, such as the -1 that RadioGroup sends when it is cleared, leaves
        // billType as it was.
        switch (i) {
            case R.id.radio_bill_vegetable://辦公用品
                billType = 1;
                break;
            case R.id.radio_bill_fish://耗材
                billType = 2;
                break;
            case R.id.radio_bill_card://劳保用品
                billType = 3;
                break;
        }
    }

    /**
     * Maps a category label back to its radio id. An unknown label returns 0, which matches none
     * of the three buttons.
     */
    private int getBillContent(String type) {
        int checkId = 0;
        if (type.equals("办公用品")) {
            checkId = R.id.radio_bill_vegetable;
        } else if (type.equals("耗材")) {
            checkId = R.id.radio_bill_fish;
        } else if (type.equals("劳保用品")) {
            checkId = R.id.radio_bill_card;
        }
        return checkId;
    }
}
