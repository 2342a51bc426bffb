/*
 * Serializable response holder for an award exchange: code, message and a single result giving the
 * treasure's id, name and image.
 */
package com.hzy.treasure.info;

import java.io.Serializable;

/**
 * 兑奖结果：兑换到的宝藏
 */
public class AwardChangeInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null when nothing fills it, so getResult() can return null and callers should check
     * before reading the treasure.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * A primitive int, so an absent id reads as 0, unlike the Integer id in
         * AwardChangeListInfo.TreasuerlistBean.
         */
        private int treasure_id;
        private String name;
        private String image;

        public int getTreasure_id() {
            return treasure_id;
        }

        public void setTreasure_id(int treasure_id) {
            this.treasure_id = treasure_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
