/*
 * Holds one reply of collected goods nested three levels deep: detail, then collect_list, then
 * result, a list of goods with id, name, price and thumbnail. Any level can be null when not
 * filled, so a caller walking getDetail().getCollect_list().getResult() needs a check at each
 * step.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MineCollectInfo {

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

        private CollectListEntity collect_list;

        public CollectListEntity getCollect_list() {
            return collect_list;
        }

        public static class CollectListEntity {

            private int totalPageCount;
            private List<ResultEntity> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public List<ResultEntity> getResult() {
                return result;
            }

            public static class ResultEntity {

                private int goods_id;
                private String name;
                /**
                 * price is a double, so sums over several goods can pick up binary rounding error,
                 * as 0.1 + 0.2 gives 0.30000000000000004; display code should round.
                 */
                private double price;
                private String thumbnail;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}
