/*
 * Holds one paged reply of bonus entries: a status code, a message, and a result with the total
 * page count and the bonuslist for the page. There are no setters, so any value left unfilled
 * stays 0, 0.0 or null, and a null bonuslist must be checked before iterating.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MineCardInfo {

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

        private int totalPageCount;
        private List<BonuslistBean> bonuslist;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<BonuslistBean> getBonuslist() {
            return bonuslist;
        }

        public static class BonuslistBean {

            private double bonus_money;
            private String bonus_name;
            /**
             * Both times are kept as raw Strings, so any date comparison, sorting or formatting
             * depends on the caller parsing them.
             */
            private String start_time;
            private String end_time;
            private double min_money;

            public double getBonus_money() {
                return bonus_money;
            }

            public String getBonus_name() {
                return bonus_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public double getMin_money() {
                return min_money;
            }
        }
    }
}
