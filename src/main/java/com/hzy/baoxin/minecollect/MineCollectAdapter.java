/*
 * Renders collected-goods rows with a tick box and tracks which rows are ticked. Tick state is a
 * map from row position to Boolean, and state counts the ticked rows; setNewData, setCheckAll,
 * setCheckPosition and cancelCollect each rebuild or adjust both. Select-all and list-emptied
 * changes are reported to an OnDeleteClearListener. getCheckGoodId turns the ticked rows into an
 * id string for deletion.
 */
package com.hzy.baoxin.minecollect;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MineCollectInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectAdapter
    extends BaseQuickAdapter<MineCollectInfo.DetailEntity.CollectListEntity.ResultEntity> {

  /**
   * Keys are adapter positions, so after any removal the map has to be refilled to match the new
   * indexes.
   */
  private Map<Integer, Boolean> isCheckMap = new HashMap<>();
  private OnDeleteClearListener mListener;
  /**
   * Number of ticked rows, compared with the data size to decide the select-all state.
   */
  private int state;

  public MineCollectAdapter(int layoutResId, List data) {
    super(layoutResId, data);
    for (int i = 0; i < data.size(); i++) {
      isCheckMap.put(i, false);
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, MineCollectInfo.DetailEntity.CollectListEntity.ResultEntity item) {
    int position = helper.getPosition();
    // A position with no map entry, such as a row added by addData, starts unticked.
    if (isCheckMap.get(position) == null) {
      isCheckMap.put(position, false);
      helper.setImageResource(R.id.iv_collect_select, R.mipmap.ic_shop_shop_car_unselect_goods);
    } else {
      Boolean isCheck = isCheckMap.get(position);
      if (isCheck) {
        helper.setImageResource(R.id.iv_collect_select, R.mipmap.ic_shop_shop_car_select_goods);
      } else {
        helper.setImageResource(R.id.iv_collect_select, R.mipmap.ic_shop_shop_car_unselect_goods);
      }
    }
    helper.addOnClickListener(R.id.rl_collect_select)
        .setText(R.id.tv_collect_goods_name, item.getName())
        .addOnClickListener(R.id.btn_collect_buy)
        .setText(R.id.tv_collect_goods_price, "" + item.getPrice());
    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.simple_collect_photo);
    simpleDraweeView.setImageURI(Uri.parse(item.getThumbnail()));

  }

  /**
   * The argument is the current select-all state: true unticks every row and false ticks every
   * row, and the count is set to 0 or to the data size to match.
   */
  public void setCheckAll(boolean state) {
    for (int i = 0; i < getData().size(); i++) {
      if (state) {
        isCheckMap.put(i, false);
      } else {
        if (!isCheckMap.get(i)) {
          isCheckMap.put(i, true);
        }
      }
    }
    if (state) {
      this.state = 0;
    } else {
      this.state = getData().size();
    }
    notifyDataSetChanged();
  }

  public void setCheckPosition(int position) {
    boolean isCheck = isCheckMap.get(position);
    if (isCheck) {
      state--;
    } else {
      state++;
    }
    isCheckMap.put(position, !isCheck);
    // With 3 rows and 2 ticked, ticking the third makes the count 3, which equals the size, so the
    // listener is told that all rows are selected.
    if (state < mData.size()) {
      mListener.isCheckAll(false);
    } else if (state == getData().size()) {
      mListener.isCheckAll(true);
    }
    notifyDataSetChanged();
  }

  @Override public void setNewData(List data) {
    isCheckMap = new HashMap<>();
    state = 0;
    for (int i = 0; i < data.size(); i++) {
      isCheckMap.put(i, false);
    }
    super.setNewData(data);
  }

  public String getCheckGoodId() {
    String goods_id = "";
    for (int i = 0; i < isCheckMap.size(); i++) {
      if (isCheckMap.get(i)) {
        // Ids are joined with a leading comma that is cut off at the end: ticked ids 5 and 9 give
        // ,5,9 and then 5,9.
        goods_id += "," + getData().get(i).getGoods_id();
      }
    }
    return TextUtils.isEmpty(goods_id) ? "" : goods_id.substring(1);
  }

  public void cancelCollect() {
    int removedCount = 0;
    int size = getData().size();
    for (int i = 0; i < size; i++) {
      if (isCheckMap.get(i)) {
        // earlier removals shift the remaining items forward
        int position = i - removedCount;
        // Ticked rows at 1 and 2 are both removed at position 1, since the first removal moves the
        // second row up.
        isCheckMap.remove(i);
        remove(position);
        removedCount++;
      }
    }
    if (getData().size() == 0 && mListener != null) {
      mListener.isClearALL(true);
    }
    // Positions have shifted, so the remaining rows are reindexed as unticked and the count is
    // reset.
    for (int i = 0; i < getData().size(); i++) {
      isCheckMap.put(i, false);
    }
    state = 0;
  }

  public Map<Integer, Boolean> getCheckMap() {
    return isCheckMap;
  }

  public void setOnDeleteClearListener(OnDeleteClearListener listener) {
    mListener = listener;
  }

  interface OnDeleteClearListener {
    void isClearALL(boolean state);

    void isCheckAll(boolean state);
  }
}
