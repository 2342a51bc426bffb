/*
 * Shows the detail of one combo. init reads combo_id from the Intent and asks the presenter for
 * that combo. The inner view callback then either shows the error state or adds the top and bottom
 * fragments to a DragLayout. The toolbar starts transparent, and its alpha follows the top
 * fragment's scroll. Clicks open the help screen, start an order for the combo, or close the
 * screen.
 */
package com.hzy.baoxin.theagentcooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;
import com.hzy.baoxin.view.DragLayout;
import com.hzy.stateLayout.StateLayout;
import com.umeng.socialize.utils.Log;

public class AgencyProductdetailActivity extends BaseActivity implements StateLayout.OnErrorClickListener{
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.dg_product_detail_content)
    DragLayout mDgProductDetailContent;
    @BindView(R.id.iv_product_detail_help)
    ImageView mIvProductDetailHelp;
    @BindView(R.id.btn_agencyproduct_detail_buy)
    Button btnAgencyproductDetailBuy;
    @BindView(R.id.iv_product_detail_back)
    ImageView mIvProductDetailBack;
    @BindView(R.id.toolbar_common)
    RelativeLayout mToolbarCommon;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView ivToolbarCommonBack;
    private AgencyPresenter agencyPresenter;
    /**
     * Defaults to 0 when the Intent has no "combo_id", and the same value is used for retries and
     * for the order.
     */
    private int combo_id;

    @Override
    public int setLayout() {
        return R.layout.ac_agencyproductdetail;
    }

    @Override
    public void init() {
        RelativeLayout rela_toolbar = (RelativeLayout) mToolbarCommon.findViewById(R.id.rela_toolbar);
        rela_toolbar.setBackgroundColor(getResources().getColor(R.color.homelebed));
        // Registers this activity for taps on the error view.
        mStateLayout.setErrorAction(this);
        combo_id = getIntent().getIntExtra("combo_id", 0);
        AgencyProductdetail agencyProductdetail = new AgencyProductdetail();
        // The inner AgencyProductdetail object is the view that receives the detail result.
        agencyPresenter = new AgencyPresenter(agencyProductdetail,this);
        agencyPresenter.AgencyProductdetailPresenter(combo_id);
        // Starts fully transparent, and setToolbarAlpha raises the alpha as the top page scrolls.
        mToolbarCommon.setAlpha(0);
    }

    @Override
    public void againLoadingData() {
        // Repeats the detail request for the same combo_id.
        agencyPresenter.AgencyProductdetailPresenter(combo_id);
    }

    public void setToolbarAlpha(int way,float maxHeight) {
         // Uses float division: scrolling 150 px against a maxHeight of 300 gives 0.5, and
         // scrolling past maxHeight gives a value above 1.
         float alpha=way/maxHeight;
        Log.d("alpha",""+alpha);
        mToolbarCommon.setAlpha(alpha);
        // The back icon of the common toolbar is hidden on every call.
        ivToolbarCommonBack.setVisibility(View.GONE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 商品详情加载完成后添加上下两部分
     */
    class AgencyProductdetail extends AgencyView{
        @Override
        public void onSucceedAgencyProductdetail(AgencyProductdetailInfo info) {
                 mStateLayout.showContentView();
            final AgencyProductDetailBottomFragment bottomFragment = AgencyProductDetailBottomFragment.newInstance(info.getResult().getCombo());
            AgencyProductDetailTopFragment topFragment = AgencyProductDetailTopFragment.newInstance(info.getResult());
            // Both fragments are added in one transaction; the bottom one gets only the combo,
            // while the top one gets the whole result.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_agencyproduct_detail_top,topFragment).add(R.id.fl_agencyproduct_detail_bottom,bottomFragment).commit();
            // The intro HTML loads only when the user drags on to the next page.
            DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
                @Override
                public void onDragNext() {
                    bottomFragment.loadUrl();
                }
            };
            mDgProductDetailContent.setNextPageListener(nextIntf);
        }

        @Override
        public void onErrorAgencyProductdetail(String errorInfo) {
            mStateLayout.showErrorView();
        }


    }

    @OnClick({R.id.iv_product_detail_help, R.id.btn_agencyproduct_detail_buy, R.id.iv_product_detail_back})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_product_detail_help:
                Intent intent1 = new Intent(mContext, BxSevesActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_agencyproduct_detail_buy:
                   Intent intent =new Intent(AgencyProductdetailActivity.this,EnterOrderActivity.class);
                   // The id is sent as a String here, although this activity holds it as an int.
                   intent.putExtra("combo_id",""+combo_id);
                   intent.putExtra("mY",3);
                   startActivity(intent);
                break;
            case R.id.iv_product_detail_back:
                finish();
                break;
        }
    }
}
