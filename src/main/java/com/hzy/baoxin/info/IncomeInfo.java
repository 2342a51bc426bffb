/*
 * Nests a paged list three levels deep. It goes from detail to rechage_list, which holds the
 * result list and totalPageCount. Reading entries takes getDetail().getRechage_list().getResult(),
 * and any step may return null. Each entry has an int type, a double money amount, a message and
 * create_time.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class IncomeInfo {

    private int code;
    private String msg;
    private DetailEntity detail;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {

        private RechageListEntity rechage_list;

        public RechageListEntity getRechage_list() {
            return rechage_list;
        }

        public static class RechageListEntity {

            private List<ResultEntity> result;
            private int totalPageCount;

            public List<ResultEntity> getResult() {
                return result;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public static class ResultEntity {

                /**
                 * Type is a bare int with no values defined here, and it is 0 when never filled.
                 */
                private int type;
                /**
                 * Money is a double, so values such as 0.1 are not exact; round before showing or
                 * adding amounts.
                 */
                private double money;
                private String message;
                private String create_time;

                public int getType() {
                    return type;
                }

                public double getMoney() {
                    return money;
                }

                public String getMessage() {
                    return message;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
