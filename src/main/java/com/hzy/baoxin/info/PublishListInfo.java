/*
 * Carries two parallel lists, tag entries and category entries, under one ResultBean beside the
 * outer code and msg. All fields are read-only, with no setters, so they stay at their defaults (0
 * or null) unless written reflectively.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;
import java.util.List;

public class PublishListInfo {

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

        private List<TagListBean> tagList;
        private List<CatListBean> catList;

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public List<CatListBean> getCatList() {
            return catList;
        }

        /**
         * Only TagListBean implements Serializable, with serialVersionUID fixed at 1L; CatListBean
         * and the enclosing classes do not, so serializing them directly fails.
         */
        public static class TagListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private int tag_id;
            private String name;
            private String color;

            public int getTag_id() {
                return tag_id;
            }

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }
        }

        public static class CatListBean {

            private int cat_id;
            private String cat_name;

            public int getCat_id() {
                return cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }
        }
    }
}
