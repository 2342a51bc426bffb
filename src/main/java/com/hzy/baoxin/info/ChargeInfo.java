/*
 * Response wrapper whose detail holds a charge record: its sn, user name, card money and creation
 * time. The payload field is named detail, not result.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;

public class ChargeInfo {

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

    /**
     * DetailEntity is Serializable while the outer class is not, so only the charge record can be
     * passed as a Serializable extra.
     */
    public static class DetailEntity implements Serializable {

        private String sn;
        private String uname;
        private double card_money;
        /**
         * create_time is kept as the received string and is not parsed here.
         */
        private String create_time;

        public String getSn() {
            return sn;
        }

        public String getUname() {
            return uname;
        }

        public double getCard_money() {
            return card_money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
