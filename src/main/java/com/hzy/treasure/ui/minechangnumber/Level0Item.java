/*
 * Top row of a two-level expandable list. It holds one record and, through AbstractExpandableItem,
 * the Level1Item children that appear under it when expanded. Both getLevel and getItemType return
 * TYPE_LEVEL_0, which the adapter uses to pick the row layout and the expand level. Only the
 * record constructor sets what getData returns; the title constructor leaves it null.
 */
package com.hzy.treasure.ui.minechangnumber;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.treasure.info.MineChangeNumberInfo;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements
        MultiItemEntity {

    public String title;
    public String subTitle;
    private MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean resultBean;

    public Level0Item(String title, String subTitle) {
        this.subTitle = subTitle;
        this.title = title;
    }

    public Level0Item(MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean getData() {
        return resultBean;
    }

    @Override
    public int getLevel() {
        return MineChangeNumberAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getItemType() {
        return MineChangeNumberAdapter.TYPE_LEVEL_0;
    }
}
