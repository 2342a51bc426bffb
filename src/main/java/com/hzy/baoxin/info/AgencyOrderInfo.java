/*
 * Response wrapper with a code, a message and a result holding an order sn and its amount.
 */
package com.hzy.baoxin.info;

public class AgencyOrderInfo {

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

        private String sn;
        /**
         * A double amount can carry binary rounding error, so format it before display rather than
         * printing it raw.
         */
        private double order_amount;

        public String getSn() {
            return sn;
        }

        public double getOrder_amount() {
            return order_amount;
        }
    }
}
