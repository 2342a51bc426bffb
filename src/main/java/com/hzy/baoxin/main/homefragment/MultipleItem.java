/*
 * Represents one row of a multi-type home list built on HomeInfo. getItemType returns one of the
 * constants below, and a multi-item BaseQuickAdapter uses that value to choose how to bind the
 * row. Each constructor fills only the data one kind of row needs, leaving the other fields null.
 * spanSize is filled separately through its setter.
 */
package com.hzy.baoxin.main.homefragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.baoxin.info.HomeInfo;
import com.hzy.baoxin.info.HotSaleInfo;

import java.util.List;

public class MultipleItem implements MultiItemEntity {
    /**
     * These are the type codes 1 to 8 returned by getItemType. MultipleItem1 declares the same
     * values.
     */
    public static final int BANNER = 1;
    public static final int KIND = 2;
    public static final int TIME = 3;
    public static final int GOODS = 4;
    public static final int AD = 5;
    public static final int PRODUCT_TOP = 6;
    public static final int PRODUCT = 7;
    public static final int KIND2 = 8;

    /**
     * Fixed at construction and has no setter, so an item never changes type.
     */
    private int itemType;

    private HomeInfo.DetailEntity.FloorsListEntity floorData;

    /**
     * Null until setSpanSize is called, because no constructor fills it.
     */
    private HomeInfo.DetailEntity spanSize;
    private HomeInfo.DetailEntity content;

    private List<HotSaleInfo.ResultBean.ResultBean1> productData;
    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Use this constructor for product rows; floorData stays null.
     */
    public MultipleItem(int itemType, List<HotSaleInfo.ResultBean.ResultBean1> productData){
        this.itemType=itemType;
        this.productData=productData;
    }

    /**
     * Use this constructor for rows built from a single floor entry; productData stays null.
     */
    public MultipleItem(int itemType, HomeInfo.DetailEntity.FloorsListEntity floorData) {
        this.itemType = itemType;
        this.content=content;
        this.floorData = floorData;
    }
    public List<HotSaleInfo.ResultBean.ResultBean1> getProductData() {
        return productData;
    }

    public HomeInfo.DetailEntity.FloorsListEntity getFloorData() {
        return floorData;
    }

    public HomeInfo.DetailEntity getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(HomeInfo.DetailEntity spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Use this constructor for rows that need the whole DetailEntity; floorData and productData
     * stay null.
     */
    public MultipleItem(int itemType, HomeInfo.DetailEntity content) {
        this.itemType = itemType;
        this.content = content;
    }

    public HomeInfo.DetailEntity getContent() {
        return content;
    }

    public void setContent(HomeInfo.DetailEntity content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
