/*
 * Shows a paged list of performance orders, filtered by order type and freeze state. Each filter
 * is picked from its own dropdown popup. The chosen filters live in the shared map and in two
 * fields, and every request sends that map with mCurrentPager. A filter pick or a pull-down
 * refresh resets the page to 1, while adapter load-more moves to the next page. The presenter
 * answers through the inner StatisticsView, which replaces the list on page 1, appends on later
 * pages and stops load-more at the last page.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.StatisticsInfo;
import com.hzy.baoxin.util.DisplayUtil;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsActivity extends BaseActivity implements SpringView.OnFreshListener, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_statistic)
    RecyclerView recyStatistic;
    @BindView(R.id.sping_statistics_view)
    SpringView spingStatisticsView;
    @BindView(R.id.state_statistics_layout)
    StateLayout stateStatisticsLayout;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.lin_order_type)
    LinearLayout mLinOrderType;
    @BindView(R.id.tv_statistics_type)
    TextView tvStatisticsType;
    @BindView(R.id.lin_statistics_type)
    LinearLayout mLinStatisticsType;
    private StatisticsAdapter statisticsAdapter;
    private GeneralizePresrnter generalizePresrnter;
    /**
     * Starts empty and is handed to the adapter; replies put data in through the adapter.
     */
    private List<StatisticsInfo.ResultBean.OrderListBean> orderListBeen = new ArrayList<>();
    /**
     * Order type labels; a label's index is sent as the order_type value.
     */
    private List<String> mData;
    /**
     * Freeze filter labels: index 0 means no filter, index n is sent as freeze n-1.
     */
    private List<String> mData1;
    private StatisticsDialog mRecordDialog;
    /**
     * Request parameters shared by every fetch, so refresh and load-more reuse whichever filters
     * were written last.
     */
    private Map<String, String> map;
    /**
     * Remembers the last pick of each popup, so choosing in one popup keeps the other popup's
     * value in the map.
     */
    private String order_type="";
    private String freeze="";
    private ListPopupWindow mListPop;


    @Override
    public int setLayout() {
        return R.layout.ac_statistics;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.member_generalize_statistics));
    }

    @Override
    public void init() {
        mData = new ArrayList<>();
        mData.add("普通商品订单");
        mData.add("商家套餐订单");

        mData1= new ArrayList<>();
        mData1.add("全部");
        mData1.add("冻结");
        mData1.add("解冻");

        map = new HashMap<>();

        tvOrderType.setText(mData.get(0));
        tvStatisticsType.setText("全部");

        StatisticsView statisticsView = new StatisticsView();
        generalizePresrnter = new GeneralizePresrnter(statisticsView, this);
        // Both filters start as empty strings, the same value the freeze popup writes for 全部.
        map.put("order_type","");
        map.put("freeze","");
        generalizePresrnter.getStatisticsPresenter(mCurrentPager,map);
        initRecy();
    }

    /**
     * 初始化
     */
    private void initRecy() {
        recyStatistic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        statisticsAdapter = new StatisticsAdapter(orderListBeen);
        recyStatistic.setAdapter(statisticsAdapter);
        // Turns on load-more with Contest.PAGESIZE_NUMBER as the page size; the adapter then calls
        // onLoadMoreRequested when the list is scrolled to its end.
        statisticsAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);

        // Only pulling down from the top is enabled; loading further pages goes through the
        // adapter, not the SpringView footer.
        spingStatisticsView.setGive(SpringView.Give.TOP);
        spingStatisticsView.setType(SpringView.Type.FOLLOW);
        spingStatisticsView.setListener(this);
        statisticsAdapter.setOnLoadMoreListener(this);

        spingStatisticsView.setHeader(new AliHeader(this,true));
    }

    @Override
    @OnClick({R.id.lin_order_type, R.id.lin_statistics_type})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lin_order_type:
                ListPopupWindoinit();
                break;
            case R.id.lin_statistics_type:
                ListPopupWindoinit1();
                break;
        }
    }

    /**
     * A new popup is built on every click and replaces mListPop. Its width is half the screen
     * minus 12dp: on a 1080px screen at density 3 that is 540 - 36 = 504px.
     */
    private void ListPopupWindoinit(){
        mListPop = new ListPopupWindow(this);
        mListPop.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_wallet_record, R.id.tv, mData));
        mListPop.setModal(true);
        mListPop.setWidth(DisplayUtil.getDisplayWidth(mContext) / 2 - DisplayUtil.dip2px(mContext, 12));
        mListPop.setHeight(ListPopupWindow.WRAP_CONTENT);
        mListPop.setAnchorView(mLinOrderType);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvOrderType.setText(mData.get(position));
                // 普通商品订单 sends "0", 商家套餐订单 sends "1".
                map.put("order_type",position+"");
                // Writes the remembered freeze value again so this pick keeps the other filter.
                map.put("freeze",freeze);
                order_type=position+"";
                // A new filter starts a new result set, so paging restarts at 1 and the reply
                // replaces the list.
                mCurrentPager=1;
                generalizePresrnter.getStatisticsPresenter(mCurrentPager,map);

                mListPop.dismiss();
            }
        });
        mListPop.show();
    }
    private void ListPopupWindoinit1(){
        mListPop = new ListPopupWindow(this);
        mListPop.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_wallet_record, R.id.tv, mData1));
        mListPop.setModal(true);
        mListPop.setWidth(DisplayUtil.getDisplayWidth(mContext) / 2 - DisplayUtil.dip2px(mContext, 12));
        mListPop.setHeight(ListPopupWindow.WRAP_CONTENT);
        mListPop.setAnchorView(mLinStatisticsType);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the pick: 全部 → "", 冻结 → "0", 解冻 → "1".
                if (position==0){
                    freeze="";
                }else {
                    freeze=(position-1)+"";
                }
                // Keeps the order type chosen in the other popup.
                map.put("order_type",order_type+"");
                map.put("freeze",freeze);
                tvStatisticsType.setText(mData1.get(position));
                mCurrentPager=1;
                generalizePresrnter.getStatisticsPresenter(mCurrentPager,map);
                mListPop.dismiss();
            }
        });
        mListPop.show();
    }


    @Override
    public void againLoadingData() {

    }

    @Override
    public void onRefresh() {
        mCurrentPager=1;
        generalizePresrnter.getStatisticsPresenter(mCurrentPager,map);
    }

    /**
     * Pulling from the bottom is not enabled on the SpringView, so further pages come from
     * onLoadMoreRequested instead.
     */
    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the reply sees a value above 1 and appends
        // rather than replaces.
        mCurrentPager++;
        generalizePresrnter.getStatisticsPresenter(mCurrentPager,map);
    }

    /**
     * 空数据
     */
    private void setEmptyView() {
        statisticsAdapter.setEmptyView(getEmptyView(recyStatistic,"您还没有业绩统计记录"));
        spingStatisticsView.setGive(SpringView.Give.NONE);
        spingStatisticsView.setType(SpringView.Type.FOLLOW);
    }


    /**
     * Receives the presenter's results and applies them to the list, the refresh header and the
     * state layout.
     */
    class StatisticsView extends GeneralizeView {
        @Override
        public void onSucceeStatistics(StatisticsInfo info) {
            stateStatisticsLayout.showContentView();
            // Ends the refresh or load animation on every success, empty or not.
            spingStatisticsView.onFinishFreshAndLoad();
            // An empty reply clears the list only on page 1; on a later page the rows already
            // loaded stay.
            if (info.getResult().getOrderList()==null||info.getResult().getOrderList().size()==0){
                if (mCurrentPager==1){
                    statisticsAdapter.setNewData(new ArrayList<StatisticsInfo.ResultBean.OrderListBean>());
                }
                setEmptyView();
            }else {
                if (mCurrentPager==1){
                    statisticsAdapter.setNewData(info.getResult().getOrderList());
                }else {
                    statisticsAdapter.addData(info.getResult().getOrderList());
                }
                // With a totalPageCount of 3, loading page 3 calls loadComplete, so load-more is
                // not requested again.
                if (mCurrentPager>=info.getResult().getTotalPageCount()) {
                    statisticsAdapter.loadComplete();
                }
            }

        }

        @Override
        public void onErrorStatistics(String error) {
            // The error view appears only when isInited is true; otherwise this error is not shown
            // on screen.
            if (isInited) {
                stateStatisticsLayout.showErrorView();
            }
        }
    }
}
