/*
 * Holds a set of goods entries: ResultBean carries totalCount and brList, and each BrListBean has
 * goods_id, name, price and image. All fields are read-only.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class TrackInfo {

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
         * totalCount is stored on its own and not checked against brList.size(), and brList reads
         * null, not empty, when it was never written.
         */
        private int totalCount;
        private List<BrListBean> brList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<BrListBean> getBrList() {
            return brList;
        }

        public static class BrListBean {

            private int goods_id;
            private String name;
            private double price;
            private String image;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
