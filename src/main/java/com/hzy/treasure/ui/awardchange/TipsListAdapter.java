/*
 * Binds each tip entry to a row that shows only its title. A null title appears as empty text.
 */
package com.hzy.treasure.ui.awardchange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.treasure.R;
import com.hzy.treasure.info.AwardChangeListInfo;

import java.util.List;

/**
 * 寻宝小贴士列表，兑奖中心和小贴士页共用
 */
public class TipsListAdapter extends BaseQuickAdapter<AwardChangeListInfo.ResultBean.IdealistBean> {

    public TipsListAdapter(List<AwardChangeListInfo.ResultBean.IdealistBean> data) {
        // Every entry uses the same row layout. No click handling is set here, so each screen that
        // uses the adapter attaches its own.
        super(R.layout.item_tips_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardChangeListInfo.ResultBean.IdealistBean item) {
        holder.setText(R.id.tv_tips_title, item.getTitle() == null ? "" : item.getTitle());
    }
}
