/*
 * Wraps one row of the award-center list for a multi-type adapter: getItemType tells the adapter
 * which row layout to use, and getInfo hands that row the server result bean it reads its content
 * from.
 */
package com.hzy.treasure.ui.awardchange;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.treasure.info.AwardChangeListInfo;

/**
 * 兑奖中心列表的一项：1 顶部广告，2 兑换码输入，3 获奖名单，4 今日宝藏，5 寻宝小贴士
 */
public class AwardChangeMultipleItem implements MultiItemEntity {

    private int itemType;
    private AwardChangeListInfo.ResultBean info;

    public AwardChangeMultipleItem(int itemType, AwardChangeListInfo.ResultBean info) {
        this.itemType = itemType;
        this.info = info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public AwardChangeListInfo.ResultBean getInfo() {
        return info;
    }
}
