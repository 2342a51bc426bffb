/*
 * Lists wallet income and expense records page by page. Both a toolbar popup and a dialog callback
 * restart the list at page one under a type filter. getData posts page number and type, replaces
 * the adapter data on page one, appends on later pages, and stops load-more once the server's
 * total page count is reached. state keeps the current filter so onLoadMoreRequested fetches
 * further pages of the same type. The inherited mCurrentPager is the one page counter shared by
 * all three entry points.
 */
package com.hzy.baoxin.minepurse;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.WalletRecordInfo;
import com.hzy.baoxin.util.DisplayUtil;
import com.hzy.baoxin.util.DividerItemDecoration;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HarvestdetailsActivity extends BaseActivity implements WalletRecordDialog.WalletRecordListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Popup rows; the index of the chosen row is what the popup sends as the type filter.
     */
    private List<String> mData;
    private WalletRecordDialog mRecordDialog;
    private ListPopupWindow mListPop;
    private Recy_harvestadapter mAdapter;
    /**
     * Starts empty and is handed to the adapter; it is also reused as the empty data on page one
     * when the server returns no records.
     */
    private List<WalletRecordInfo.ResultBean.IncomelistBean.ResultBean1> mList = new ArrayList<>();
    @BindView(R.id.recy_harvestdetails)
    RecyclerView mRecyHarvestdetails;
    /**
     * Type filter sent as type_id. The empty string is the unfiltered value used on first load.
     */
    private String state = "";
    private View mHaedView;
    /**
     * Part of the header that is made visible only when the first page comes back empty.
     */
    private LinearLayout mLin_harevesdetails;

    @Override
    public int setLayout() {
        return R.layout.ac_harvestdetails;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.harvestdetails));
        mData = new ArrayList<>();
        mData.add("全部");
        mData.add("收入");
        mData.add("支出");
        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(R.mipmap.ic_wallet_record);
        mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListPopupWindoinit();
            }
        });

    }

    private void ListPopupWindoinit() {//弹出框

        // A new popup is built on every tap of the toolbar icon.
        mListPop = new ListPopupWindow(this);
        mListPop.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_wallet_record, R.id.tv, mData));
        mListPop.setModal(true);

        mListPop.setWidth(DisplayUtil.dip2px(mContext, 140));
        mListPop.setHeight(ListPopupWindow.WRAP_CONTENT);

        mListPop.setAnchorView(mIvToolbarRight);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The page resets before the request so the response is treated as a fresh list.
                // The row index itself becomes type_id; for example the third row sends "2".
                mCurrentPager = 1;
                state = position + "";
                getData(position + "", mCurrentPager, true);
                mListPop.dismiss();
            }
        });
        mListPop.show();
    }


    @Override
    public void init() {
        initrecy();
        getData("", mCurrentPager, true);
    }

    private void initrecy() {
        mRecyHarvestdetails.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyHarvestdetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Recy_harvestadapter(mList);
        mRecyHarvestdetails.setAdapter(mAdapter);
        // Inflating the header here sets mLin_harevesdetails before any response can reach
        // getData.
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setOnLoadMoreListener(this);
    }

    private View addHeaderView() {//头布局
        mHaedView = View.inflate(this, R.layout.head_harevesdetails, null);
        mLin_harevesdetails = (LinearLayout) mHaedView.findViewById(R.id.lin_harevesdetails);
        return mHaedView;
    }


    @Override
    public void onSelect(int position) {
        // Dialog positions map to type ids: 0 clears the filter, and 1 and 2 pass through. Any
        // other position keeps the previous filter but still reloads page one.
        switch (position) {
            case 0:
                state = "";
                break;
            case 1:
                state = "1";
                break;
            case 2:
                state = "2";
                break;
            default:
                break;
        }
        mCurrentPager = 1;
        // Unlike the popup path, this reload passes false, so no progress dialog is requested.
        getData(state, mCurrentPager, false);

    }

    private void getData(String state, int pageindex, boolean isshowprogress) {
        PostRequest request = OkHttpUtils.post("https://www.purse.example/api/wallectApp/yz_income_expore.do")
                .tag(mContext)
                .params("pageno", pageindex)
                .params("type_id", state);
        request.execute(new DialogCallback<WalletRecordInfo>(this, WalletRecordInfo.class, isshowprogress) {
            @Override
            public void onSuccess(WalletRecordInfo walletRecordInfo, Call call, Response response) {
                WalletRecordInfo.ResultBean result = walletRecordInfo.getResult();
                if (result != null) {
                    List<WalletRecordInfo.ResultBean.IncomelistBean.ResultBean1> resultBeanList = result.getIncomelist().getResult();
                    // mCurrentPager is read when the response arrives. Page one replaces the
                    // adapter data, and later pages append to it.
                    if (mCurrentPager == 1) {
                        // An empty first page shows the header message and returns early, so
                        // loadComplete is not called for it.
                        if (resultBeanList == null || resultBeanList.size() == 0) {
                            mAdapter.setNewData(mList);
                            mLin_harevesdetails.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            mAdapter.setNewData(resultBeanList);
                        }
                    } else {
                        mAdapter.addData(resultBeanList);
                    }
                    int totalcount = result.getIncomelist().getTotalPageCount();
                    // Example: with 3 total pages, load-more stops once page 3 arrives; a total of
                    // 0 or 1 stops it after page 1.
                    if (totalcount <= mCurrentPager) {
                        mAdapter.loadComplete();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On page one the list is swapped for an empty view. On later pages the counter
                // steps back, so the next load-more asks for the same page again.
                if (mCurrentPager == 1) {
                    mAdapter.setEmptyView(true, getEmptyView(mRecyHarvestdetails, "暂无收支记录"));

                } else {
                    mCurrentPager--;
                    mAdapter.showLoadMoreFailedView();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request; onError undoes the step if that page fails.
        mCurrentPager++;
        getData(state + "", mCurrentPager, false);
    }
}
