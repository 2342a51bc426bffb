/*
 * Models a cart snapshot: ResultBean holds a total, the cart lines in goods_list and a separate
 * browse_list of goods. Each cart line's num and is_check can be changed through setters, and each
 * line carries spec pairs under others.specList. The stored total is never recalculated here, so
 * after setNum or setIs_check it still holds the value it was given; a caller showing a live sum
 * must compute it from the lines.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class ShopCarInfo {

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

        private double total;
        private List<GoodsListBean> goods_list;
        private List<BrowseListBean> browse_list;

        public double getTotal() {
            return total;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<BrowseListBean> getBrowse_list() {
            return browse_list;
        }

        public static class GoodsListBean {

            private int id;
            private int goods_id;
            private int product_id;
            private String name;
            private String image_default;
            private double price;
            /**
             * Each line keeps two prices, price and coupPrice; nothing here chooses which one
             * applies.
             */
            private double coupPrice;
            private int num;
            /**
             * is_check is an int rather than a boolean, and setIs_check stores whatever value is
             * passed, with no range check.
             */
            private int is_check;
            private OthersBean others;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getName() {
                return name;
            }

            public String getImage_default() {
                return image_default;
            }

            public double getPrice() {
                return price;
            }

            public double getCoupPrice() {
                return coupPrice;
            }

            public int getNum() {
                return num;
            }

            /**
             * No lower bound is enforced, so 0 or negative quantities are stored as given.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public OthersBean getOthers() {
                return others;
            }

            /**
             * others reads null until written, and so does specList inside it, so reaching the
             * spec pairs needs a null check at each step.
             */
            public static class OthersBean {

                private List<SpecListBean> specList;

                public List<SpecListBean> getSpecList() {
                    return specList;
                }

                public static class SpecListBean {

                    private String spec_name;
                    private String spec_value;

                    public String getSpec_name() {
                        return spec_name;
                    }

                    public String getSpec_value() {
                        return spec_value;
                    }
                }
            }
        }

        /**
         * BrowseListBean is read-only and has its own image field, unlike image_default on the
         * cart lines.
         */
        public static class BrowseListBean {

            private int goods_id;
            private String name;
            private String image;
            private double price;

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
        }
    }
}
