/*
 * Shows a paged list of the user's point exchanges with pull-to-refresh, load-more and a retryable
 * error state, and opens order details on tap. A PoiontshopPersent fetches history pages and
 * reports to the inner PoiontshopView, which fills the adapter. mCurrentPager is the shared page
 * cursor: refresh resets it, load-more advances it and a failed load-more rolls it back. A
 * MineOrderPresenter cancels an order when the detail screen returns a CANCEL result, and its
 * replies go to AllOrderSimpleView, which removes the row.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;
import com.hzy.baoxin.mineorder.MineOrderPresenter;
import com.hzy.baoxin.mineorder.MineOrderSimpleView;
import com.hzy.baoxin.mineorder.OrderDetailActivity;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class RecordofconversionActivity extends BaseActivity implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recy_recordofconversion)
    RecyclerView mRecyRecordofconversion;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    @BindView(R.id.sping_recordofconversion_view)
    SpringView spingRecordofconversionView;
    @BindView(R.id.state_recordofconversion_layout)
    StateLayout stateRecordofconversionLayout;
    private PoiontshopPersent mPoiontshopPersent;
    private MineOrderPresenter mOrderPersent;
    /**
     * Backing list handed to the adapter when it is built; it starts empty.
     */
    private List<RecordofconversionInfo.ResultBean.ResultBean1> mList = new ArrayList<>();
    private Recordofconversionadapter mRecordofconversionadapter;
    private PoiontshopView mPoiontshopView;

    @Override
    public int setLayout() {
        return R.layout.ac_recordofconversion;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.record_of_conversion));
    }

    @Override
    public void init() {
        stateRecordofconversionLayout.setErrorAction(this);
        mPoiontshopView = new PoiontshopView();
        AllOrderSimpleView mOrderSimpleView = new AllOrderSimpleView();
        mOrderPersent =new MineOrderPresenter(mOrderSimpleView,this);
        mPoiontshopPersent = new PoiontshopPersent(mPoiontshopView, this);
        // Requests the first page at once, using the current value of mCurrentPager.
        mPoiontshopPersent.getHistoryByPresenter(mCurrentPager);
        inittoolbar();
        initrecy();
    }

    @Override
    public void againLoadingData() {
        mPoiontshopPersent.getHistoryByPresenter(mCurrentPager);
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 first, so the reply replaces the list instead of being appended.
        mCurrentPager = 1;
        mPoiontshopPersent.getHistoryByPresenter(mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onErrorhistory steps it back on failure.
        // For example, 2 becomes 3, a failure restores 2, and the next load-more asks for 3 again.
        mCurrentPager++;
        mPoiontshopPersent.getHistoryByPresenter(mCurrentPager);
    }
    /**
     * Called after a cancellation empties the list. Unlike setEmptyView, it leaves pull-to-refresh
     * enabled.
     */
    private void showEmptyView() {
        mRecordofconversionadapter.setEmptyView(getEmptyView(mRecyRecordofconversion, "没有相关的数据"));//EmptyView
    }

    private void initrecy() {
        mRecyRecordofconversion.setLayoutManager(new LinearLayoutManager(RecordofconversionActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecordofconversionadapter = new Recordofconversionadapter(mList);
        mRecyRecordofconversion.setAdapter(mRecordofconversionadapter);
        mRecyRecordofconversion.addOnItemTouchListener(new Recylistener());
        // Load-more uses the same page size the model sends, so a full page here matches what the
        // model asks for.
        mRecordofconversionadapter.openLoadMore(Contest.PAGESIZE_NUMBER);//分页加载个数
        mRecordofconversionadapter.setOnLoadMoreListener(this);
        //下拉刷新
        spingRecordofconversionView.setGive(SpringView.Give.TOP);
        spingRecordofconversionView.setType(SpringView.Type.FOLLOW);
        spingRecordofconversionView.setListener(this);
        spingRecordofconversionView.setHeader(new AliHeader(RecordofconversionActivity.this, true));

    }

    private void inittoolbar() {

    }

    //设置空视图
    private void setEmptyView() {
        // Besides showing the empty view, this disables pulling with Give.NONE, so once a load
        // returns no rows the list can no longer be refreshed by pulling.
        mRecordofconversionadapter.setEmptyView(getEmptyView(mRecyRecordofconversion, "暂无兑换记录"));//EmptyView
        spingRecordofconversionView.setGive(SpringView.Give.NONE);
        spingRecordofconversionView.setType(SpringView.Type.FOLLOW);
    }

    class Recylistener extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // The tapped row's order id and position go to the detail screen. The position comes
            // back in the result so onActivityResult can find the same row.
            int orderId =mRecordofconversionadapter.getData().get(i).getOrder_id();
            Long koc =33l;
            Intent intent = new Intent(RecordofconversionActivity.this, OrderDetailActivity.class);
            intent.putExtra(Contest.ORDER_ID, orderId);
            intent.putExtra(Contest.POSITION, i);
            intent.putExtra("koc",koc);
            intent.putExtra("ifs","11");
            startActivityForResult(intent, Contest.ALL);
        }
    }

    class PoiontshopView extends PointRechangeView {

        @Override
        public void onSucceehistory(RecordofconversionInfo historyinfo) {
            // Both spinners are stopped and the content view is shown before the rows are checked,
            // so an empty reply still clears the loading state.
            spingRecordofconversionView.onFinishFreshAndLoad();
            stateRecordofconversionLayout.showContentView();
            // A null or empty page shows the no-record empty view, whichever page was requested.
            if (historyinfo.getResult().getResult() == null || historyinfo.getResult().getResult().size() == 0) {
                setEmptyView();
            } else {
                // Page 1 replaces the rows, so a refresh drops old data; later pages append.
                if (mCurrentPager == 1) {
                    mRecordofconversionadapter.setNewData(historyinfo.getResult().getResult());
                } else {
                    mRecordofconversionadapter.addData(historyinfo.getResult().getResult());
                }
                // Load-more stops after page 10 or when a page comes back short. If
                // Contest.PAGESIZE_NUMBER were 10, a reply of 7 rows would end it, and so would a
                // full page 10.
                if (mCurrentPager >= 10 || historyinfo.getResult().getResult().size() < Contest.PAGESIZE_NUMBER) {
                    mRecordofconversionadapter.loadComplete();
                }
            }

        }

        @Override
        public void onErrorhistory(final String error) {
            spingRecordofconversionView.onFinishFreshAndLoad();
            // A failed load-more undoes the page increment and shows the adapter's retry footer. A
            // failed first page shows the full error view instead, whose retry calls
            // againLoadingData.
            if (mCurrentPager > 1) {
                mCurrentPager--;
                mRecordofconversionadapter.showLoadMoreFailedView();
            } else {
                stateRecordofconversionLayout.showErrorView();
            }
            showToast(error);
        }

    }

    class AllOrderSimpleView extends MineOrderSimpleView{
        @Override
        public void onSuccedCancleOrder(BaseInfo info,int position) {
            showToast(info.getMsg());
            // The position is the one passed to cancelOrderByPresenter from the detail screen's
            // result. Once the last row is removed, the empty view appears.
            mRecordofconversionadapter.remove(position);
            if(mRecordofconversionadapter.getData().size()==0){
                showEmptyView();
            }
        }
        @Override
        public void onErrorCancleOrder(String errorInfo) {
            showToast(errorInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, because the row position is read from that data.
        if(data==null)return;
        if (requestCode == Contest.ALL) {
            // The position falls back to 0 when the extra is missing.
            int mCurrpositonPager = data.getIntExtra(Contest.POSITION, 0);
            if (resultCode == Contest.CANCEL) {
                // Only a CANCEL result sends the cancel request. The row is removed later, when
                // AllOrderSimpleView receives the success reply.
                mOrderPersent.cancelOrderByPresenter(mRecordofconversionadapter.getData().get(mCurrpositonPager).getOrder_id() + "", mCurrpositonPager);//取消订单
            }
            // Every row is redrawn for any result with this request code, whether or not a cancel
            // was sent.
            mRecordofconversionadapter.notifyDataSetChanged();
        }

    }
}
