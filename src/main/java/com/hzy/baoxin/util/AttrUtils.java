/*
 * Builds one display line from a list of product spec entries: each non-null entry adds
 * "name:value", and entries are separated by single spaces. Every AddonList method delegates to
 * the same join, so all of them give identical results. getSpecList repeats the same loop for the
 * cart's spec type.
 */
package com.hzy.baoxin.util;

import com.hzy.baoxin.info.AddonList;
import com.hzy.baoxin.info.ShopCarInfo;

import java.util.List;

/**
 * 把商品规格列表拼成显示用的文字，如 "颜色:红色 尺码:XL"
 */
public class AttrUtils {

    private AttrUtils() {
    }

    /**
     * A null list, or a list holding only null entries, yields an empty string. For example,
     * entries (A,1), null, (B,2) give "A:1 B:2".
     */
    private static String join(List<AddonList> addons) {
        StringBuilder sb = new StringBuilder();
        if (addons != null) {
            for (AddonList addon : addons) {
                if (addon == null) {
                    continue;
                }
                // The space goes before every entry except the first, so there is no leading or
                // trailing space. A null name or value is appended as the text "null".
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(addon.getName()).append(':').append(addon.getValue());
            }
        }
        return sb.toString();
    }

    /** 待评价订单的商品规格 */
    public static String getAttr(List<AddonList> addon) {
        return join(addon);
    }

    /** 订单列表的商品规格 */
    public static String getAttr1(List<AddonList> addon) {
        return join(addon);
    }

    /** 售后订单的商品规格 */
    public static String getAttr2(List<AddonList> addonList) {
        return join(addonList);
    }

    /** 退货申请列表的商品规格 */
    public static String getAttr3(List<AddonList> addonList) {
        return join(addonList);
    }

    /** 售后详情的商品规格 */
    public static String getAttr4(List<AddonList> addonList) {
        return join(addonList);
    }

    /** 确认订单的商品规格 */
    public static String getAttr5(List<AddonList> addon) {
        return join(addon);
    }

    /** 评价列表的商品规格 */
    public static String getEvaluateSpecList(List<AddonList> addon) {
        return join(addon);
    }

    /** 购物车商品的规格 */
    public static String getSpecList(List<ShopCarInfo.ResultBean.GoodsListBean.OthersBean.SpecListBean> specList) {
        StringBuilder sb = new StringBuilder();
        if (specList != null) {
            for (ShopCarInfo.ResultBean.GoodsListBean.OthersBean.SpecListBean spec : specList) {
                if (spec == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                // Same format as join, built from spec_name and spec_value.
                sb.append(spec.getSpec_name()).append(':').append(spec.getSpec_value());
            }
        }
        return sb.toString();
    }
}
