/*
 * Shows the user's promoted members and lets them filter the list by promotion template. init
 * creates a presenter with an inner PerformanceView and asks for the first list. Each response
 * refills both the template names used by the toolbar popup and the member RecyclerView. Picking a
 * popup entry reads the template at the same position in mTplListBeen and requests again with its
 * id, so mList and mTplListBeen must stay index-aligned. Error callbacks are not overridden, so
 * failures leave the screen as it was.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.MyGeneralizeInfo;
import com.hzy.baoxin.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PerformanceActivity extends BaseActivity {

    @BindView(R.id.recy_performance)
    RecyclerView mRecyPerformance;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonMenu;
    private GeneralizePresrnter mGeneralizePresrnter;
    private PerfomanceAdapter mPerfomanceAdapter;
    private ListPopupWindow mListPop;
    /**
     * Template names shown in the popup, in the same order as mTplListBeen so a click position
     * maps to the right template.
     */
    private List<String> mList = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Templates from the latest response; the popup's click handler takes tpl_id from here by
     * position.
     */
    private List<MyGeneralizeInfo.ResultBean.TplListBean> mTplListBeen = new ArrayList<>();
    /**
     * Never assigned, so the first request in init sends the int default 0.
     */
    private int tpl_id;


    /**
     * The adapter's first backing list; setNewData replaces it after every response.
     */
    private List<MyGeneralizeInfo.ResultBean.DistributorListBean> distributorListBeen = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.ac_performance;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.my_generalize));
    }

    @Override
    public void init() {
        PerformanceView generalizeView = new PerformanceView();
        mGeneralizePresrnter = new GeneralizePresrnter(generalizeView, this);
        // The reply is handled asynchronously and uses mPerfomanceAdapter, which initRecy creates
        // a few lines below.
        mGeneralizePresrnter.getMyGeneralizePresenter(tpl_id);

        inittoolbar();
        initRecy();

    }

    private void inittoolbar() {
        mIvToolbarCommonMenu.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.ic_shop_title_right_more).into(mIvToolbarCommonMenu);
    }

    private void initRecy() {
        mRecyPerformance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPerfomanceAdapter = new PerfomanceAdapter(distributorListBeen);
        mRecyPerformance.setAdapter(mPerfomanceAdapter);
    }

    @OnClick(R.id.iv_toolbar_common_menu)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_toolbar_common_menu:
                ListPopupWindoinit();
                break;
        }
    }

    private void ListPopupWindoinit() {
        // A new popup and ArrayAdapter are built on every menu click. The adapter wraps mList
        // itself, so later responses can update it through notifyDataSetChanged in
        // PerformanceView.
        mListPop = new ListPopupWindow(this);
        arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_wallet_record, R.id.tv, mList);
        mListPop.setAdapter(arrayAdapter);
        mListPop.setModal(true);
        mListPop.setWidth(DisplayUtil.dip2px(mContext, 120f));
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setAnchorView(mIvToolbarCommonMenu);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position indexes mTplListBeen, which was filled from the same response and in
                // the same order as mList.
                int tplid = mTplListBeen.get(position).getTpl_id();
                mGeneralizePresrnter.getMyGeneralizePresenter(tplid);
                mListPop.dismiss();
            }
        });
        mListPop.show();


    }

    private void setEmptyView() {
        // Installs the empty-state view with its no-members message, then refreshes so it shows in
        // place of rows.
        mPerfomanceAdapter.setEmptyView(getEmptyView(mRecyPerformance, "您还没有推广会员"));
        mPerfomanceAdapter.notifyDataSetChanged();

    }

    class PerformanceView extends GeneralizeView {

        @Override
        public void onSucceeMyGeneralize(MyGeneralizeInfo info) {

            if (mList != null) {
                mList.clear();
            }
            mTplListBeen.clear();

            // Template names go into mList and template beans into mTplListBeen in one pass over
            // the same list, which keeps the two aligned.
            List<MyGeneralizeInfo.ResultBean.TplListBean> distributorList = info.getResult().getTplList();
            if (distributorList != null) {
                for (int i = 0; i < distributorList.size(); i++) {

                    mList.add(distributorList.get(i).getTpl_name());

                }
                mTplListBeen.addAll(distributorList);
            }

            // arrayAdapter stays null until the popup has been opened once; after that this
            // refreshes the popup's entries.
            if (arrayAdapter != null) {

                arrayAdapter.notifyDataSetChanged();
            }

            // A non-empty distributor list replaces the adapter data. A null or empty one is
            // replaced by a fresh empty list, and the empty view is installed.
            if (info.getResult().getDistributorList() != null && info.getResult().getDistributorList().size() != 0) {

                mPerfomanceAdapter.setNewData(info.getResult().getDistributorList());

            } else {

                mPerfomanceAdapter.setNewData(new ArrayList<MyGeneralizeInfo.ResultBean.DistributorListBean>());
                setEmptyView();
            }


        }
    }

}
