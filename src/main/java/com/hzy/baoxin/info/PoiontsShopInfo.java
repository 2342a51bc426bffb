/*
 * Holds one reply for a points shop page in four parts: a banner list, a list of exchange
 * categories, a list of hot goods priced in exchange points, and floor_data, which nests more
 * banners and categories under others. Only getters exist and nothing is derived, so the page is
 * read exactly as delivered and any list or nested object not filled stays null. Two banner types
 * exist because the top-level banner carries url, cname, aname and atturl, while the floor banner
 * carries atturl and an adv_skip target.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class PoiontsShopInfo {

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

        private List<AdvListBean> adv_list;
        private List<ExchangeCatListBean> exchange_cat_list;
        private List<HotGoodsListBean> hot_goods_list;
        private FloorDataBean floor_data;

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public List<ExchangeCatListBean> getExchange_cat_list() {
            return exchange_cat_list;
        }

        public List<HotGoodsListBean> getHot_goods_list() {
            return hot_goods_list;
        }

        public FloorDataBean getFloor_data() {
            return floor_data;
        }

        /**
         * Top-level banner entry; a separate type from OthersBean.AdvListBeanX, which has no url,
         * cname or aname.
         */
        public static class AdvListBean {

            private String url;
            private String cname;
            private String aname;
            private String atturl;

            public String getUrl() {
                return url;
            }

            public String getCname() {
                return cname;
            }

            public String getAname() {
                return aname;
            }

            public String getAtturl() {
                return atturl;
            }
        }

        public static class ExchangeCatListBean {

            private int cat_id;
            private String name;
            private String logo;

            public int getCat_id() {
                return cat_id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class HotGoodsListBean {

            private int goods_id;
            private String name;
            /**
             * exchange_point is an int, so it has no fractional part and needs no rounding.
             */
            private int exchange_point;
            private String thumbnail;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public int getExchange_point() {
                return exchange_point;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public static class FloorDataBean {

            private OthersBean others;

            public OthersBean getOthers() {
                return others;
            }

            public static class OthersBean {

                private List<AdvListBeanX> adv_list;
                private List<CatListBean> cat_list;

                public List<AdvListBeanX> getAdv_list() {
                    return adv_list;
                }

                public List<CatListBean> getCat_list() {
                    return cat_list;
                }

                /**
                 * Named AdvListBeanX to stay distinct from ResultBean.AdvListBean; a plain
                 * AdvListBean here would shadow the outer type for code inside OthersBean.
                 */
                public static class AdvListBeanX {

                    private String atturl;
                    private AdvSkipBean adv_skip;

                    public String getAtturl() {
                        return atturl;
                    }

                    public AdvSkipBean getAdv_skip() {
                        return adv_skip;
                    }

                    public static class AdvSkipBean {

                        /**
                         * type, goods_id and cat_id arrive together with no rule here tying them;
                         * any choice between following the goods id or the category id is made by
                         * callers.
                         */
                        private int type;
                        private int goods_id;
                        /**
                         * cat_id is a String here but an int in CatListBean and
                         * ExchangeCatListBean, so comparing them needs a conversion such as
                         * Integer.parseInt, which throws NumberFormatException on non-numeric
                         * text.
                         */
                        private String cat_id;

                        public int getType() {
                            return type;
                        }

                        public int getGoods_id() {
                            return goods_id;
                        }

                        public String getCat_id() {
                            return cat_id;
                        }
                    }
                }

                public static class CatListBean {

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
