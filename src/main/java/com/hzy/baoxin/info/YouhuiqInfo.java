/*
 * Read-only model of a response made of an int code, a message and a result. The result's
 * bonusList holds entries, each with an id, a money amount, a type name, start and end times
 * stored as longs, and a minimum goods amount. Nothing in the class assigns the private fields, so
 * callers only read them, and any field left unset keeps its Java default.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class YouhuiqInfo {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<BonusListBean> bonusList;

        /**
         * Returns null when the response carried no list, so callers must check for null before
         * iterating.
         */
        public List<BonusListBean> getBonusList() {
            return bonusList;
        }

        public static class BonusListBean {

            private int bonus_id;
            private double type_money;
            private String type_name;
            private long use_start_date;
            private long use_end_date;
            private double min_goods_amount;

            public int getBonus_id() {
                return bonus_id;
            }

            public double getType_money() {
                return type_money;
            }

            public String getType_name() {
                return type_name;
            }

            public long getUse_start_date() {
                return use_start_date;
            }

            public long getUse_end_date() {
                return use_end_date;
            }

            public double getMin_goods_amount() {
                return min_goods_amount;
            }
        }
    }
}
