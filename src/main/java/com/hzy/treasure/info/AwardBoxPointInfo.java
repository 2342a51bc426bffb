/*
 * Serializable response holder for nearby treasure boxes: a code and a message, plus a result list
 * whose entries carry a picture, box points and log lines. Most nested fields have only getters.
 * The setters on logs and isget let callers change those values after the object is loaded.
 */
package com.hzy.treasure.info;

import java.io.Serializable;
import java.util.List;

/**
 * 附近的宝箱：result[0] 为宝箱图标（picture），result[1] 为宝箱点（doubaolist），result[2] 为最新挖宝消息（logs）
 */
public class AwardBoxPointInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null when nothing fills it; entries are read by position, as the class comment lists
     * them.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private PictureBean picture;
        private List<DouBaoBean> doubaolist;
        private List<String> logs;

        public PictureBean getPicture() {
            return picture;
        }

        public List<DouBaoBean> getDoubaolist() {
            return doubaolist;
        }

        public List<String> getLogs() {
            return logs;
        }

        /**
         * logs can be replaced, so a screen can swap in newer log lines without rebuilding the
         * entry.
         */
        public void setLogs(List<String> logs) {
            this.logs = logs;
        }

        public static class PictureBean implements Serializable {

            private String image;
            private String backimage;
            private int is_show;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getBackimage() {
                return backimage;
            }

            public int getIs_show() {
                return is_show;
            }
        }

        public static class DouBaoBean implements Serializable {

            private int db_id;
            private double longitude;
            /**
             * Holds the latitude beside longitude; the field and its getter both keep the spelling
             * latidue.
             */
            private double latidue;
            /**
             * The only box field with a setter, so a single box's state can be changed in place
             * after the list loads.
             */
            private int isget;

            public int getDb_id() {
                return db_id;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getLatidue() {
                return latidue;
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
