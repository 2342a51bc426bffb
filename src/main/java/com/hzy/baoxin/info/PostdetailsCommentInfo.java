/*
 * Holds one page of comments: totalPageCount plus commentsList, where each comment carries counts
 * and a nested children list of uname and content pairs. Only thumb_up_num and is_thumb_up have
 * setters, so those two can be changed on a loaded comment while the rest stay as filled in.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class PostdetailsCommentInfo {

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
         * Reads 0 when never filled.
         */
        private int totalPageCount;
        private List<CommentsListBean> commentsList;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        public static class CommentsListBean {

            private int comments_id;
            private String uname;
            private String face;
            private String create_time;
            private String content;
            private int thumb_up_num;
            private int is_thumb_up;
            /**
             * reply_num is a separate int from children; nothing here ties it to children.size(),
             * so the two can differ.
             */
            private int reply_num;
            /**
             * Stays null, not empty, when nothing was filled in; check before iterating.
             */
            private List<ChildrenBean> children;

            public int getComments_id() {
                return comments_id;
            }

            public String getUname() {
                return uname;
            }

            public String getFace() {
                return face;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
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

            public int getReply_num() {
                return reply_num;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * A child entry reduced to uname and content, with no id, face or time.
             */
            public static class ChildrenBean {

                private String uname;
                private String content;

                public String getUname() {
                    return uname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
