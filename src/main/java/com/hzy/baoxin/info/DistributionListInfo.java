/*
 * Carries a price breakdown in the code, msg and result envelope. ResultBean holds the goods
 * price, freight, discount and amount due as separate doubles, each read as stored.
 */
package com.hzy.baoxin.info;

public class DistributionListInfo {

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
         * A double holds binary fractions, so a value such as 0.1 is not kept exactly; round
         * before showing or comparing amounts.
         */
        private double goodsprice;
        private double freight;
        private double discountPrice;
        private double needPay;

        public double getGoodsprice() {
            return goodsprice;
        }

        public double getFreight() {
            return freight;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getNeedPay() {
            return needPay;
        }
    }
}
