/*
 * Holds one reply about posts: three counters for comments, favorites and thumbs-up, a total page
 * count, and a list of post summaries. The counters sit in ResultBean beside the list, so they
 * belong to the reply as a whole rather than to any single post, while each post entry carries its
 * own read_num. Unfilled fields stay 0 or null.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MinpostInfo {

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

        private int comments_num;
        private int favorite_num;
        private int thumb_up_num;
        private int totalPageCount;
        private List<PostListBean> postList;

        public int getComments_num() {
            return comments_num;
        }

        public int getFavorite_num() {
            return favorite_num;
        }

        public int getThumb_up_num() {
            return thumb_up_num;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public static class PostListBean {

            private int post_id;
            private String title;
            private String image;
            private String member_name;
            private int read_num;
            /**
             * create_time is a raw String with no parsing here, so ordering or formatting by time
             * is left to the caller.
             */
            private String create_time;

            public int getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getMember_name() {
                return member_name;
            }

            public int getRead_num() {
                return read_num;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
