/*
 * Uses detail, not result, as the payload field, so readers call getDetail. The detail holds a
 * list of orders, each with an sn string, an int status, an order amount and a list of items. Each
 * item has a name, image, price, num and addon list. OrderItemListEntity has the same fields as
 * EnterOrderInfo's GoodsListBean but is its own type.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class EvaluateOrderInfo {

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

        private List<OrderListEntity> order_list;

        public List<OrderListEntity> getOrder_list() {
            return order_list;
        }

        public static class OrderListEntity {

            private String sn;
            /**
             * Status is a bare int with no values defined here, and it is 0 when never filled.
             */
            private int status;
            /**
             * The order amount is stored apart from the items and not recomputed from price and
             * num, so the two may differ.
             */
            private double order_amount;
            private List<OrderItemListEntity> order_item_list;

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public List<OrderItemListEntity> getOrder_item_list() {
                return order_item_list;
            }

            public static class OrderItemListEntity {

                private String name;
                private String image;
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

                public List<AddonList> getAddon() {
                    return addon;
                }
            }
        }
    }
}
