/*
 * Response wrapper whose result holds a list of combos and a separate totalCount. Each combo has
 * an id, a name, a thumbnail and a price.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class ComBoInfo {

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

        private List<ComboListBean> combo_list;
        /**
         * totalCount is its own field beside combo_list, so it is not worked out from the list
         * size.
         */
        private int totalCount;

        public List<ComboListBean> getCombo_list() {
            return combo_list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ComboListBean {

            /**
             * combo_id is the numeric key for a combo; name and thumbnail are for display.
             */
            private int combo_id;
            private String name;
            private String thumbnail;
            /**
             * The price is a double and should be formatted before display.
             */
            private double price;

            public int getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
