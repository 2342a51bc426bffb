/*
 * Binds each winner entry to a row that shows the member name and the prize text.
 */
package com.hzy.treasure.ui.awardchange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.treasure.R;
import com.hzy.treasure.info.AwardChangeListInfo;

import java.util.List;

/**
 * 获奖名单
 */
public class GetAwardListAdapter extends BaseQuickAdapter<AwardChangeListInfo.ResultBean.MemberlistBean> {

    public GetAwardListAdapter(List<AwardChangeListInfo.ResultBean.MemberlistBean> data) {
        super(R.layout.item_get_award_member, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardChangeListInfo.ResultBean.MemberlistBean item) {
        holder.setText(R.id.tv_member_name, item.getUname() == null ? "" : item.getUname());
        // A null prize name leaves the field empty instead of showing the prefix on its own.
        holder.setText(R.id.tv_award_name, item.getName() == null ? "" : "获得 " + item.getName());
    }
}
