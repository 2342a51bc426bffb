/*
 * Shows the user's refund accounts in a list, lets one be picked and returned to the caller, and
 * lets several be ticked and deleted on the server. Two selections run side by side. Tapping a row
 * sets selectPosition and the entities' select flags, which the adapter paints as highlighted text
 * and which enterSelect reads. Tapping a row's checkbox icon flips that position in isSelectList,
 * which deleteSelect reads to build the id list. init must run first so the adapter exists before
 * the presenter's list callback fills it, and onSucceedDeleteItem rebuilds both selections after
 * rows are removed.
 */
package com.hzy.baoxin.rechange.addcard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseTranslucentActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeBankCardListInfo;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款账户列表界面
 */
public class MoneyKindListActivity extends BaseTranslucentActivity implements AddCardContract.AddCardView {

    @BindView(R.id.iv_add_card_return)
    ImageView mIvAddCardReturn;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_add_card_delete)
    TextView mTvAddCardDelete;
    @BindView(R.id.btn_add_card_enter)
    Button mBtnAddCardEnter;
    /**
     * Starts over the empty dataList; after the first non-empty load its contents are replaced by
     * the server list.
     */
    private MoneyKindListAdapter mAdapter;
    private List<RechangeBankCardListInfo.DetailEntity.CardNoListEntity> dataList = new ArrayList<>();
    private AddCardPresenter mAddCardPresenter;
    /**
     * Index of the row chosen for return, or -1 while none is chosen; it is recomputed after every
     * successful delete.
     */
    private int selectPosition= -1;

    /**
     * The row-click handler reads its card list, so it stays null until onSucceedGetList runs.
     */
    private RechangeBankCardListInfo.DetailEntity mInfoDetail;

    /**
     * Checkbox state keyed by adapter position; a missing key counts as unchecked. After a delete
     * the keys are shifted down to match the remaining rows.
     */
    private Map<Integer,Boolean> isSelectList =new HashMap<>();
    @Override
    public void init() {
        initRecycle();
        mAddCardPresenter = new AddCardPresenter(this,this);
        mAddCardPresenter.getListByPresenter();
    }


    @Override
    public int setLayout() {
        return R.layout.activity_money_kind_list2;
    }

    private void initRecycle() {
        mAdapter = new MoneyKindListAdapter(R.layout.item_mine_rechange_bankinfo, dataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Fires when the checkbox icon registered by the adapter is tapped; view is that
        // ImageView, so the cast holds.
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ImageView selecImageView = (ImageView) view;
                if(isSelectList.get(position)!=null){
                    boolean state = isSelectList.get(position);
                    // A stored true means the row is already ticked, so the icon goes back to
                    // unselected and the flag flips; false does the reverse.
                    selecImageView.setImageResource(state?R.mipmap.ic_shop_shop_car_unselect_goods:R.mipmap.ic_shop_shop_car_select_goods);
                    isSelectList.put(position,!state);
                }else {
                    // A position never seen before is treated as unticked, so the first tap ticks
                    // it.
                    isSelectList.put(position,true);
                    selecImageView.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                }
            }
        });
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter hoder, View view, int position) {
                selectPosition = position;
                // Clears every row's flag except the tapped one, so at most one entity is marked
                // selected; setNewData then redraws all rows with the new colours.
                for (int i = 0; i <mInfoDetail.getCard_no_list().size() ; i++) {
                    boolean state= i==position?true:false;
                    mInfoDetail.getCard_no_list().get(i).setSelect(state);
                }
                mAdapter.setNewData(mInfoDetail.getCard_no_list());
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_add_card_return, R.id.btn_add_card_enter, R.id.tv_add_card_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_card_return:
                finish();
                break;
            case R.id.btn_add_card_enter:
                enterSelect();
                break;
            case R.id.tv_add_card_delete:
                deleteSelect();
                break;
        }
    }

    private void enterSelect() {
        if(selectPosition ==-1){
            showToast("请选择退款信息");
        }else {
            // selectPosition indexes the adapter's current data, which is why a delete recomputes
            // it.
            RechangeBankCardListInfo.DetailEntity.CardNoListEntity listEntity = mAdapter.getData().get(selectPosition);
            String card_name = listEntity.getCard_name();
            String card = listEntity.getCard_no();
            Intent intent = new Intent();
            // The caller receives the card number, three spaces and the card name, with result
            // code Contest.RECHANGE.
            intent.putExtra("rechange",card+"   "+card_name);
            intent.putExtra("kind",listEntity.getType()==1?"支付宝":"银行卡");
            setResult(Contest.RECHANGE,intent);
            finish();
        }
    }

    @Override
    public void onSucceed(BaseInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSucceedGetList(RechangeBankCardListInfo info) {
        mInfoDetail = info.getDetail();
        // Every fresh load starts with no row highlighted and every checkbox unticked.
        for (int i = 0; i <mInfoDetail.getCard_no_list().size() ; i++) {
            mInfoDetail.getCard_no_list().get(i).setSelect(false);
            isSelectList.put(i,false);
        }
        List<RechangeBankCardListInfo.DetailEntity.CardNoListEntity> cardNoList = info.getDetail().getCard_no_list();
        // An empty list only shows the empty view; the adapter keeps whatever data it had.
        if (cardNoList.size() == 0) {
            showEmpty();
        } else {
            mAdapter.setNewData(cardNoList);
        }
    }

    private void deleteSelect() {
        // Each ticked row appends a comma and its id, so rows 0 and 2 with ids 7 and 9 give
        // ",7,9", and substring(1) drops the leading comma to send "7,9". If nothing is ticked the
        // string stays empty, the length check fails and no request is made.
        String deltePosition = "";
        for (int i = 0; i <mAdapter.getData().size() ; i++) {
            if(isSelectList.get(i)!=null){
                if(isSelectList.get(i)){
                    deltePosition = deltePosition+","+mAdapter.getData().get(i).getId();
                }
            }
        }
        if(deltePosition.length()>1){
            Log.e("position2",deltePosition);
            String position = deltePosition.substring(1);
            Log.e("position2",position);
            Map<String, String> map = new HashMap<>();
            map.put("ids",position);
            // Sent as a single "ids" parameter; rows are only removed locally once
            // onSucceedDeleteItem runs.
            mAddCardPresenter.deleteItemByPresenter(map);
        }
    }


    @Override
    public void onErrorGetList(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceedDeleteItem(BaseInfo info) {
        int size = mAdapter.getData().size();
        // x counts rows removed so far, so i-x is where original row i now sits in the shrinking
        // adapter. For 4 rows with 1 and 2 ticked: row 0 is kept at key 0, row 1 is removed at
        // index 1, row 2 is removed at index 2-1=1, and row 3 is kept at key 3-2=1.
        int x=0;
        Map<Integer,Boolean> keptList = new HashMap<>();
        for (int i = 0; i <size ; i++) {
            Boolean selected = isSelectList.get(i);
            if(selected == null || !selected){
                keptList.put(i-x,false);
            }else{
                //注意，每删除一个条目，会重新排序，所以需按顺序来。
                int position = i-(x);
                isSelectList.remove(i);
                mAdapter.remove(position);
                x++;
            }
        }
        // Replaces the old keys with the shifted, all-unticked ones, so the map again matches the
        // remaining positions.
        isSelectList.clear();
        isSelectList.putAll(keptList);
        selectPosition = -1;
        // The row chosen for return may have moved or been deleted, so its index is found again
        // from the entity flags; the last flagged row wins, and -1 remains if none is flagged.
        for (int i = 0; i <mAdapter.getData().size() ; i++) {
            if(mAdapter.getData().get(i).isSelect()){
                selectPosition = i;
            }
        }
        if(mAdapter.getData().size()==0){
            showEmpty();
        }
        // Hands this same map instance to the adapter, so later toggles here are seen by it, and
        // every row is redrawn.
        mAdapter.setIsSelectList(isSelectList);

    }

    @Override
    public void onErrorDeleteItem(String errorInfo) {
        showToast(errorInfo);
    }

    protected View getEmptyView(RecyclerView recyclerView, String emptyText) {
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // places it.
        View view = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_common_empty_text);
        textView.setText(emptyText);
        return view;
    }

    private void showEmpty() {
        mAdapter.setEmptyView(getEmptyView(mRecycler, "退款账户信息为空"));
    }
}
