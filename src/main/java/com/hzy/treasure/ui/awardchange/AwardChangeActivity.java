/*
 * Screen for redeeming a prize code. init asks the presenter for page data, and onSucceed turns
 * the result into a list of typed sections for AwardChangeAdapter. The adapter reports each edit
 * of the code field through setChangeNumber. A tap on the redeem button in the list runs
 * changeNumber, which checks mChangeNumber and sends it through the presenter. A successful
 * redemption shows GetAwardDialogFragment and sets isChange, which makes back navigation return
 * RESULT_OK. A toolbar menu opens code history, the user's treasures or a share panel.
 */
package com.hzy.treasure.ui.awardchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.sharepanel.ShareInfo;
import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;
import com.hzy.treasure.info.AwardChangeInfo;
import com.hzy.treasure.info.AwardChangeListInfo;
import com.hzy.treasure.ui.Tips.TipsActivity;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;
import com.hzy.treasure.ui.minechangnumber.MineChangeNumberActivity;
import com.hzy.treasure.ui.minetreasure.MineTreasureActivity;
import com.hzy.treasure.ui.productedetail.TreasureProductDetailActivity;
import com.hzy.baoxin.util.DisplayUtil;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

public class AwardChangeActivity extends BaseActivity implements AwardChangeContract.AwardChangeView, StateLayout.OnErrorClickListener, GetAwardDialogFragment.GetAwardDialogImpl,AwardChangeAdapter.NumberChangeListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.btn_in_treasure)
    Button mBtnInTreasure;
    private AwardChangeAdapter mAdapter;
    private AwardChangePresenter mChangePresenter;
    private GetAwardDialogFragment mGetAwardDialog;

    /**
     * Code to redeem. It starts from the change_number extra and then follows every edit the
     * adapter reports, so it is null when no extra was passed and nothing was typed.
     */
    private String mChangeNumber;

    @Override
    public int setLayout() {
        return R.layout.activity_award_change;
    }

    @Override
    public void init() {
        // A code passed in here is later written into the result so the input row shows it
        // prefilled.
        mChangeNumber = getIntent().getStringExtra("change_number");
        // Registers this activity so a tap on the error view calls againLoadingData, which repeats
        // the same request.
        mStateLayout.setErrorAction(this);
        mChangePresenter = new AwardChangePresenter(this, this);
        mChangePresenter.getInfoByPrsenter();
        initListData();
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.award_change_title));

        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(R.mipmap.ic_shop_title_right_more);
        mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示右侧菜单
                showRightSelectMenuPop();
            }
        });
    }

    @Override
    public void onSucceed(AwardChangeListInfo info) {
        // The content view is shown first even when the result turns out null, so the empty view
        // appears inside the list.
        mStateLayout.showContentView();
        AwardChangeListInfo.ResultBean result = info.getResult();
        if (null == result) {
            mAdapter.setEmptyView(getEmptyView(mRecycler, "内容显示为空"));
        } else {
            List<AwardChangeListInfo.ResultBean.AdvBean> adv = result.getAdv();
            List<AwardChangeMultipleItem> data = new ArrayList<>();
            // Sections are appended in adapter type order: 1 banner and 2 code input always, then
            // 3 winners, 4 today's treasures and 5 tips only when their lists are non-empty. For
            // example, with an empty winners list the data holds types 1, 2, 4, 5.
            AwardChangeMultipleItem awardChangeMultipleItemBanner = new AwardChangeMultipleItem(1, result);
            data.add(awardChangeMultipleItemBanner);

            /**
             * 如果之前有兑奖 号码
             * 否则显示默认号码
             */
            if (!TextUtils.isEmpty(mChangeNumber)) {
                // Stored on the result because the adapter reads the prefill text from
                // getChangeNuber when it binds the type 2 row.
                result.setChangeNuber(mChangeNumber);
            }
            AwardChangeMultipleItem awardChangeMultipleItemChange = new AwardChangeMultipleItem(2, result);
            data.add(awardChangeMultipleItemChange);

            List<AwardChangeListInfo.ResultBean.MemberlistBean> memberlist = result.getMemberlist();
            if (0 != memberlist.size()) {
                AwardChangeMultipleItem awardChangeMultipleItemGetAwardList = new AwardChangeMultipleItem(3, result);
                data.add(awardChangeMultipleItemGetAwardList);
            }

            List<AwardChangeListInfo.ResultBean.TreasuerlistBean> treasuerlist = result.getTreasuerlist();
            if (0 != treasuerlist.size()) {
                AwardChangeMultipleItem awardChangeMultipleItemGetTodayAward = new AwardChangeMultipleItem(4, result);
                data.add(awardChangeMultipleItemGetTodayAward);
            }

            List<AwardChangeListInfo.ResultBean.IdealistBean> idealist = result.getIdealist();
            if (0 != idealist.size()) {
                AwardChangeMultipleItem awardChangeMultipleItemTipList = new AwardChangeMultipleItem(5, result);
                data.add(awardChangeMultipleItemTipList);
            }

            // setNewData replaces any earlier sections, as on a reload after an error.
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void onError(String errorInfo) {
        mStateLayout.showErrorView();
    }

    private void initListData() {
        List<AwardChangeMultipleItem> data = new ArrayList<>();
        mAdapter = new AwardChangeAdapter(data);
        mAdapter.setNumberChangeListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Child-view taps reach OnRecycleViewItemChildClick only for views the adapter registered
        // with addOnClickListener: the redeem button and the tips header.
        mRecycler.addOnItemTouchListener(new OnRecycleViewItemChildClick());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void againLoadingData() {
        mChangePresenter.getInfoByPrsenter();
    }

    private void showGetAwardDialog(AwardChangeInfo info) {
        if (null != info) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("award_change", info);
            mGetAwardDialog = GetAwardDialogFragment.newInstant(bundle);
            mGetAwardDialog.setGetAwardDialogImpl(this);
            mGetAwardDialog.show(getSupportFragmentManager(), "");
            // The dialog is then held by the fragment manager; this activity keeps no reference to
            // it.
            mGetAwardDialog = null;
        }
    }

    private void changeNumber() {
        // 进行兑奖操作
        if (TextUtils.isEmpty(mChangeNumber)) {
            showToast("请输入验证码");
        } else if (mChangeNumber.length() <= 5) {
            showToast("请输入正确的验证码");
        } else {
            mChangePresenter.changeAwardByPresenter(mChangeNumber.toLowerCase());
        }
    }

    /**
     * Opens the detail page of the treasure with the given id; onRight opens the user's treasures
     * with the same id instead.
     */
    @Override
    public void onLeft(int id) {
        Intent intent = new Intent(mContext, TreasureProductDetailActivity.class);
        intent.putExtra("treasure_id", id);
        startActivity(intent);
    }

    @Override
    public void onRight(int id) {
        Intent intent = new Intent(mContext, MineTreasureActivity.class);
        intent.putExtra("treasure_id", id);
        startActivity(intent);
    }

    @Override
    public void setChangeNumber(String changeNumber) {
        // Called by the adapter after every edit of the code field, including when the text is
        // cleared, so an emptied field makes changeNumber ask for input.
        mChangeNumber = changeNumber;
    }

    @Override
    public void onSucceedChange(AwardChangeInfo info) {
        // Set before the dialog is shown, so a later back press reports RESULT_OK even if the info
        // was null and no dialog appeared.
        isChange=true;
        // 显示获得奖品弹窗
        showGetAwardDialog(info);
    }

    @Override
    public void onErrorChange(String errorInfo) {
        showToast(errorInfo);
    }

    @OnClick(R.id.btn_in_treasure)
    public void onClick() {
        Intent intent = new Intent(mContext, AllCityAwardActivity.class);
        startActivity(intent);
    }

    /**
     * Dispatches by the id of the tapped child view; any other id is ignored.
     */
    class OnRecycleViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            int id = view.getId();
            if (id == R.id.btn_award_change) {
                changeNumber();
            } else if (id == R.id.ll_award_tips) {
                Intent intent = new Intent(mContext, TipsActivity.class);
                startActivity(intent);
            }
        }
    }
    private TopRightMenu mTopRightMenu;
    /**
     * Labels in menu position order. The switch in onMenuItemClick relies on index 0 for code
     * records, 1 for treasures and 2 for sharing.
     */
    private String[] itemStr={"我的兑奖码","我的宝藏","分享战绩"} ;
    // 加载右侧菜单
    private void showRightSelectMenuPop() {
        mTopRightMenu = new TopRightMenu(this);
        if (0 != itemStr.length) {
            List<MenuItem> menuItems = new ArrayList<>();
            for (int i = 0; i < itemStr.length; i++) {
                menuItems.add(new MenuItem(itemStr[i]));
            }
            mTopRightMenu
                    .showIcon(false)
                    .dimBackground(false)
                    .needAnimationStyle(true)
                    .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                    .addMenuList(menuItems)
                    .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            switch (position) {
                                case 0:
                                    // 我的号码记录
                                    Intent intentNumber = new Intent(mContext, MineChangeNumberActivity.class);
                                    startActivity(intentNumber);
                                    break;
                                case 1:
                                    // 我的宝藏
                                    Intent intentTreasure = new Intent(mContext, MineTreasureActivity.class);
                                    // Started for result with request code 13, so onActivityResult
                                    // can close this screen when that screen returns code 13.
                                    startActivityForResult(intentTreasure, 13);
                                    break;
                                case 2:
                                    ShareInfo info = new ShareInfo();
                                    info.address = "http://wap.treasure.example/shequ/exchange_prize.html";
                                    info.name = "明星邀您一起参与全城寻宝";
                                    showShareDilogFragment(info);
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .showAsDropDown(mIvToolbarRight, -DisplayUtil.dip2px(this, 60), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 从我的宝藏跳转过来的
         * 结束activity
         */
        if (requestCode==13&&resultCode==13)
        {
            finish();
        }
    }

    /**
     * Becomes true after a successful redemption in this screen and is never set back to false.
     */
    private boolean isChange;

    @Override
    public void onBackPressed() {
        // After a redemption, back finishes with RESULT_OK and an empty Intent instead of using
        // the default back handling.
        if (isChange)
        {
            setResult(RESULT_OK,new Intent());
            finish();

        }else {
            super.onBackPressed();
        }
    }
}
