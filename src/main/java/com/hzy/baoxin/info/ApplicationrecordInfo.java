/*
 * Response wrapper whose result holds a list of application records. Each record has an sn, name,
 * thumbnail, price, shipping type, combo type and creation time, all read through getters.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class ApplicationrecordInfo {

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

        private List<ApplyListBean> applyList;

        public List<ApplyListBean> getApplyList() {
            return applyList;
        }

        /**
         * Unlike the order beans, this record type is not Serializable, so it cannot be passed as
         * a Serializable extra as it stands.
         */
        public static class ApplyListBean {

            private String sn;
            private String name;
            private String thumbnail;
            private double price;
            /**
             * shipping_type is a string while combo_type is an int, so they cannot be compared in
             * the same way.
             */
            private String shipping_type;
            private int combo_type;
            /**
             * create_time is kept as the string it arrived as; it is not parsed into a date here.
             */
            private String create_time;

            public String getSn() {
                return sn;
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

            public String getShipping_type() {
                return shipping_type;
            }

            public int getCombo_type() {
                return combo_type;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
