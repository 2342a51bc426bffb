/*
 * Paged response holder for the user's treasures: code, message and a result holding
 * totalPageCount and a treasure list. Each entry gives an id, name, image, create time and isget.
 * Unlike the record and code lists, the page count and list sit directly in result with no
 * mytreasuerlogs layer, so readers call getResult().getTreasurelist().
 */
package com.hzy.treasure.info;

import java.util.List;

/**
 * 我的宝藏（分页）：兑换到的宝藏和是否已领取
 */
public class MineTreasureInfo {

    private int code;
    private String msg;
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

    public static class ResultBean {

        private int totalPageCount;
        /**
         * No setter, so it is set only when the object is filled, and it stays null when absent.
         */
        private List<TreasurelistBean> treasurelist;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<TreasurelistBean> getTreasurelist() {
            return treasurelist;
        }

        public static class TreasurelistBean {

            /**
             * A primitive id, so an absent value reads as 0, as in AwardChangeInfo rather than the
             * Integer id in AwardChangeListInfo.
             */
            private int treasure_id;
            private String name;
            private String image;
            private String createtime;
            /**
             * Has a setter, so a single entry can be updated in place without reloading the page.
             */
            private int isget;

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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getIsget() {
                return isget;
            }

            public void setIsget(int isget) {
                this.isget = isget;
            }
        }
    }
}
