/*
 * Read-only model of a response: an int code, a message, and a result with four doubles named
 * freight, needPay, goodsPrice and discountPrice.
 */
package com.hzy.baoxin.main.shopcarfragment;

public class YouhuijsyInfo {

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
         * None of these fields is assigned in the class, so any value absent from the response
         * reads as 0.0.
         */
        private double freight;
        private double needPay;
        private double goodsPrice;
        private double discountPrice;

        public double getFreight() {
            return freight;
        }

        public double getNeedPay() {
            return needPay;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }
    }
}
