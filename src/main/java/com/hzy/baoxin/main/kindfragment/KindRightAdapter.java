/*
 * Binds each subcategory to a right-pane row with its name and a nested two-column grid of its
 * items. A grid tap maps the row and cell position back to the item's cat_id and name, then
 * reports them to the listener given to setRightRecyclerGridItemClickListener. That listener must
 * be set before any grid is tapped.
 */
package com.hzy.baoxin.main.kindfragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.KindInfo;

import java.util.List;

public class KindRightAdapter extends BaseQuickAdapter<KindInfo.ResultBean.CatListBean.ChildrenBean2> {
    private Context mContext;
    private OnRightRecyclerGridItemClickListener mListener;

    /**
     * Takes a raw List, so any list can be passed in; convert treats each element as a
     * ChildrenBean2.
     */
    public KindRightAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, KindInfo.ResultBean.CatListBean.ChildrenBean2 childrenBean) {
        baseViewHolder.setText(R.id.tv_kind_right_type, childrenBean.getName());
        RecyclerView userGridView = baseViewHolder.getView(R.id.gv_kind_right_content);
        userGridView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The grid's tag holds the touch listener added at its last bind. Removing it first stops
        // a recycled row from gaining one more listener per bind, which would fire several clicks
        // for one tap.
        Object oldListener = userGridView.getTag();
        if (oldListener instanceof RecyclerView.OnItemTouchListener) {
            userGridView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
            userGridView.setTag(null);
        }
        //如果没有二级种类，下面的就不用加载了，报错
        if (childrenBean.isHasChildren()) {
            userGridView.setAdapter(new KindRightItemAdapter(childrenBean.getChildren()));
            OnItemClickListener itemClickListener = new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int childPosition) {
                    // The row position is read at tap time, not at bind time. Example: row 1, cell
                    // 3 looks up getData().get(1).getChildren().get(3).
                    int position = baseViewHolder.getPosition();
                    // Concatenating with the empty string turns cat_id into a String whatever its
                    // type.
                    String car_id = "" + getData().get(position).getChildren().get(childPosition).getCat_id();
                    String name = getData().get(position).getChildren().get(childPosition).getName();
                    mListener.OnRightRecyclerGridItemClick(car_id, name);
                }
            };
            userGridView.addOnItemTouchListener(itemClickListener);
            userGridView.setTag(itemClickListener);
        } else {
            // Clearing the adapter stops a recycled row from showing the grid of the category it
            // held before.
            userGridView.setAdapter(null);
        }
    }

    public void setRightRecyclerGridItemClickListener(OnRightRecyclerGridItemClickListener listener) {
        mListener = listener;
    }

    interface OnRightRecyclerGridItemClickListener {
        void OnRightRecyclerGridItemClick(String car_id, String name);
    }

}
