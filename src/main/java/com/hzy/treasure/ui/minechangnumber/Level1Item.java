/*
 * Child row shown under an expanded Level0Item, wrapping the same kind of record so the adapter
 * can read its creation and end times. getItemType returns TYPE_LEVEL_1. As with Level0Item, only
 * the record constructor sets the data.
 */
package com.hzy.treasure.ui.minechangnumber;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.treasure.info.MineChangeNumberInfo;

public class Level1Item implements MultiItemEntity {

    public String title;
    public String subTitle;

    private MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean resultBean;

    public Level1Item(String title, String subTitle) {
        this.subTitle = subTitle;
        this.title = title;
    }

    public Level1Item(MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean subResult) {
        this.resultBean = subResult;
    }

    public MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean getData() {
        return resultBean;
    }

    @Override
    public int getItemType() {
        return MineChangeNumberAdapter.TYPE_LEVEL_1;
    }
}
