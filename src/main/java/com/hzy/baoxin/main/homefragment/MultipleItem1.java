/*
 * Represents the same kind of multi-type row as MultipleItem, but the data comes from HomeInfo1,
 * the type HomeModel returns. It uses the same type codes 1 to 8. A row carries either one floor
 * entry or a whole ResultBean, and spanSize is filled only through its setter.
 */
package com.hzy.baoxin.main.homefragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.info.HotSaleInfo;

import java.util.List;

public class MultipleItem1 implements MultiItemEntity {
    public static final int BANNER = 1;
    public static final int KIND = 2;
    public static final int TIME = 3;
    public static final int GOODS = 4;
    public static final int AD = 5;
    public static final int PRODUCT_TOP = 6;
    public static final int PRODUCT = 7;
    public static final int KIND2 = 8;

    /**
     * Fixed at construction and has no setter, so an item's type never changes.
     */
    private int itemType;

    private HomeInfo1.ResultBean.FloorDataBean floorData;

    /**
     * Null until setSpanSize is called, because no constructor fills it.
     */
    private HomeInfo1.ResultBean spanSize;
    private HomeInfo1.ResultBean content;

    private List<HotSaleInfo.ResultBean.ResultBean1> productData;
    public MultipleItem1(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Use this constructor for rows built from a single FloorDataBean.
     */
    public MultipleItem1(int itemType, HomeInfo1.ResultBean.FloorDataBean floorData) {
        this.itemType = itemType;
        this.content=content;
        this.floorData = floorData;
    }
    public HomeInfo1.ResultBean.FloorDataBean getFloorData() {
        return floorData;
    }

    public HomeInfo1.ResultBean getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(HomeInfo1.ResultBean spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Use this constructor for rows that need the whole ResultBean; floorData stays null.
     */
    public MultipleItem1(int itemType, HomeInfo1.ResultBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    public HomeInfo1.ResultBean getContent() {
        return content;
    }

    public void setContent(HomeInfo1.ResultBean content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
