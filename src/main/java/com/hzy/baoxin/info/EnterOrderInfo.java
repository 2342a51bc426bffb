/*
 * Holds an address, a goods list and a block of totals inside the code, msg and result envelope.
 * Each goods entry has a name, image, unit price, num and an addon list. StatisticsBean keeps the
 * goods price, freight, youhui, amount to pay and total count. These totals are stored as given
 * and are never computed from goodsList here, so nothing keeps them consistent with the items.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class EnterOrderInfo {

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

        private AddrBean addr;
        private List<GoodsListBean> goodsList;
        private StatisticsBean statistics;

        public AddrBean getAddr() {
            return addr;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public static class AddrBean {

            private int addr_id;
            private String name;
            private String mobile;
            private String addr;

            public int getAddr_id() {
                return addr_id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddr() {
                return addr;
            }
        }

        public static class GoodsListBean {

            private String name;
            private String image;
            /**
             * Price and num are kept apart and no line total is computed here; a caller works it
             * out, e.g. 12.5 * 3 = 37.5.
             */
            private double price;
            private int num;
            private List<AddonList> addon;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public double getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            /**
             * Returns the stored addon list itself, or null when it was never filled.
             */
            public List<AddonList> getAddon() {
                return addon;
            }
        }

        public static class StatisticsBean {

            /**
             * Every total is read as stored, and no method here derives needPay from the other
             * amounts. A caller that wants to check them must do the arithmetic itself.
             */
            private double goodsPrice;
            private double freight;
            private double youhui;
            private double needPay;
            /**
             * totalnum is a separate int and is not compared against the sum of num over
             * goodsList.
             */
            private int totalnum;

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public double getFreight() {
                return freight;
            }

            public double getYouhui() {
                return youhui;
            }

            public double getNeedPay() {
                return needPay;
            }

            public int getTotalnum() {
                return totalnum;
            }
        }
    }
}
