/*
 * Holds a page of goods inside the code, msg and result envelope. The outer ResultBean pairs
 * totalPageCount with an inner list also named result, so items are reached with
 * getResult().getResult(). Either level may be null. Each ResultBean1 item has goods_id, name,
 * thumbnail, price and exchange_point.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class HotSaleInfo {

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
        /**
         * The inner list shares the name result with the outer field, and its element type is
         * ResultBean1, a class separate from ResultBean.
         */
        private List<ResultBean1> result;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<ResultBean1> getResult() {
            return result;
        }

        public static class ResultBean1 {

            private int goods_id;
            private String name;
            private String thumbnail;
            private double price;
            /**
             * exchange_point is an int alongside the double price and reads 0 when never filled.
             */
            private int exchange_point;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public double getPrice() {
                return price;
            }

            public int getExchange_point() {
                return exchange_point;
            }
        }
    }
}
