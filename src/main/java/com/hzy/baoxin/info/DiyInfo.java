/*
 * Groups three lists under one result: advList, hotList and newList, each read through its own
 * getter. HotListBean and NewListBean declare the same six fields and getters but are separate
 * types. A list of one cannot be passed where the other is expected, and a change to one class is
 * not carried into the other.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class DiyInfo {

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

        private List<AdvListBean> advList;
        private List<HotListBean> hotList;
        private List<NewListBean> newList;

        /**
         * All three list getters return the stored reference, not a copy, and each is null on its
         * own when that list was never filled.
         */
        public List<AdvListBean> getAdvList() {
            return advList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public List<NewListBean> getNewList() {
            return newList;
        }

        public static class HotListBean {

            /**
             * An int defaults to 0, so an entry filled without this value reads as post 0; a zero
             * id cannot be told from a missing one.
             */
            private int post_id;
            private String title;
            private String image;
            private String member_name;
            private String create_time;
            private int read_num;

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

            /**
             * The time is kept as a plain string and never parsed here, so ordering entries by
             * time needs parsing first.
             */
            public String getCreate_time() {
                return create_time;
            }

            public int getRead_num() {
                return read_num;
            }
        }

        public static class NewListBean {

            private int post_id;
            private String title;
            private String image;
            private String member_name;
            private String create_time;
            private int read_num;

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

            public String getCreate_time() {
                return create_time;
            }

            public int getRead_num() {
                return read_num;
            }
        }
    }
}
