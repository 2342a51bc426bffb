/*
 * Holds one reply about a user's promotion record: the user's name, face image, promoter count,
 * rebate total, turnover and template name, plus two lists of people, lv1List and lv2List. Both
 * list entry types carry the same three fields, face, uname and consumption_price, yet stay
 * separate classes, so a List<Lv1ListBean> cannot be passed where a List<Lv2ListBean> is expected.
 * Unfilled fields stay 0, 0.0 or null.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MyPromotionInfo {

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

        private String uname;
        private String face;
        private int promoter_num;
        /**
         * Money amounts are doubles, so adding or comparing them exactly can be thrown off by
         * binary rounding.
         */
        private double rebate_total;
        private double turnover_price;
        private String regtime;
        private String tpl_name;
        private List<Lv1ListBean> lv1List;
        private List<Lv2ListBean> lv2List;

        public String getUname() {
            return uname;
        }

        public String getFace() {
            return face;
        }

        public int getPromoter_num() {
            return promoter_num;
        }

        public double getRebate_total() {
            return rebate_total;
        }

        public double getTurnover_price() {
            return turnover_price;
        }

        public String getRegtime() {
            return regtime;
        }

        public String getTpl_name() {
            return tpl_name;
        }

        public List<Lv1ListBean> getLv1List() {
            return lv1List;
        }

        public List<Lv2ListBean> getLv2List() {
            return lv2List;
        }

        /**
         * The only class among these with setters, so a caller can overwrite an entry after it is
         * filled; because getLv1List returns the list reference itself, such a change is seen by
         * every holder of the same ResultBean.
         */
        public static class Lv1ListBean {

            private String face;
            private String uname;
            private double consumption_price;

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public double getConsumption_price() {
                return consumption_price;
            }

            public void setConsumption_price(double consumption_price) {
                this.consumption_price = consumption_price;
            }
        }

        public static class Lv2ListBean {

            private String face;
            private String uname;
            private double consumption_price;

            public String getFace() {
                return face;
            }

            public String getUname() {
                return uname;
            }

            public double getConsumption_price() {
                return consumption_price;
            }
        }
    }
}
