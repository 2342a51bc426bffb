/*
 * Shows a two-pane category browser: top-level categories on the left, and the selected category's
 * subcategories on the right, each with a two-column grid of items. init sets up the toolbar and
 * both lists, then asks KindPresent to load; the result returns through onSucceed or onError.
 * Tapping a left row refills the right pane and moves the highlight. Tapping a grid item opens
 * HotSaleActivity with that item's id and name. Tapping the search bar opens SearchActivity.
 */
package com.hzy.baoxin.main.kindfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.KindInfo;
import com.hzy.baoxin.search.SearchActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class KindFragment extends BaseFragment implements KindContract.KindView, StateLayout.OnErrorClickListener, KindRightAdapter.OnRightRecyclerGridItemClickListener, TextView.OnEditorActionListener, View.OnClickListener {

    @BindView(R.id.tv_toolbar_right_text)
    ImageView mTvToolbarRightText;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.lin_toolbar_edit1)
    LinearLayout mLinToolbarEdit;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.recycler_kind_left)
    RecyclerView mRecyclerKindLeft;
    @BindView(R.id.recycler_kind_right_content)
    RecyclerView mRecyclerKindRightContent;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    /**
     * Starts empty and backs the left adapter until onSucceed replaces its data through
     * setNewData.
     */
    private List<KindInfo.ResultBean.CatListBean> leftList = new ArrayList<>();
    /**
     * Empty data for the first right adapter; onSucceed swaps in the first category's children.
     */
    private List<KindInfo.ResultBean.CatListBean.ChildrenBean2.ChildrenBean1> rightList = new ArrayList<>();
    /**
     * Stays empty; the right adapter is pointed at it when the tapped category has no children, so
     * the empty view shows.
     */
    private List<KindInfo.ResultBean.CatListBean.ChildrenBean2> rightList2 = new ArrayList<>();


    private KindPresent mKindPresent;
    private KindLeftAdapter mKindLeftAdapter;
    private KindRightAdapter mKindRightAdapter;
    /**
     * Index of the highlighted left row; it starts at 0 to match both the category shown on load
     * and the left adapter's own default.
     */
    private int mCurrentPosition = 0;
    /**
     * One reused list backs every right adapter created on a left-row tap; each tap clears it and
     * refills it.
     */
    private List<KindInfo.ResultBean.CatListBean.ChildrenBean2> bean2s = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_kind;
    }

    @Override
    public void init() {
        initToolbar();

        // The request starts before the adapters are built, but onSucceed only touches them inside
        // a runnable posted 800 ms later, after init has returned.
        mKindPresent = new KindPresent(this, mActivity);
        mKindPresent.getKindListByPresenter();
        // Makes the error view's retry action call againLoadingData.
        mStateLayout.setErrorAction(this);
        initLeftRecycler();
        initRightRecycler();

    }

    private void initToolbar() {
        // Shows the search bar and hides the back button; the bar works as a button that opens
        // search through onClick.
        mLinToolbarEdit.setVisibility(View.VISIBLE);
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mLinToolbarEdit.setOnClickListener(this);
    }

    private void initLeftRecycler() {
        mRecyclerKindLeft.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Left taps are handled by a touch listener, OnLeftRecyclerItemClick, not by an adapter
        // click callback.
        mRecyclerKindLeft.addOnItemTouchListener(new OnLeftRecyclerItemClick());
        mKindLeftAdapter = new KindLeftAdapter(R.layout.item_kind_left, leftList, mActivity);
        mRecyclerKindLeft.setAdapter(mKindLeftAdapter);
    }

    private void initRightRecycler() {
        mRecyclerKindRightContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mKindRightAdapter = new KindRightAdapter(R.layout.item_kind_right, rightList, mActivity);
        mRecyclerKindRightContent.setAdapter(mKindRightAdapter);
        // The fragment handles grid taps for this first adapter; adapters built on later left taps
        // use the inner class instead.
        mKindRightAdapter.setRightRecyclerGridItemClickListener(this);
    }


    @Override
    public void onSucceed(final KindInfo info) {
        // Results are applied 800 ms later on this thread's Handler: the content view is shown,
        // the left list is filled, and the right pane gets the children of category 0, which
        // matches mCurrentPosition's default.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showContentView();
                List<KindInfo.ResultBean.CatListBean> kindList = info.getResult().getCatList();
                mKindLeftAdapter.setNewData(kindList);
                List<KindInfo.ResultBean.CatListBean.ChildrenBean2> childrenBeen = kindList.get(0).getChildren();
                // When the first category has no children, the right adapter keeps its empty data
                // and only the empty view is set.
                if (childrenBeen.size() == 0) {
                    mKindRightAdapter.setEmptyView(getEmptyView(mRecyclerKindRightContent, "当前内容为空"));
                } else {
                    mKindRightAdapter.setNewData(childrenBeen);
                }
            }
        }, 800);

    }

    @Override
    public void onError(String errorInfo) {
        // On failure the error view is shown, and its retry action leads to againLoadingData.
        mStateLayout.showErrorView();
        showToast(errorInfo);
    }

    @Override
    public void againLoadingData() {
        // Repeats the same request; a success comes back through onSucceed as before.
        mKindPresent.getKindListByPresenter();
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Consumes the send action or an Enter key press and does nothing more; keyEvent can be
        // null for IME actions, so it is checked first. Any other action returns false so default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            return true;
        }
        return false;
    }

    /**
     * Handles left-row taps, and is also the grid-click listener for each right adapter it
     * creates; its grid handler matches the fragment's own.
     */
    class OnLeftRecyclerItemClick extends OnItemClickListener implements KindRightAdapter.OnRightRecyclerGridItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            List<KindInfo.ResultBean.CatListBean> catListBeen = mKindLeftAdapter.getData();
            if (bean2s != null) {
                bean2s.clear();
            }
            // If the category has children, bean2s is refilled and a fresh right adapter over it
            // is attached. If not, the current adapter is pointed at the empty rightList2 and
            // shows the empty view.
            if (catListBeen.get(position).isHasChildren()) {
                bean2s.addAll(catListBeen.get(position).getChildren());
                //刷新数据
                mKindRightAdapter.notifyDataSetChanged();
                mKindRightAdapter = new KindRightAdapter(R.layout.item_kind_right, bean2s, mActivity);
                mRecyclerKindRightContent.setAdapter(mKindRightAdapter);
                mKindRightAdapter.setRightRecyclerGridItemClickListener(this);
            } else {
                mKindRightAdapter.setNewData(rightList2);
                mKindRightAdapter.setEmptyView(getEmptyView(mRecyclerKindRightContent, "当前内容为空"));
            }
            // Moves the highlight only when a different row is tapped. Example: tapping row 3
            // while row 0 is current stores 3 and rebinds every left row; tapping row 3 again
            // changes nothing.
            if (mCurrentPosition != position) {
                mCurrentPosition = position;
                mKindLeftAdapter.setCurrentPosition(mCurrentPosition);
            }
            // Closes the soft keyboard if it is open when a row is tapped.
            if (InputUtils.getInputState(mActivity)) {
                InputUtils.closeInput(mActivity);
            }
        }

        @Override
        public void OnRightRecyclerGridItemClick(String car_id, String name) {
            Intent intent = new Intent(mActivity, HotSaleActivity.class);
            intent.putExtra(Contest.CAT_ID, car_id);
            intent.putExtra(Contest.NAME, name);
            intent.putExtra("isHotSale", 1);
            startActivity(intent);
        }
    }

    /**
     * Grid-tap handler for the adapter made in initRightRecycler; it builds the same
     * HotSaleActivity intent as the inner class's handler.
     */
    @Override
    public void OnRightRecyclerGridItemClick(String car_id, String name) {
        Intent intent = new Intent(mActivity, HotSaleActivity.class);
        intent.putExtra(Contest.CAT_ID, car_id);
        intent.putExtra(Contest.NAME, name);
        intent.putExtra("isHotSale", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the search bar's id is handled; any other id falls through.
        switch (view.getId()) {
            case R.id.lin_toolbar_edit1:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the root view that the base class inflated.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
