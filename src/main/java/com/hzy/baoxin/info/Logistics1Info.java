/*
 * Holds delivery tracking inside the code, msg and result envelope. delivery_info has a number and
 * a name. express_info has a state string and a list of time and context entries. BroListBean has
 * no members, so bro_list gives nothing but its length. Each of the three parts may be null when
 * never filled.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class Logistics1Info {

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

        private DeliveryInfoBean delivery_info;
        private ExpressInfoBean express_info;
        private List<BroListBean> bro_list;

        public DeliveryInfoBean getDelivery_info() {
            return delivery_info;
        }

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }

        public List<BroListBean> getBro_list() {
            return bro_list;
        }

        public static class DeliveryInfoBean {

            private String logi_no;
            private String logi_name;

            public String getLogi_no() {
                return logi_no;
            }

            public String getLogi_name() {
                return logi_name;
            }
        }

        public static class ExpressInfoBean {

            /**
             * State is a String, not an int, so compare it as text; "3".equals(getState()) also
             * gives false instead of throwing when the state is null.
             */
            private String state; // 0 运输中，1 已揽收，2 疑难，3 已签收，4 返签，5 派件中
            private List<DataBean> data;

            public String getState() {
                return state;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * Time is kept as text, and the data list keeps whatever order it was filled in;
                 * nothing here sorts by time.
                 */
                private String time;
                private String context;

                public String getTime() {
                    return time;
                }

                public String getContext() {
                    return context;
                }
            }
        }

        public static class BroListBean {
        }
    }
}
