/*
 * Represents a set of after-sale requests: ResultBean holds totalCount and sellbacklist, each
 * SellbacklistBean has id, ordersn, type, tradestatus, order_status, apply_alltotal and
 * goods_list, and each GoodsListBean has name, image, price, num and addonList. Nothing here has a
 * setter, so every value reads as it was written or at its default.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class SellbackKondInfo {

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
         * totalCount is separate from sellbacklist and is not checked against its size.
         */
        private int totalCount;
        private List<SellbacklistBean> sellbacklist;

        public int getTotalCount() {
            return totalCount;
        }

        public List<SellbacklistBean> getSellbacklist() {
            return sellbacklist;
        }

        public static class SellbacklistBean {

            private int id;
            private String ordersn;
            private int type;
            /**
             * tradestatus and order_status are two independent int codes; this class neither
             * relates nor translates them.
             */
            private int tradestatus;
            private int order_status;
            /**
             * apply_alltotal is stored, not summed from goods_list.
             */
            private double apply_alltotal;
            private List<GoodsListBean> goods_list;

            public int getId() {
                return id;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public int getType() {
                return type;
            }

            public int getTradestatus() {
                return tradestatus;
            }

            public int getOrder_status() {
                return order_status;
            }

            public double getApply_alltotal() {
                return apply_alltotal;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * This GoodsListBean is a distinct nested type from the like-named classes elsewhere,
             * even where the fields match, so instances cannot be passed between them.
             */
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
