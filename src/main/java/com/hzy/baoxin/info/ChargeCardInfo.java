/*
 * Response wrapper for a card. Unlike most wrappers here, its payload field is named detail, not
 * result, and holds a user name, card number and card money.
 */
package com.hzy.baoxin.info;

public class ChargeCardInfo {

    private int code;
    private String msg;
    private DetailEntity detail;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {

        private String uname;
        private String card_number;
        /**
         * card_money is a double and should be formatted before display.
         */
        private double card_money;

        public String getUname() {
            return uname;
        }

        public String getCard_number() {
            return card_number;
        }

        public double getCard_money() {
            return card_money;
        }
    }
}
