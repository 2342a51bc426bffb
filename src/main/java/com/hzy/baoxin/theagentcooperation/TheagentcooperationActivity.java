/*
 * Drives the dealer-cooperation screen: a left list of categories and a paged right list of combos
 * for the selected category. init builds a presenter around an inner AgencyView subclass and asks
 * it for the categories. Their success callback takes the first category's id into combo_id and
 * requests that category's combos. Category taps, pull-to-refresh and load-more all call
 * AgencyComboPresenter with combo_id and the inherited page counter mCurrentPager, and the combo
 * callback replaces the rows when that counter is 1 and appends them otherwise. Tapping a combo
 * opens the product-detail screen.
 */
package com.hzy.baoxin.theagentcooperation;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AgencyRecycleInfo;
import com.hzy.baoxin.info.ComBoInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

//经销商合作详情
public class TheagentcooperationActivity extends BaseActivity implements
        SpringView.OnFreshListener, StateLayout.OnErrorClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recy_theagentcooperation_right)
    RecyclerView mRecyTheagentcooperationright; //右边的数据
    @BindView(R.id.tv_agency)
    TextView mTvAgency;
    @BindView(R.id.lin_agency)
    LinearLayout mLinAgency;
    @BindView(R.id.tv_dealer)
    TextView mTvDealer;
    @BindView(R.id.lin_dealer)
    LinearLayout mLinDealer;
    @BindView(R.id.recy_theagentcooperation_left)  //左边的数据
    RecyclerView recyTheagentcooperationLeft;
    @BindView(R.id.sping_theagentcooperation_left_view)
    SpringView spingTheagentcooperationLeftView;
    @BindView(R.id.state_theagentcooperation_left_layout)
    StateLayout stateTheagentcooperationLeftLayout;


    //右边的适配器
    private AgencyRecycleadapter mAgencyRecycleadapter;

    //左边的适配器
    private AgencyRecyLeftcleadapter agencyRecyLeftcleadapter;

    //经销商合作详情
    private AgencyPresenter agencyPresenter;

    private static final String TAG = "TheagentcooperationActi";
    private List<AgencyRecycleInfo.ResultBean> mLeftList = new ArrayList<>();
    /**
     * Holds the tpl_id of the category whose combos are shown; refresh and load-more read it for
     * their requests.
     */
    private int combo_id;
    private List<ComBoInfo.ResultBean.ComboListBean> mList = new ArrayList<>();
    private int goods_id = 1;
    private int mCurrentPosition = 0;

    @Override
    public int setLayout() {
        return R.layout.ac_theagentcooperation;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.theagentcooperation));
    }

    @Override
    public void init() {

        stateTheagentcooperationLeftLayout.setEmptyAction(this);
        stateTheagentcooperationLeftLayout.setErrorAction(this);
        TheagentcooperationView theagentcooperationView = new TheagentcooperationView();
        // The first request fetches only the categories; combos are requested once the categories
        // arrive.
        agencyPresenter = new AgencyPresenter(theagentcooperationView, this);
        agencyPresenter.AgencyPresenter();
        initRecyler();
    }

    private void initRecyler() {

        //右边
        mRecyTheagentcooperationright.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mAgencyRecycleadapter = new AgencyRecycleadapter(mList);
        mRecyTheagentcooperationright.setAdapter(mAgencyRecycleadapter);
        mRecyTheagentcooperationright.addOnItemTouchListener(new RecyCilk());


        //左边
        recyTheagentcooperationLeft.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        agencyRecyLeftcleadapter = new AgencyRecyLeftcleadapter(mLeftList);
        recyTheagentcooperationLeft.setAdapter(agencyRecyLeftcleadapter);
        // Load-more is enabled on the right list only, with Contest.PAGESIZE_NUMBER passed as its
        // page size.
        mAgencyRecycleadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAgencyRecycleadapter.setOnLoadMoreListener(this);


        // 上下刷新
        spingTheagentcooperationLeftView.setGive(SpringView.Give.TOP);
        spingTheagentcooperationLeftView.setType(SpringView.Type.FOLLOW);
        // The pull-down header sits on the left list's SpringView, but a refresh reloads the right
        // list's combos.
        spingTheagentcooperationLeftView.setListener(this);
        spingTheagentcooperationLeftView.setHeader(new AliHeader(this, true));
        recyTheagentcooperationLeft.addOnItemTouchListener(new Addrecyright());
    }

    //左边分类点击，加载该分类的数据
    class Addrecyright extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter ada, View view, int position) {
            // Setting the page back to 1 before the request makes the combo callback replace the
            // right list instead of appending to it.
            mCurrentPager = 1;
            combo_id = agencyRecyLeftcleadapter.getData().get(position).getTpl_id();
            agencyPresenter.AgencyComboPresenter(agencyRecyLeftcleadapter.getData().get(position).getTpl_id(), mCurrentPager );
            // The highlight changes only when a different row is tapped, which avoids a full
            // rebind; the combos are requested again even when the same row is tapped.
            if (mCurrentPosition != position) {
                mCurrentPosition = position;
                agencyRecyLeftcleadapter.setCurrentPosition(mCurrentPosition);
            }

        }
    }

    //右边进入详情
    class RecyCilk extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter ada, View view, int position) {
              Intent intent = new Intent(TheagentcooperationActivity.this, AgencyProductdetailActivity.class);
              // The detail screen receives the tapped combo's own id under the key combo_id,
              // unlike this activity's combo_id field, which holds a category id.
              intent.putExtra("combo_id",mAgencyRecycleadapter.getData().get(position).getCombo_id());
              startActivity(intent);
        }
    }

    @Override
    @OnClick({R.id.lin_agency, R.id.lin_dealer})
    public void onClick(View view) {
        // Both bound rows reach this method; the switch has no cases, so any effect comes from the
        // base class's onClick.
        super.onClick(view);
        switch (view.getId()) {
            default:
                return;
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, so the callback sees a page above 1 and
        // appends. For example, after page 1 the next load-more asks for page 2.
        mCurrentPager++;
        agencyPresenter.AgencyComboPresenter(combo_id, mCurrentPager);
    }

    @Override
    public void againLoadingData() {
        // A retry from the state layout reloads the categories, and their callback then requests
        // the first category's combos.
        agencyPresenter.AgencyPresenter();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // A refresh reloads only the current category's combos from page 1, not the category list
        // itself.
        mCurrentPager = 1;
        agencyPresenter.AgencyComboPresenter(combo_id, mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }


    //回调接口
    class TheagentcooperationView extends AgencyView {

        //左边
        @Override
        public void onSucceed(AgencyRecycleInfo agencyRecycleInfo) {
            spingTheagentcooperationLeftView.onFinishFreshAndLoad();
            stateTheagentcooperationLeftLayout.showContentView();
            if (agencyRecycleInfo.getResult() != null) {
                agencyRecyLeftcleadapter.setNewData(agencyRecycleInfo.getResult());
                if (!agencyRecycleInfo.getResult().isEmpty()) {
                    combo_id = agencyRecycleInfo.getResult().get(0).getTpl_id();
                    // The first category is loaded by default, in line with the left adapter's
                    // initial highlight at position 0; the page sent is whatever mCurrentPager
                    // holds at that moment.
                    agencyPresenter.AgencyComboPresenter(agencyRecycleInfo.getResult().get(0).getTpl_id(), mCurrentPager);
                }
            }
        }

        @Override
        public void onError(String error) {
            stateTheagentcooperationLeftLayout.showErrorView();
        }



        @Override
        public void onSucceedAgency(ComBoInfo comBoInfo) {
            spingTheagentcooperationLeftView.onFinishFreshAndLoad();
            // If the result is null, the list stays unchanged and load-more is not closed.
            if (comBoInfo.getResult() != null) {
                if (mCurrentPager == 1) {
                    mAgencyRecycleadapter.setNewData(comBoInfo.getResult().getCombo_list());
                } else {
                    mAgencyRecycleadapter.addData(comBoInfo.getResult().getCombo_list());
                }

                // Once the rows held reach the server's total, load-more is switched off. With a
                // total of 25 and pages of 10, 10 and 5 rows, the third response brings the size
                // to 25 and stops further requests.
                if (mAgencyRecycleadapter.getData().size() >= comBoInfo.getResult().getTotalCount()) {
                    mAgencyRecycleadapter.loadComplete();
                }
            }
        }

        @Override
        public void onErrorAgency(String error) {
            // A combo failure switches the whole left state layout to its error view, and a retry
            // from there starts again with the categories.
            stateTheagentcooperationLeftLayout.showErrorView();
        }

    }
}
