/*
 * Wraps one row of the logistics list: a type constant that selects the adapter's layout, plus the
 * whole ResultBean that every row reads from.
 */
package com.hzy.baoxin.catlogistics;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.baoxin.info.Logistics1Info;

public class LogisticsMultipleItem implements MultiItemEntity {

    private int itemType;
    /**
     * The values must stay distinct, since the adapter maps each one to its own layout.
     */
    public static final int THEN = 2;
    public static final int END = 3;
    public static final int HEADER = 1;
     public static final int EMPTY=4;
    public static final int EMPTY5=5;
    private Logistics1Info.ResultBean deliveryInfoBean;

    private int dataSize;

    public LogisticsMultipleItem(int itemType, Logistics1Info.ResultBean deliveryInfoBean) {
        this.itemType = itemType;
        this.deliveryInfoBean = deliveryInfoBean;

    }

    public Logistics1Info.ResultBean resultBeen() {
        return  deliveryInfoBean;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}
