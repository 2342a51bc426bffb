/*
 * Holds one page of comment entries inside an envelope of an int code, a text msg and a result.
 * ResultBean pairs a list of CommListBean items with a total page count. Every field is private
 * and only has a getter, so nothing here assigns values. An instance that was never filled keeps
 * Java defaults: 0 for numbers, null for strings, lists and the result.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class CommentlistInfo {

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

        private List<CommListBean> commList;
        private int totalPageCount;

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller show through
         * here; it is null when the list was never filled, so check before looping.
         */
        public List<CommListBean> getCommList() {
            return commList;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public static class CommListBean {

            private int post_id;
            private String title;
            private String image;
            private String uname;
            private String create_time;
            private int read_num;
            private String comm_content;
            private String comm_time;

            public int getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getUname() {
                return uname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getRead_num() {
                return read_num;
            }

            public String getComm_content() {
                return comm_content;
            }

            public String getComm_time() {
                return comm_time;
            }
        }
    }
}
