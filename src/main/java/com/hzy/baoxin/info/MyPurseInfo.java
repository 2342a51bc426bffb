/*
 * Holds one reply with a status code, a message and a ResultBean of four double amounts and one
 * int, check, all read through getters with no logic. Unfilled amounts stay 0.0, so a missing
 * value cannot be told apart from a real zero.
 */
package com.hzy.baoxin.info;

public class MyPurseInfo {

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

        private double yprice;
        private double zprice;
        private double freeze;
        private double zongyj;
        private int check;

        public double getYprice() {
            return yprice;
        }

        public double getZprice() {
            return zprice;
        }

        public double getFreeze() {
            return freeze;
        }

        public double getZongyj() {
            return zongyj;
        }

        public int getCheck() {
            return check;
        }
    }
}
