/*
 * Turns order data into display text: a numeric order state into a Chinese status label, and a
 * list of add-on name/value pairs into one comma-joined string. Both methods are static and keep
 * no state.
 */
package com.hzy.baoxin.mineorder;

import com.hzy.baoxin.info.AddonList;

import java.util.List;

/**
 * 检查订单所处的状态的工具类
 */
public class CheckStateUtils {

    /**
     * Covers states 0 to 8. Any other value, such as -1 or 9, returns an empty string. The label
     * for 6 ends with a space.
     */
    public static String checkState(int state){
        String stateStr="";
        switch (state){
            case 0:
                stateStr = "未确认订单";
                break;
            case 1:
                stateStr = "待付款";
                break;
            case 2:
                stateStr = "待发货";
                break;
            case 3:
                stateStr = "待收货";
                break;
            case 4:
                stateStr = "已收货";
                break;
            case 5:
                stateStr = "交易完成";
                break;
            case 6:
                stateStr = "订单取消 ";
                break;
            case 7:
                stateStr = "申请售后";
                break;
            case 8:
                stateStr = "已完成";
                break;
        }
        return stateStr;
    }

    /**
     * 返回以 name:value, 拼接后的字符串
     */

    public static String getAddonString(List<AddonList> addonLists){
        // Each pair is written as name:value followed by a comma, so two pairs such as color/red
        // and size/L give "color:red,size:L," with the trailing comma kept. A null or empty list
        // gives "".
        String content="";
        if (addonLists!=null&&addonLists.size()!=0){
            for (int x=0;x<addonLists.size();x++){
                String name = addonLists.get(x).getName();
                String value = addonLists.get(x).getValue();
                content+=name+":"+value+",";
            }

        }
        return content;
    }
}
