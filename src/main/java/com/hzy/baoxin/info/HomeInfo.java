/*
 * Uses detail as the payload field. The detail has a time_limit object holding a goods list, plus
 * a floors_list. Goods entries here carry only a name, thumbnail and tjprice, with no goods id.
 * FloorsListEntity declares no fields, so floors_list gives nothing readable but its length.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class HomeInfo {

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

        private TimeLimitEntity time_limit;
        private List<FloorsListEntity> floors_list;

        public TimeLimitEntity getTime_limit() {
            return time_limit;
        }

        public List<FloorsListEntity> getFloors_list() {
            return floors_list;
        }

        /**
         * With no members, each element of floors_list exposes nothing beyond its place in the
         * list.
         */
        public static class FloorsListEntity {
        }

        public static class TimeLimitEntity {

            private List<GoodsListEntity> goods_list;

            public List<GoodsListEntity> getGoods_list() {
                return goods_list;
            }

            public static class GoodsListEntity {

                private String name;
                private String thumbnail;
                /**
                 * The only price field in this entry, kept as a double and read as stored.
                 */
                private double tjprice;

                public String getName() {
                    return name;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public double getTjprice() {
                    return tjprice;
                }
            }
        }
    }
}
