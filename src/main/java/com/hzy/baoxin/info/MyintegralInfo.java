/*
 * Holds one reply about points: the member's current and frozen point counts, and a history_page
 * with a total page count and a list of history entries.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MyintegralInfo {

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

        private int member_point;
        private int frozen_point;
        private HistoryPageBean history_page;

        public int getMember_point() {
            return member_point;
        }

        public int getFrozen_point() {
            return frozen_point;
        }

        public HistoryPageBean getHistory_page() {
            return history_page;
        }

        public static class HistoryPageBean {

            private int totalPageCount;
            /**
             * result stays null when not filled, so it needs a null check before iterating.
             */
            private List<ResultBean1> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public List<ResultBean1> getResult() {
                return result;
            }

            /**
             * Named ResultBean1 because Java forbids a nested class from sharing the simple name
             * of any enclosing class, and this type sits inside ResultBean.
             */
            public static class ResultBean1 {

                private int mp;
                private String reason;
                /**
                 * reason and time are plain Strings, passed through without parsing.
                 */
                private String time;

                public int getMp() {
                    return mp;
                }

                public String getReason() {
                    return reason;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
