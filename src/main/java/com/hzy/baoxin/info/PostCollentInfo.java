/*
 * Holds one paged reply of favorite posts: a total page count and a list where each entry gives
 * the post id, title, author name, creation time and image. No field is derived, and unfilled ones
 * stay 0 or null.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class PostCollentInfo {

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

        private int totalPageCount;
        private List<FavoriteListBean> favoriteList;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<FavoriteListBean> getFavoriteList() {
            return favoriteList;
        }

        public static class FavoriteListBean {

            /**
             * post_id is an int, like the post_id in the other post replies, so ids from them can
             * be compared directly.
             */
            private int post_id;
            private String title;
            private String uname;
            /**
             * create_time is an unparsed String, so time ordering relies on the caller.
             */
            private String create_time;
            private String image;

            public int getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }

            public String getUname() {
                return uname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
