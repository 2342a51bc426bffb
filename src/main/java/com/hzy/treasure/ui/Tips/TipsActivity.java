/*
 * Screen listing tips. init() wires the list, a state layout and a tap handler, then getTipsList()
 * posts a request and fills the adapter. The state layout moves from progress to content on
 * success, or to error on failure. A tap on the error view calls againLoadingData(), which repeats
 * the same request. Tapping a row opens TreasureTipsActivity with that row's articleid as the
 * TIPS_ID extra.
 */
package com.hzy.treasure.ui.Tips;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;
import com.hzy.treasure.info.AwardChangeListInfo;
import com.hzy.treasure.info.TipsListInfo;
import com.hzy.treasure.ui.TreasureTipsActivity;
import com.hzy.treasure.ui.awardchange.TipsListAdapter;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 寻宝小贴士列表，点击进入小贴士详情
 */
public class TipsActivity extends BaseActivity implements StateLayout.OnErrorClickListener {

    private RecyclerView mRecycler;
    private StateLayout mStateLayout;
    private TipsListAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_tips;
    }

    @Override
    public void initToolbar() {
        setToolbar("寻宝小贴士");
    }

    @Override
    public void init() {
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mStateLayout = (StateLayout) findViewById(R.id.state_layout);
        // Routes the error view's click to this activity's againLoadingData().
        mStateLayout.setErrorAction(this);
        // Starts with an empty list, so the adapter never holds null before the first response.
        mAdapter = new TipsListAdapter(new ArrayList<AwardChangeListInfo.ResultBean.IdealistBean>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mContext, TreasureTipsActivity.class);
                // Reads from the adapter's current data, so the index matches the shown rows; e.g.
                // tapping the third row passes the articleid of getData().get(2).
                intent.putExtra("TIPS_ID", mAdapter.getData().get(i).getArticleid());
                startActivity(intent);
            }
        });
        mRecycler.setAdapter(mAdapter);
        getTipsList();
    }

    private void getTipsList() {
        mStateLayout.showProgressView();
        OkHttpUtils.post("http://www.shop.example/api/getbaoapp/idealist.do")
                .tag(this)
                .execute(new JsonCallback<TipsListInfo>(TipsListInfo.class) {
                    @Override
                    public void onSuccess(TipsListInfo info, Call call, Response response) {
                        mStateLayout.showContentView();
                        List<AwardChangeListInfo.ResultBean.IdealistBean> result = info.getResult();
                        // Null and zero-size results both clear the list and show an empty view,
                        // so rows from an earlier load don't remain.
                        if (result == null || result.size() == 0) {
                            mAdapter.setNewData(new ArrayList<AwardChangeListInfo.ResultBean.IdealistBean>());
                            mAdapter.setEmptyView(getEmptyView(mRecycler, "暂无小贴士"));
                        } else {
                            mAdapter.setNewData(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The adapter is not touched on failure; only the state layout switches to
                        // its error view.
                        mStateLayout.showErrorView();
                    }
                });
    }

    @Override
    public void againLoadingData() {
        getTipsList();
    }
}
