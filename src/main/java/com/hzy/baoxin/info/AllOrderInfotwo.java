/*
 * Paged order-list response. result holds ordersList and totalPage. Each order has an id, sn,
 * status, creation time, goods count, amount due, a koc value and its item list. Each item has
 * goods id, name, image, price, quantity, exchange_point and addon entries. Status is the only
 * field with a setter, so a shown list can change one order's status in place without parsing a
 * new response.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;
import java.util.List;

public class AllOrderInfotwo {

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

    /**
     * ResultBean is not Serializable while OrdersListBean and ItemListBean are, so a single order
     * with its items can be passed as a Serializable extra but the whole page cannot.
     */
    public static class ResultBean {

        private List<OrdersListBean> ordersList;
        /**
         * totalPage sits beside the list rather than in each order, so it describes the whole
         * result set, not this page alone.
         */
        private int totalPage;

        public List<OrdersListBean> getOrdersList() {
            return ordersList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class OrdersListBean implements Serializable {

            private int order_id;
            private String sn;
            private int status;
            private String create_time;
            private int goodscount;
            /**
             * Amounts are doubles, so totals built from them can show rounding error unless
             * formatted.
             */
            private double need_pay_money;
            private long koc;
            private List<ItemListBean> itemList;

            public int getOrder_id() {
                return order_id;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Only status can be changed after parsing; every other order field is read-only.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getGoodscount() {
                return goodscount;
            }

            public double getNeed_pay_money() {
                return need_pay_money;
            }

            public long getKoc() {
                return koc;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public static class ItemListBean implements Serializable {

                private int goods_id;
                private String name;
                private String image;
                private double price;
                /**
                 * price and num come as separate fields, so a line total has to be derived, for
                 * example 12.5 × 2 = 25.0.
                 */
                private int num;
                private int exchange_point;
                /**
                 * Addon entries reuse the Serializable AddonList type, so they travel with the
                 * item when it is passed on.
                 */
                private List<AddonList> addon;

                public int getGoods_id() {
                    return goods_id;
                }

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

                public int getExchange_point() {
                    return exchange_point;
                }

                public List<AddonList> getAddon() {
                    return addon;
                }
            }
        }
    }
}
