/*
 * Holds a list of orders, each with a price, a commission and a creation time, plus a
 * totalPageCount, beside code and msg; no setters exist.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class StatisticsInfo {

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

        /**
         * totalPageCount is a separate stored int; nothing here derives it from orderList.
         */
        private int totalPageCount;
        private List<OrderListBean> orderList;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            private String sn;
            private double order_price;
            /**
             * commission is stored per order and not computed from order_price, and create_time
             * stays an unparsed String.
             */
            private double commission;
            private String create_time;

            public String getSn() {
                return sn;
            }

            public double getOrder_price() {
                return order_price;
            }

            public double getCommission() {
                return commission;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
