/*
 * Holds a list of thumbs-up entries in the code, msg and result envelope. Each ThumbupListBean has
 * a title, image, uname, two time strings and a read count. It has no post_id, unlike
 * CommentlistInfo entries, so an item cannot be linked to a post id from this data alone.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class DzInfo {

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

        private List<ThumbupListBean> thumbupList;

        public List<ThumbupListBean> getThumbupList() {
            return thumbupList;
        }

        public static class ThumbupListBean {

            private String title;
            private String image;
            private String uname;
            private String create_time;
            /**
             * This time and create_time are separate strings and neither is parsed here; sorting
             * by either one means parsing it first.
             */
            private String thumb_up_time;
            private int read_num;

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

            public String getThumb_up_time() {
                return thumb_up_time;
            }

            public int getRead_num() {
                return read_num;
            }
        }
    }
}
