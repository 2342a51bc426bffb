/*
 * Shows the member's collected goods in a paged, pull-to-refresh list, lets the user tick rows and
 * delete them, and offers an add-to-cart button on each row. Requests go through
 * MineCollectPresenter, and replies come back through the MineCollectView callbacks. There the
 * page counter and the isInited flag inherited from BaseActivity decide whether rows replace or
 * extend the adapter data. Tick state lives in MineCollectAdapter; the activity only keeps a
 * select-all flag and icon in step with it through the isCheckAll and isClearALL callbacks.
 */
package com.hzy.baoxin.minecollect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineCollectInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectActivity extends BaseActivity implements StateLayout.OnErrorClickListener,
    MineCollectContract.MineCollectView, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    MineCollectAdapter.OnDeleteClearListener {

  @BindView(R.id.recycler_collect_content) RecyclerView mRecyclerCollectContent;
  @BindView(R.id.state_collect_layout) StateLayout mStateCollectLayout;
  @BindView(R.id.sping_view) SpringView mSpingView;
  @BindView(R.id.iv_collect_select) ImageView mIvCollectSelect;
  @BindView(R.id.rl_collect_select) RelativeLayout mRlCollectSelect;
  @BindView(R.id.btn_collect_enter_delete) Button mBtnCollectEnterDelete;
  @BindView(R.id.ll_collect_bottom) LinearLayout mLlCollectBottom;
  private MineCollectAdapter mAdapter;
  private MineCollectPresenter mMineCollectPersent;
  /**
   * Mirrors whether every row is ticked; the select-all click reads it before flipping it.
   */
  private boolean isCheckAll = false;
  private List<MineCollectInfo.DetailEntity.CollectListEntity.ResultEntity> dataList = new ArrayList<>();

  @Override public int setLayout() {
    return R.layout.activity_mine_collect;
  }

  @Override public void init() {
    // Registers this activity as the StateLayout error-click listener.
    mStateCollectLayout.setErrorAction(this);
    initRecycle();
    mMineCollectPersent = new MineCollectPresenter(this, this);
    mMineCollectPersent.getContentByPresenter(mCurrentPager);
  }

  @Override public void initToolbar() {
    setToolbar(getString(R.string.member_mine_collect));
  }

  private void initRecycle() {
    mRecyclerCollectContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRecyclerCollectContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
    mRecyclerCollectContent.addOnItemTouchListener(new OnRecyclerViewChildItemClick());
    mAdapter = new MineCollectAdapter(R.layout.item_mine_collect, dataList);
    mRecyclerCollectContent.setAdapter(mAdapter);
    // Load-more is enabled with the page size from Contest, and onLoadMoreRequested below is its
    // listener.
    mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
    mAdapter.setOnLoadMoreListener(this);
    mSpingView.setGive(SpringView.Give.TOP);
    mSpingView.setType(SpringView.Type.FOLLOW);
    mSpingView.setListener(this);
    mSpingView.setHeader(new AliHeader(this, true));
    mAdapter.setOnDeleteClearListener(this);
  }

  @Override public void onRefresh() {
    // Going back to page 1 with isInited set makes onSucceed replace the list rather than append
    // to it.
    mCurrentPager = 1;
    isInited = true;
    mMineCollectPersent.getContentByPresenter(mCurrentPager);
  }

  @Override public void onLoadmore() {

  }

  @Override public void onLoadMoreRequested() {
    // The counter is advanced before the request, so onSucceed compares the page just fetched
    // against the total.
    mCurrentPager++;
    mMineCollectPersent.getContentByPresenter(mCurrentPager);
  }

  @OnClick({ R.id.rl_collect_select, R.id.btn_collect_enter_delete }) @Override public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.rl_collect_select:
        // The flag still holds the old state here. When not all rows were selected, the icon turns
        // selected and setCheckAll(false) ticks every row; the flag is flipped only afterwards.
        if (!isCheckAll) {
          mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        } else {
          mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
        mAdapter.setCheckAll(isCheckAll);
        isCheckAll = !isCheckAll;
        break;
      case R.id.btn_collect_enter_delete:
        // With an empty list nothing is requested. Otherwise the ticked goods ids go to the
        // presenter as one comma-separated string, which is empty when no row is ticked.
        if (mAdapter.getData().size() != 0) {
          String good_id = mAdapter.getCheckGoodId();
          mMineCollectPersent.delCollectInfoByPresenter(good_id);
        }
        break;
    }
  }

  /**
   * 是否清空全部
   */
  @Override public void isClearALL(boolean state) {
    // After the last row is deleted the empty view is shown; otherwise only the select-all icon is
    // reset.
    if (state) {
      setEmptyView();
    } else {
      mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
    }
  }

  /**
   * 是否全选
   */
  @Override public void isCheckAll(boolean state) {
    if (state) {
      mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
    } else {
      mIvCollectSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
    }
    // Keeps the flag in step with the adapter so the next select-all click toggles correctly.
    isCheckAll = state;
  }

  /**
   * 开始加载数据
   */
  @Override public void againLoadingData() {
    // Reloads from page 1 the same way a pull-down refresh does.
    mCurrentPager = 1;
    isInited = true;
    mMineCollectPersent.getContentByPresenter(mCurrentPager);
  }

  @Override public void onSucceedCancleCollect(BaseInfo baseInfo) {
    // Once the delete request succeeds, the ticked rows are removed from the adapter.
    mAdapter.cancelCollect();
  }

  @Override public void onErrorCancleCoolect(String errorInfo) {
    showToast(errorInfo);
  }

  @Override public void addinCarOnSuccceed(BaseInfo status_info) {
    showToast(status_info.getMsg());
  }

  @Override public void addInCarOnError(String errorInfo) {
    showToast(errorInfo);
  }

  @Override public void onSucceed(MineCollectInfo mineCollectInfo) {
    MineCollectInfo.DetailEntity.CollectListEntity collectList = mineCollectInfo.getDetail().getCollect_list();
    mStateCollectLayout.showContentView();
    if (collectList.getResult() == null || collectList.getResult().size() == 0) {
      setEmptyView();
    } else {
      // When a refresh or reload has set isInited, the data is replaced and the flag cleared;
      // later pages are appended.
      if (isInited) {
        isInited = false;
        mAdapter.setNewData(collectList.getResult());
      } else {
        mAdapter.addData(collectList.getResult());
      }
      // With a total page count of 3, loading page 3 calls loadComplete, which ends load-more so
      // no further page is requested.
      if (mCurrentPager >= collectList.getTotalPageCount()) {
        mAdapter.loadComplete();
      }
    }
  }

  /**
   * 显示空
   */
  private void setEmptyView() {
    // Shows the empty placeholder, then removes the SpringView's first child and hides the
    // select-all and delete bar.
    mAdapter.setEmptyView(getEmptyView(mRecyclerCollectContent, getString(R.string.mine_collect_empty)));
    mSpingView.removeViewAt(0);
    mLlCollectBottom.setVisibility(View.GONE);
  }

  @Override public void onError(String errorInfo) {
    mStateCollectLayout.showErrorView();
  }

  class OnRecyclerViewItemClick extends OnItemClickListener {

    @Override public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
      // The position indexes the adapter data directly to find the goods id for the detail screen.
      int good_id = mAdapter.getData().get(position).getGoods_id();
      Intent intent = new Intent(mContext, ProductDetailActivity.class);
      intent.putExtra(Contest.GOODS_ID, good_id);
      intent.putExtra("i", 1);
      startActivity(intent);
    }
  }

  class OnRecyclerViewChildItemClick extends OnItemChildClickListener {

    @Override public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
      switch (view.getId()) {
        case R.id.rl_collect_select:
          // Toggles only this row's tick; the adapter updates its count and reports the select-all
          // state back.
          mAdapter.setCheckPosition(position);
          break;
        case R.id.btn_collect_buy:
          int goods_id = mAdapter.getData().get(position).getGoods_id();
          Map<String, String> map = new HashMap<>();
          map.put(Contest.GOODS_ID, "" + goods_id);
          mMineCollectPersent.addInCarByPresenter(map, true);
          break;
      }
    }
  }
}
