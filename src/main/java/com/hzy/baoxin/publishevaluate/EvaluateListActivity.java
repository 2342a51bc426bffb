/*
 * Shows the goods of one order and opens the review screen for each one not yet reviewed. init
 * reads the order id, asks the presenter for the evaluation list and sets up the RecyclerView.
 * onSucceedEvaluatelist refills the shared list the adapter was built on. Tapping a row's comment
 * button starts PublishEvaluateActivity for that product. A PublishEvaluatebus event reloads the
 * list for the same order id so finished reviews show up.
 */
package com.hzy.baoxin.publishevaluate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.PublishEvaluatebus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.info.OrdeitemInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EvaluateListActivity extends BaseActivity implements PublishEvaluateContract.UpLoadPhotoView {

    @BindView(R.id.recy_evaluatelist)
    RecyclerView mRecyEvaluatelist;
    /**
     * This is the same list instance handed to the adapter in initRecy; it is refilled in place,
     * never replaced, so the adapter keeps seeing current data.
     */
    private List<EvaluatelistInfo.ResultBean> mBeanList = new ArrayList<>();
    private Recy_Evaluatelist_Adapter mRecy_evaluatelist_adapter;
    private PublishEvaluatePresenter mUpLoadPhotoPersent;
    private int mOrder_id;
    @Override
    public int setLayout() {
        return R.layout.ac_evaluatelist;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.evaluate_comment));
    }

    @Override
    public void init() {

        // Defaults to 0 when the launching intent carries no order id, and that 0 is then sent to
        // the presenter.
        mOrder_id = getIntent().getIntExtra("order_id", 0);
        mUpLoadPhotoPersent = new PublishEvaluatePresenter(this, this);
        mUpLoadPhotoPersent.upLoadEvaluatelistPresenter(mOrder_id);
        initRecy();
    }

    private void initRecy() {
        mRecyEvaluatelist.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRecy_evaluatelist_adapter = new Recy_Evaluatelist_Adapter(mBeanList);
        mRecyEvaluatelist.setAdapter(mRecy_evaluatelist_adapter);
        mRecyEvaluatelist.addOnItemTouchListener(new Recylisetener());
    }

    @Override
    public void onSucceed(BaseInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSucceedEvaluatelist(EvaluatelistInfo info) {
      // Clearing before addAll makes a reload after a published review replace the rows instead of
      // appending duplicates.
      if (mBeanList!=null){
          mBeanList.clear();
      }
        mBeanList.addAll(info.getResult());
        mRecy_evaluatelist_adapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceedOrdeitemlist(OrdeitemInfo info) {

    }

    @Override
    public void onErrorOrdeitemlist(String errorInfo) {

    }

    @Override
    public void onErrorEvaluatelist(String errorInfo) {

    }

    class Recylisetener extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            switch (view.getId()) {
                case R.id.btn_evaluate_isComment:
                    // Every field is read from the adapter's data at the tapped index, which is
                    // the same list as mBeanList.
                    int isComment = mRecy_evaluatelist_adapter.getData().get(i).getIsComment();
                    int item_id = mRecy_evaluatelist_adapter.getData().get(i).getItem_id();
                    int goods_id = mRecy_evaluatelist_adapter.getData().get(i).getGoods_id();
                    String goods_name = mRecy_evaluatelist_adapter.getData().get(i).getName();
                    String goods_image= mRecy_evaluatelist_adapter.getData().get(i).getImage();
                    // A value of 1 marks the product as already reviewed, so the tap does nothing;
                    // any other value opens the review screen.
                    if (isComment!=1){
                        Intent intent = new Intent(EvaluateListActivity.this, PublishEvaluateActivity.class);
                        intent.putExtra("goods_id",goods_id);
                        intent.putExtra("goods_name",goods_name);
                        intent.putExtra("goods_image",goods_image);
                        // The refresh of this list after publishing is driven by the
                        // PublishEvaluatebus handler below.
                        startActivityForResult(intent, Contest.EVAULATE);
                    }
                    break;
            }
        }
    }

    /**
     * PublishEvaluateActivity posts this event after a successful upload, and reloading here shows
     * the updated comment state; it only fires while this object is registered with the default
     * EventBus.
     */
    @Subscribe
    public void onEventMainThread(PublishEvaluatebus affirmOrderbus) {
      mUpLoadPhotoPersent.upLoadEvaluatelistPresenter(mOrder_id);
    }
}
