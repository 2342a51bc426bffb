/*
 * Holds a home-style payload in four lists under result: notices, adverts, categories and floors.
 * Each floor has a title, an int show_type and an OthersBean. OthersBean carries its own category,
 * advert and goods lists, so one floor can fill any of the three. CatDataBean is the only type
 * here with setters, so code can build or change category entries itself after filling. The rest
 * are read only through getters, apart from AdvSkipBean's public fields.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class HomeInfo1 {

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

        private List<NoticeDataBean> notice_data;
        private List<AdvDataBean> adv_data;
        private List<CatDataBean> cat_data;
        private List<FloorDataBean> floor_data;

        /**
         * The four list getters each return the stored reference, not a copy, and any of them may
         * be null on its own.
         */
        public List<NoticeDataBean> getNotice_data() {
            return notice_data;
        }

        public List<AdvDataBean> getAdv_data() {
            return adv_data;
        }

        public List<CatDataBean> getCat_data() {
            return cat_data;
        }

        public List<FloorDataBean> getFloor_data() {
            return floor_data;
        }

        public static class NoticeDataBean {

            private String title;
            private String skip_url;

            public String getTitle() {
                return title;
            }

            /**
             * The URL is kept as plain text and nothing here checks its form.
             */
            public String getSkip_url() {
                return skip_url;
            }
        }

        public static class AdvDataBean {

            private String aname;
            private String cname;
            private String atturl;
            private String url;

            public String getAname() {
                return aname;
            }

            public String getCname() {
                return cname;
            }

            public String getAtturl() {
                return atturl;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class CatDataBean {

            private int cat_id;
            private String name;
            private String logo;
            private int resLogo; // 本地图标的资源 id（cat_id 为负数的固定入口使用）

            public int getCat_id() {
                return cat_id;
            }

            /**
             * The setter lets code give an entry it made itself a negative id, as the resLogo
             * field comment describes for fixed entries.
             */
            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                // Logo has no setter, so an entry built with new CatDataBean() and the setters
                // keeps logo as null. Nothing here chooses between logo and resLogo; the caller
                // decides which one to show.
                return logo;
            }

            public int getResLogo() {
                return resLogo;
            }

            /**
             * resLogo stays 0 until this setter runs, including on every entry filled from
             * outside.
             */
            public void setResLogo(int resLogo) {
                this.resLogo = resLogo;
            }
        }

        public static class FloorDataBean {

            private String title;
            /**
             * show_type is a bare int with no values defined here; nothing in this class acts on
             * it.
             */
            private int show_type;
            private OthersBean others;

            public String getTitle() {
                return title;
            }

            public int getShow_type() {
                return show_type;
            }

            /**
             * Returns null when never filled. Each of the three lists inside OthersBean may also
             * be null independently.
             */
            public OthersBean getOthers() {
                return others;
            }

            public static class OthersBean {

                private List<CatListBean> cat_list;
                private List<AdvListBean> adv_list;
                private List<GoodsListBean> goods_list;

                public List<CatListBean> getCat_list() {
                    return cat_list;
                }

                public List<AdvListBean> getAdv_list() {
                    return adv_list;
                }

                public List<GoodsListBean> getGoods_list() {
                    return goods_list;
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

                public static class AdvListBean {

                    private String atturl;
                    private AdvSkipBean adv_skip;

                    public String getAtturl() {
                        return atturl;
                    }

                    public AdvSkipBean getAdv_skip() {
                        return adv_skip;
                    }

                    /**
                     * Uses public fields with no getters, unlike the rest of this file, so values
                     * are read and written directly.
                     */
                    public static class AdvSkipBean {

                        /**
                         * An unfilled type is 0, which is not 1, so under the rule on this field
                         * it falls to the category case.
                         */
                        public int type; // 1 跳转商品详情，其他跳转分类
                        /**
                         * These ids are Strings, while GoodsListBean.goods_id and
                         * CatListBean.cat_id are ints. Moving a value across needs parsing:
                         * Integer.parseInt("42") gives 42, but null or non-digit text throws
                         * NumberFormatException.
                         */
                        public String goods_id;
                        public String cat_id;
                    }
                }

                public static class GoodsListBean {

                    private int goods_id;
                    private String name;
                    private String thumbnail;
                    /**
                     * A double price is not exact for decimal amounts, so round before showing it.
                     */
                    private double price;

                    public int getGoods_id() {
                        return goods_id;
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
    }
}
