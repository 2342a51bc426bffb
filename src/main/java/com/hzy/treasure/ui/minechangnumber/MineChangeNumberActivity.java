/*
 * Lists exchange-code records page by page as an expandable list, filtered by status. init and
 * every reload send the page number and status from getParm to the presenter, which answers
 * through onSucceed or onError. A page-1 result builds a fresh adapter, while later pages are
 * appended. The toolbar menu changes the status filter and restarts at page 1. On unused codes the
 * row buttons share a link, or copy the code and open AwardChangeActivity; a RESULT_OK return from
 * that activity reloads page 1.
 */
package com.hzy.treasure.ui.minechangnumber;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.sharepanel.ShareInfo;
import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;
import com.hzy.treasure.info.MineChangeNumberInfo;
import com.hzy.treasure.ui.awardchange.AwardChangeActivity;
import com.hzy.baoxin.util.DisplayUtil;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineChangeNumberActivity extends BaseActivity implements StateLayout.OnErrorClickListener, MineChangeNumberContract.MineChangeNumberView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.color.pickerview_bgColor_overlay)
    RecyclerView mRecycler;
    @BindView(R.color.pickerview_bgColor_default)
    StateLayout mStateLayout;

    private MineChangeNumberPresenter mMineTreasurePresenter;
    private MineChangeNumberAdapter mAdapter;
    private TopRightMenu mTopRightMenu;

    /**
     * Menu labels, in the same order as the positions handled in onMenuItemClick: all, unused,
     * used, expired.
     */
    private String[] itemStr = {"全部", "未使用", "已使用", "已过期"};

    private int type = 0;

    /**
     * Status filter sent as "status". It is set only from the menu, and is empty for all.
     */
    private String parmStatue = "";

    @Override
    public int setLayout() {
        return R.layout.activity_mine_change_number;
    }

    @Override
    public void init() {

        mStateLayout.setErrorAction(this);
        // Handles the share and copy buttons on level-0 rows; the adapter registers those child
        // clicks in setState.
        mRecycler.addOnItemTouchListener(new OnChildItemOnClick());
        mMineTreasurePresenter = new MineChangeNumberPresenter(this, this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mMineTreasurePresenter.getInfoByPresenter(getParm());
    }


    /**
     * Turns each record into a Level0Item with exactly one Level1Item child that wraps the same
     * record, because the inner loop runs once. Example: three records give a list of three
     * Level0Item entries, each holding one child.
     */
    private ArrayList<MultiItemEntity> generateData(List<MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean> data) {

        //声明最终返回的集合
        ArrayList<MultiItemEntity> res = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {

            //建立节点
            Level0Item lv0 = new Level0Item(data.get(i));

            for (int j = 0; j < 1; j++) {
                Level1Item lv1 = new Level1Item(data.get(i));
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }

        return res;
    }

    /**
     * Built fresh for each request, so it always carries the current mCurrentPager and parmStatue.
     */
    private Map<String, String> getParm() {

        Map<String, String> data = new HashMap<>();
        data.put("pageno", "" + mCurrentPager);
        data.put("status", "" + parmStatue);

        return data;
    }

    @Override
    public void initToolbar() {

        setToolbar(getString(R.string.mine_change_number));

        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(R.mipmap.ic_shop_mine_treasure_right);
        mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRightSelectMenuPop();
            }
        });
    }

    @Override
    public void againLoadingData() {

        mStateLayout.showProgressView();
        mMineTreasurePresenter.getInfoByPresenter(getParm());
    }

    private void showRightSelectMenuPop() {

        // A new menu is created each time the toolbar icon is tapped.
        mTopRightMenu = new TopRightMenu(this);

        if (itemStr.length != 0) {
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
                            // Position maps to the status codes the adapter styles: 1 to "0"
                            // (unused), 2 to "1" (used) and 3 to "2" (expired), while 0 clears the
                            // filter.
                            switch (position) {
                                case 0:
                                    parmStatue = "";//全部
                                    break;
                                case 1:
                                    parmStatue = "0"; //未使用
                                    break;
                                case 2:
                                    parmStatue = "1";//已使用
                                    break;
                                case 3:
                                    parmStatue = "2";//已过期
                                    break;
                            }
                            // A new filter restarts paging, so onSucceed builds a fresh adapter
                            // instead of appending.
                            mCurrentPager = 1;
                            mStateLayout.showProgressView();
                            mMineTreasurePresenter.getInfoByPresenter(getParm());
                        }
                    })
                    .showAsDropDown(mIvToolbarRight, -DisplayUtil.dip2px(mContext, 30), 0);
        }
    }

    @Override
    public void onSucceed(MineChangeNumberInfo info) {

        MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean data = info.getResult().getMytreasuerlogs();
        mStateLayout.showContentView();
        // With no records, a new empty adapter with an empty-state view replaces the current one.
        if (data.getResult() == null || data.getResult().size() == 0) {
            mAdapter = new MineChangeNumberAdapter(new ArrayList<MultiItemEntity>()); //空布局
            mRecycler.setAdapter(mAdapter);
            mAdapter.setEmptyView(getEmptyView(mRecycler, "暂无兑换码记录"));
        } else {

            // Page 1 gets a new layout manager and an adapter with load-more enabled. Later pages
            // append to the existing adapter, which must have been built by an earlier page-1
            // success.
            if (mCurrentPager == 1) {
                mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mAdapter = new MineChangeNumberAdapter(generateData(data.getResult()));
                mAdapter.setOnLoadMoreListener(this);
                mAdapter.openLoadMore(10);
                mRecycler.setAdapter(mAdapter);
            } else {
                mAdapter.addData(generateData(data.getResult()));
            }

            //判断数据是否全部加载完毕
            if (data.getTotalPageCount() <= mCurrentPager) {
                // Load-more ends once the current page reaches the reported total. Example: a
                // total of 3 ends it after page 3 loads.
                mAdapter.loadComplete();
            }
        }
    }

    /**
     * 复制
     *
     * @param content
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        showToast("成功复制到剪贴板");
    }

    @Override
    public void onError(String errorInfo) {

        // On page 1 the whole screen switches to the error view. On a later page the counter is
        // rolled back, so the next load-more asks for the same page again.
        showToast(errorInfo);
        if (mCurrentPager == 1) {
            mStateLayout.showErrorView();
        } else {
            mCurrentPager--;
            mAdapter.showLoadMoreFailedView();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError undoes this if that page fails.
        mCurrentPager++;
        mMineTreasurePresenter.getInfoByPresenter(getParm());
    }

    class OnChildItemOnClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            int id = view.getId();
            // Child clicks come only from the share and copy buttons, which setState registers on
            // level-0 rows, so the cast below holds for these clicks.
            MultiItemEntity itemEntity = mAdapter.getData().get(i);

            Level0Item level0Item = (Level0Item) itemEntity;

            int status = level0Item.getData().getStatus();
            // Only unused codes (status 0) react; taps on used or expired codes do nothing.
            if (status == 0) {
                //分享
                if (id == R.id.btn_change_share) {
                    ShareInfo info = new ShareInfo();
                    info.address = "http://wap.host.example/shequ/exchange_prize.html";
                    info.name = "明星邀您一起参与全城寻宝";
                    showShareDilogFragment(info);
                } else if (id == R.id.btn_change_copy) {
                    // An empty code is neither copied nor passed to the next screen.
                    String yazm = level0Item.getData().getYazm();
                    if (!TextUtils.isEmpty(yazm)) {
                        copy(yazm);
                        Intent intent = new Intent(mContext, AwardChangeActivity.class);
                        intent.putExtra("change_number", yazm);
                        // Request code 1 is the one matched in onActivityResult.
                        startActivityForResult(intent, 1);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown and drops the reference.
        mMineTreasurePresenter.onDestory();
        mMineTreasurePresenter = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. On it the list reloads from page 1 with the current filter,
        // and onSucceed rebuilds the adapter.
        if (requestCode == 1 && resultCode == -1) {
            mCurrentPager = 1;
            mMineTreasurePresenter.getInfoByPresenter(getParm());
        }
    }
}
