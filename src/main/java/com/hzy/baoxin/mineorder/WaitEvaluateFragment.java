/*
 * Lazily loaded order tab that pages through orders with the waiting-for-evaluation status via
 * MineOrderPresenter. Replies arrive in the inner WaitEvaluateView, which parses the JSON with
 * Gson and, reading the shared mCurrentPager, either replaces or appends the adapter's rows.
 * Pull-to-refresh and the first lazy load reset the page to 1, adapter load-more bumps it, and the
 * error-view retry asks for the current page again. Row taps open order details, and the row
 * buttons open a return/exchange request, logistics or the evaluation list.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hzy.baoxin.R;
import com.hzy.baoxin.catlogistics.CatLogisticsActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AllOrderInfotwo;
import com.hzy.baoxin.info.EvaluateOrderInfo;
import com.hzy.baoxin.publishevaluate.EvaluateListActivity;
import com.hzy.baoxin.rechange.RechangeApplyActivity;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class WaitEvaluateFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	private String status = "5";  //5 待评价
	@BindView(R.id.recycler_order_content) RecyclerView mRecyclerOrderContent;
	@BindView(R.id.state_order_layout) StateLayout mStateOrderLayout;
	@BindView(R.id.sping_view) SpringView mSpingView;
	/**
	 * Starts empty, so the list shows no rows until the first successful reply.
	 */
	private List<EvaluateOrderInfo.DetailEntity.OrderListEntity> orderList = new ArrayList<>();
	private MineOrderPresenter mMineOrderPresenter;
	AllOrderAdapter mAdapter;
	private WaitEvaluateView mWaitReceiveView;
	
	@Override
	public int setLazyLayout() {
		return R.layout.fragment_all_order;
	}
	
	@Override
	public void initData() {
		initRecycle();
		mWaitReceiveView = new WaitEvaluateView();
		mMineOrderPresenter = new MineOrderPresenter(mWaitReceiveView, getActivity());
		mMineOrderPresenter.getContentByPresenter(status, mCurrentPager);
		mStateOrderLayout.setErrorAction(this);
		
	}
	
	/**
	 * Builds a vertical list with row and row-button touch listeners, and a top-only pull header
	 * whose pulls call onRefresh.
	 */
	private void initRecycle() {
		mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderList, mActivity);
		mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
		mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
		mRecyclerOrderContent.setAdapter(mAdapter);
		mSpingView.setGive(SpringView.Give.TOP);
		mSpingView.setType(SpringView.Type.FOLLOW);
		mSpingView.setListener(this);
		mSpingView.setHeader(new AliHeader(mActivity, true));
	}
	
	class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
		@Override public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			// position indexes the adapter's current data, so it must be read before any later
			// change to that list.
			final int order_id = mAdapter.getData().get(position).getOrder_id();
			mAdapter.getData();
			
			switch (view.getId()) {
				case R.id.btn_order_button_evaluate_blue://跳到申请退换货
					Intent intent = new Intent(getActivity(), RechangeApplyActivity.class);
					intent.putExtra("order_id", order_id + "");
					com.hzy.baoxin.info.AllOrderInfotwo.ResultBean.OrdersListBean bean=mAdapter.getData().get(position);
					// The whole order bean travels to the request screen under the "list" key.
					intent.putExtra("list",bean);
					startActivityForResult(intent, Contest.ADDLBEL);
					break;
				
				//查看物流
				case R.id.btn_order_button_cancel_white:
					Intent logister = new Intent(mActivity, CatLogisticsActivity.class);
					logister.putExtra(Contest.ORDER_ID, order_id + "");
					startActivity(logister);
					break;
				
				//  去评价
				case R.id.btn_order_button_send_green:
					mAdapter.getData().get(position).getOrder_id();
					Intent intent1 = new Intent(mActivity, EvaluateListActivity.class);
					// Unlike the other two buttons, this passes the raw order id rather than a
					// string.
					intent1.putExtra("order_id", mAdapter.getData().get(position).getOrder_id());
					startActivity(intent1);
					break;
			}
		}
	}
	
	/**
	 * Retry from the error view repeats the current page without resetting it.
	 */
	@Override public void againLoadingData() {
		mMineOrderPresenter.getContentByPresenter("" + status, mCurrentPager);
	}
	
	@Override public void onRefresh() {
		// Page 1 makes the reply handler replace the rows instead of appending.
		mCurrentPager = 1;
		mMineOrderPresenter.getContentByPresenter("" + status, mCurrentPager);
	}
	
	/**
	 * With the pull set to Give.TOP only, paging runs through onLoadMoreRequested instead of this
	 * callback.
	 */
	@Override public void onLoadmore() {
	
	}
	
	class OnRecyclerViewItemClick extends OnItemClickListener {
		
		@Override public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			
			AllOrderInfotwo.ResultBean.OrdersListBean resultEntity = mAdapter.getData().get(position);
			Intent intent = new Intent(mActivity, OrderDetailActivity.class);
			// Opened for result with Contest.ALL, sending the order id, the row position and koc.
			intent.putExtra(Contest.ORDER_ID, resultEntity.getOrder_id());
			intent.putExtra(Contest.POSITION, position);
			intent.putExtra("koc",resultEntity.getKoc());
			startActivityForResult(intent, Contest.ALL);
			
		}
	}
	
	@Override public void onLoadMoreRequested() {
		// The page is bumped before the request because the reply handler reads mCurrentPager;
		// after page 1, reaching the end asks for page 2 and addData appends it.
		mCurrentPager++;
		mMineOrderPresenter.getContentByPresenter("" + status, mCurrentPager);
	}
	
	class WaitEvaluateView extends MineOrderSimpleView {
		@Override public void onSucceed(final String info) {
			if (isAddTo()) {
				// Clears the flag that requestData sets, once a reply arrives.
				isInited = false;
				mSpingView.onFinishFreshAndLoad();
				mStateOrderLayout.showContentView();
				AllOrderInfotwo orderInfo = new Gson().fromJson(info, AllOrderInfotwo.class);
				// Rows are shown only for a non-null result with a non-empty orders list.
				if (orderInfo.getResult() != null && orderInfo.getResult().getOrdersList().size() != 0) {
					if (mCurrentPager == 1) {    //如果是第一页直接加载，其他做加载更多
						mAdapter.setNewData(orderInfo.getResult().getOrdersList());
					} else {
						mAdapter.addData(orderInfo.getResult().getOrdersList());
					}
					// Load-more is reopened on every page with Contest.PAGESIZE_NUMBER.
					mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
					mAdapter.setOnLoadMoreListener(WaitEvaluateFragment.this);
					// Paging stops once the current page reaches the server's total; with
					// totalPage 3, loadComplete runs after page 3.
					if (mCurrentPager >= orderInfo.getResult().getTotalPage()) {
						mAdapter.loadComplete();
					}
				} else {
					// An empty first page clears old rows; an empty later page keeps them but
					// still sets the empty view.
					if (mCurrentPager == 1) {
						mAdapter.getData().clear();
						mAdapter.notifyDataSetChanged();
					}
					showEmptyView();
				}
			}
		}
	}
	
	@Override protected void requestData() {
		// Each lazy load restarts at page 1, shows the progress view and sends the request 800 ms
		// later on a Handler for the calling thread.
		super.requestData();
		mCurrentPager = 1;
		isInited = true;
		mStateOrderLayout.showProgressView();
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				mMineOrderPresenter.getContentByPresenter(status, mCurrentPager);
			}
		}, 800);
	}
	
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Both the request and result codes must equal Contest.EVAULATE; the row at clickItem is
		// removed, and the empty view follows if none remain.
		if (requestCode == Contest.EVAULATE && resultCode == Contest.EVAULATE) {
			mAdapter.remove(clickItem);
			if (mAdapter.getData().size() == 0) {
				showEmptyView();
			}
			
		}
	}
	
	private int clickItem;
	
	/**
	 * The tab position is stored in the arguments under Contest.POSITION.
	 */
	public static WaitEvaluateFragment newInstant(int position) {
		WaitEvaluateFragment allOrderFragment = new WaitEvaluateFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(Contest.POSITION, position);
		allOrderFragment.setArguments(bundle);
		return allOrderFragment;
	}
	
	private void showEmptyView() {
		if (isAddTo()) {
			mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
			// Pulling is turned off, so an empty list can't start a refresh by pulling.
			mSpingView.setGive(SpringView.Give.NONE);
		}
	}
}
