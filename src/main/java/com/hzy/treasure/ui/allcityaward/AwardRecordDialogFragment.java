/*
 * Shows the user's treasure record as a paged list inside a dialog. The first page arrives in the
 * Bundle under "record" and fills the adapter in initRecycler. Later pages come through a private
 * AllCityAwardPresenter whose view is the inner RecordView, and each response is appended until
 * the current page reaches the total page count. The host activity must implement
 * AwardRecordOpenListener, and it is told when the close view is clicked.
 */
package com.hzy.treasure.ui.allcityaward;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;
import com.hzy.treasure.info.AwardRecordInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardRecordDialogFragment extends BaseDialogFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private AwardRecordOpenListener mListener;

    @BindView(R.color.pickerview_bgColor_overlay)
    RecyclerView mRecycler;
    private AwardInfoAdapter mAdapter;
    private AllCityAwardPresenter mAllCityAwardPresenter;
    /**
     * Page number of the latest request; starts at 1, the page passed in the arguments.
     */
    private int mCurrentPager = 1;

    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return R.layout.dialog_all_city_award_info;
    }

    public static AwardRecordDialogFragment newInstant(Bundle bundle) {
        AwardRecordDialogFragment awardInfoDialogFragment = new AwardRecordDialogFragment();
        awardInfoDialogFragment.setArguments(bundle);
        return awardInfoDialogFragment;
    }


    @Override
    public void initData() {
        initRecycler();
        RecordView recordView = new RecordView();
        // The cast throws ClassCastException if the host activity does not implement
        // AwardRecordOpenListener.
        mListener = (AwardRecordOpenListener) getActivity();
        // RecordView is the presenter's view, so record responses come back to this dialog's
        // adapter.
        mAllCityAwardPresenter = new AllCityAwardPresenter(recordView, getActivity());

    }
    class RecordView extends AllCityAwardSimpleView{
        /**
         * 获取宝藏记录
         */
        @Override
        public void onSuccedGetAwardRecord(AwardRecordInfo record) {
            super.onSuccedGetAwardRecord(record);
            // Assumes getResult is non-null; a missing log block leaves the list unchanged.
            AwardRecordInfo.ResultBeanX.MytreasuerlogsBean mytreasuerlogs = record.getResult().getMytreasuerlogs();
            if (mytreasuerlogs != null) {
                List<AwardRecordInfo.ResultBeanX.MytreasuerlogsBean.ResultBean> result = mytreasuerlogs.getResult();
                // An empty page shows the empty view with the text "暂无挖宝记录".
                if (result.size() == 0) {
                    mAdapter.setEmptyView(getEmptyView(mRecycler, "暂无挖宝记录"));
                } else {
                    mAdapter.addData(result);
                    // Once the total page count is no higher than the current page, loadComplete
                    // ends loading. For example, with 3 pages, the responses to pages 2 and 3 are
                    // appended, and page 3 ends it.
                    if (mytreasuerlogs.getTotalPageCount() <= mCurrentPager) {
                        mAdapter.loadComplete();
                    }
                }
            }
        }

        /**
         * 获取宝藏记录失败
         */
        @Override
        public void onErrorGetAwardRecord(String errorInfo) {
            super.onErrorGetAwardRecord(errorInfo);
            // The "当前未登录" error also closes the dialog; the toast is shown for every error.
            if (errorInfo.equals("当前未登录")) {
                dismiss();
            }
            Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_SHORT).show();
        }

    }
    private void initRecycler() {
        Bundle bundle = getArguments();
        AwardRecordInfo record = (AwardRecordInfo) bundle.getSerializable("record");
        if (record != null) {
            // When a record is present, getResult and getMytreasuerlogs are assumed to be
            // non-null.
            List<AwardRecordInfo.ResultBeanX.MytreasuerlogsBean.ResultBean> result = record.getResult().getMytreasuerlogs().getResult();
            mAdapter = new AwardInfoAdapter(new ArrayList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecycler.setLayoutManager(layoutManager);
            mRecycler.setAdapter(mAdapter);
            if (result.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecycler, "暂无宝藏记录"));
            } else {
                // Load-more is enabled only when more pages exist than the first one already
                // shown; openLoadMore receives 10 as the page size.
                if (record.getResult().getMytreasuerlogs().getTotalPageCount() > mCurrentPager) {
                    mAdapter.openLoadMore(10);
                    mAdapter.setOnLoadMoreListener(this);
                }
                mAdapter.addData(result);
            }
        }
    }

    /**
     * Sends only the page number, which already holds the incremented mCurrentPager.
     */
    private Map<String, String> getParm() {
        Map<String, String> map = new HashMap<>();
        map.put("pageno", mCurrentPager + "");
        return map;
    }

    @OnClick(2131493078)
    public void onClick() {
        // Tells the host the record dialog is closing before it dismisses.
        mListener.AwardRecordIsOpen(false);
        dismiss();
    }

    @Override
    protected void recycle() {
        super.recycle();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view and model so record responses arriving after this are
        // dropped.
        mAllCityAwardPresenter.onDestory();
        mAllCityAwardPresenter = null;
    }

    /**
     * action 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request, so the first load-more asks for page 2.
        mCurrentPager++;
        mAllCityAwardPresenter.getAwardRecordInfoByPresenter(getParm());
    }


    /**
     * 空view
     */
    protected View getEmptyView(RecyclerView aty, String des) {
        // Inflates against the RecyclerView's parent to get layout params without attaching to it.
        // The icon is hidden and the background made transparent, so only the text shows.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) aty.getParent(), false);
        LinearLayout tag = (LinearLayout) inflate.findViewById(R.id.tag);
        tag.setBackgroundColor(Color.TRANSPARENT);
        TextView textview = (TextView) inflate.findViewById(R.id.tv_empty_content);
        View iv = inflate.findViewById(R.id.iv);
        iv.setVisibility(View.GONE);
        textview.setText(des);
        return inflate;
    }

    /**
     * 宝藏记录弹窗开关回调
     */
    interface AwardRecordOpenListener {
        /**
         * Called with false when the dialog's close view is clicked.
         */
        void AwardRecordIsOpen(boolean isOpen);
    }
}
