/*
 * Holds one address and a list of goods inside the code, msg and result envelope. AddrBean has an
 * id, name, mobile and address text; GoodslistBean has combo_id, name, image and price. This
 * AddrBean has the same fields as the one in EnterOrderInfo but is a distinct type, so values must
 * be copied field by field to move between them.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class EnterOrderConfrimInfo {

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
        private List<GoodslistBean> goodslist;

        /**
         * The address is a single object that is null when never filled; check it before reading
         * its fields.
         */
        public AddrBean getAddr() {
            return addr;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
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

        public static class GoodslistBean {

            private int combo_id;
            private String name;
            private String image;
            /**
             * GoodslistBean has no quantity field, unlike EnterOrderInfo's GoodsListBean with num,
             * so each entry carries only its own price.
             */
            private double price;

            public int getCombo_id() {
                return combo_id;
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
