/*
 * Holds a response whose result has two lists, commentsList and thumbUpList. Only thumb_up_num and
 * is_thumb_up on a comment have setters, so those two values can be changed on a loaded comment
 * while every other field keeps what was filled in.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class CommentDetailsInfo {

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

        private List<CommentsListBean> commentsList;
        private List<ThumbUpListBean> thumbUpList;

        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        public List<ThumbUpListBean> getThumbUpList() {
            return thumbUpList;
        }

        /**
         * One comment: id, uname, face, content, create_time as text, and two writable ints.
         */
        public static class CommentsListBean {

            private int comments_id;
            private String uname;
            private String face;
            private String content;
            private String create_time;
            /**
             * thumb_up_num and is_thumb_up are the only fields in the file with setters; nothing
             * here keeps the two in step, so a caller changing one must update the other itself.
             */
            private int thumb_up_num;
            private int is_thumb_up;

            public int getComments_id() {
                return comments_id;
            }

            public String getUname() {
                return uname;
            }

            public String getFace() {
                return face;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getThumb_up_num() {
                return thumb_up_num;
            }

            public void setThumb_up_num(int thumb_up_num) {
                this.thumb_up_num = thumb_up_num;
            }

            public int getIs_thumb_up() {
                return is_thumb_up;
            }

            public void setIs_thumb_up(int is_thumb_up) {
                this.is_thumb_up = is_thumb_up;
            }
        }

        /**
         * Each entry carries just one face string.
         */
        public static class ThumbUpListBean {

            private String face;

            public String getFace() {
                return face;
            }
        }
    }
}
