/*
 * Carries one order's order_id, sn and two amounts, order_amount and yprice, beside code and msg;
 * all are read-only and read 0 or null until written.
 */
package com.hzy.baoxin.info;

public class UploadOrderInfo {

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

        private int order_id;
        private String sn;
        /**
         * order_amount and yprice are both stored doubles, and neither is derived from the other.
         */
        private double order_amount;
        private double yprice;

        public int getOrder_id() {
            return order_id;
        }

        public String getSn() {
            return sn;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public double getYprice() {
            return yprice;
        }
    }
}
