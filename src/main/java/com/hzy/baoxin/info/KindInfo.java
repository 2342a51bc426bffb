/*
 * Holds a three-level category tree inside the code, msg and result envelope. CatListBean has
 * ChildrenBean2 children, which in turn have ChildrenBean1 children. Only the third level carries
 * cat_id and image. The two upper levels have just a name, a hasChildren flag and a child list, so
 * a category id can only be read from a third-level entry.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class KindInfo {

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

        private List<CatListBean> catList;

        public List<CatListBean> getCatList() {
            return catList;
        }

        public static class CatListBean {

            private String name;
            /**
             * The flag is stored apart from children and never checked against it. A true flag can
             * come with a null or empty list, so test the list itself before iterating.
             */
            private boolean hasChildren;
            private List<ChildrenBean2> children;

            public String getName() {
                return name;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            public List<ChildrenBean2> getChildren() {
                return children;
            }

            public static class ChildrenBean2 {

                private String name;
                private boolean hasChildren;
                private List<ChildrenBean1> children;

                public String getName() {
                    return name;
                }

                public boolean isHasChildren() {
                    return hasChildren;
                }

                public List<ChildrenBean1> getChildren() {
                    return children;
                }

                public static class ChildrenBean1 {

                    /**
                     * cat_id appears only at this level and is 0 when never filled.
                     */
                    private int cat_id;
                    private String name;
                    private String image;

                    public int getCat_id() {
                        return cat_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImage() {
                        return image;
                    }
                }
            }
        }
    }
}
