/*
 * Lists goods lines, each with ids, name, image, price and bought quantity, plus two values
 * callers can edit: a chosen quantity and a select flag. Only these two have setters; all other
 * fields stay as loaded.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class ReturngoodslistInfo {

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

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {

            private int item_id;
            private int goods_id;
            private int product_id;
            private String name;
            private String image;
            private double price;
            private int num;
            /** 退货数量，未调整时等于购买数量 */
            private Integer numTemp;
            private boolean select;

            public int getItem_id() {
                return item_id;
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
             * Falls back to num while numTemp is null, so an untouched line reports its full
             * quantity: num 3 with no setNumTemp call gives 3, and after setNumTemp(1) it gives 1.
             * No setter puts null back, so once set the fallback cannot return.
             */
            public int getNumTemp() {
                return numTemp == null ? num : numTemp;
            }

            public void setNumTemp(int numTemp) {
                this.numTemp = numTemp;
            }

            /**
             * select uses a get-style accessor rather than isSelect, and it starts false.
             */
            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
