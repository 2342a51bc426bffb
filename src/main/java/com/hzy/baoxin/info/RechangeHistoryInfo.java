/*
 * Represents a set of orders: ResultBean has a totalCount and order_list, each OrderListBean has
 * order_id, sn, status, need_pay_money and goods_list, and each GoodsListBean carries name, image,
 * price, num and an addonList. No setters exist, so all values stay at their defaults unless
 * written reflectively.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class RechangeHistoryInfo {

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
         * totalCount is a separate stored number; nothing here derives it from order_list or
         * checks it against order_list.size().
         */
        private int totalCount;
        private List<OrderListBean> order_list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

            private int order_id;
            private String sn;
            private int status;
            /**
             * need_pay_money is stored as given and not computed from the goods, so it need not
             * equal the sum of price times num; goods at 10.0 x 2 and 5.0 x 1 show 25.0 only if
             * the stored value says so.
             */
            private double need_pay_money;
            private List<GoodsListBean> goods_list;

            public int getOrder_id() {
                return order_id;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public double getNeed_pay_money() {
                return need_pay_money;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public static class GoodsListBean {

                private String name;
                private String image;
                private double price;
                private int num;
                private List<AddonList> addonList;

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

                public List<AddonList> getAddonList() {
                    return addonList;
                }
            }
        }
    }
}
