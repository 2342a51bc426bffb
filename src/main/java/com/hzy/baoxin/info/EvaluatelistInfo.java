/*
 * Here result is a List of ResultBean rather than a single object, so getResult yields the items
 * directly and is null when never filled. Each item has item_id, goods_id, name, image, an addon
 * list and isComment.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class EvaluatelistInfo {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int item_id;
        private int goods_id;
        private String name;
        private String image;
        private List<AddonList> addon;
        private int isComment; // 0 未评价，1 已评价

        public int getItem_id() {
            return item_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public List<AddonList> getAddon() {
            return addon;
        }

        /**
         * An unfilled int is 0, the same value as the not-rated state in the field comment, so a
         * missing value reads as not rated.
         */
        public int getIsComment() {
            return isComment;
        }
    }
}
