/*
 * Holds one reply for a product's detail page: the goods record, its specs and product variants,
 * one member comment with its images, a gallery, and a recommend list. The outer class is not
 * Serializable, but ResultBean and every nested bean are, each with serialVersionUID 1, so the
 * whole graph below getResult() can go through Java serialization while code and msg cannot.
 * Fields are only read through getters, and unfilled ones stay 0, 0.0 or null.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;
import java.util.List;

public class ProdectDetailInfo1 {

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

    public static class ResultBean implements Serializable {

        /**
         * A fixed serialVersionUID of 1 lets older serialized forms still load after fields are
         * added or removed, with missing fields left at their defaults, instead of failing on a
         * computed id mismatch.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Serializing this object also writes these five fields, so each referenced type must be
         * Serializable, as every nested class here is, and the List instances filled in must be
         * serializable too or a NotSerializableException is thrown.
         */
        private GoodsDetailBean goods_detail;
        private GoodsSpecBean goods_spec;
        private MemberCommentBean member_comment;
        private List<GoodsGalleyBean> goods_galley;
        private List<RecommendListBean> recommend_list;

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public GoodsSpecBean getGoods_spec() {
            return goods_spec;
        }

        public MemberCommentBean getMember_comment() {
            return member_comment;
        }

        public List<GoodsGalleyBean> getGoods_galley() {
            return goods_galley;
        }

        public List<RecommendListBean> getRecommend_list() {
            return recommend_list;
        }

        public static class GoodsDetailBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private int goods_id;
            private int cat_id;
            private String name;
            private String thumbnail;
            /**
             * price and mktprice are doubles, so a discount computed from them can carry binary
             * rounding error, as 0.1 + 0.2 gives 0.30000000000000004; display code should round.
             */
            private double price;
            private double mktprice;
            private int exchange_point;
            private int exchange_count;
            private int buy_count;
            /**
             * enable_store appears here for the goods and again per variant in ProductListBean;
             * the two are separate fields and nothing here keeps them in step.
             */
            private int enable_store;
            private String intro;

            public int getGoods_id() {
                return goods_id;
            }

            public int getCat_id() {
                return cat_id;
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

            public double getMktprice() {
                return mktprice;
            }

            public int getExchange_point() {
                return exchange_point;
            }

            public int getExchange_count() {
                return exchange_count;
            }

            public int getBuy_count() {
                return buy_count;
            }

            public int getEnable_store() {
                return enable_store;
            }

            public String getIntro() {
                return intro;
            }
        }

        public static class GoodsSpecBean implements Serializable {

            private static final long serialVersionUID = 1L;

            /**
             * productid is a String while ProductListBean.product_id is an int, so matching the
             * two needs a conversion.
             */
            private String productid;
            /**
             * spec_list gives each spec name with its allowed values and productList gives each
             * variant with its specs text, price and stock; nothing here links a chosen set of
             * spec values to a variant, so that matching is left to callers.
             */
            private List<SpecListBean> spec_list;
            private List<ProductListBean> productList;

            public String getProductid() {
                return productid;
            }

            public List<SpecListBean> getSpec_list() {
                return spec_list;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class SpecListBean implements Serializable {

                private static final long serialVersionUID = 1L;

                private String spec_name;
                private List<ValueListBean> valueList;

                public String getSpec_name() {
                    return spec_name;
                }

                public List<ValueListBean> getValueList() {
                    return valueList;
                }

                public static class ValueListBean implements Serializable {

                    private static final long serialVersionUID = 1L;

                    private String spec_value;

                    public String getSpec_value() {
                        return spec_value;
                    }
                }
            }

            public static class ProductListBean implements Serializable {

                private static final long serialVersionUID = 1L;

                private int product_id;
                private String name;
                /**
                 * specs is one String for the whole variant, not a list, so comparing it with
                 * values from spec_list needs text handling.
                 */
                private String specs;
                private double price;
                private int enable_store;

                public int getProduct_id() {
                    return product_id;
                }

                public String getName() {
                    return name;
                }

                public String getSpecs() {
                    return specs;
                }

                public double getPrice() {
                    return price;
                }

                public int getEnable_store() {
                    return enable_store;
                }
            }
        }

        public static class MemberCommentBean implements Serializable {

            private static final long serialVersionUID = 1L;

            /**
             * comment_num is a count held next to a single comment's fields, so it is not the size
             * of any list in this class.
             */
            private int comment_num;
            private String nickname;
            private String face;
            private String content;
            /**
             * dateline is a String here, while MineEvaluateInfo keeps its dateline as a long, so
             * code shared between the two needs a conversion.
             */
            private String dateline;
            /**
             * grade is an int here but a float in MineEvaluateInfo, so a fractional grade would
             * not fit this field.
             */
            private int grade;
            private List<CommentsGallyBean> comments_gally;

            public int getComment_num() {
                return comment_num;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public String getContent() {
                return content;
            }

            public String getDateline() {
                return dateline;
            }

            public int getGrade() {
                return grade;
            }

            public List<CommentsGallyBean> getComments_gally() {
                return comments_gally;
            }

            public static class CommentsGallyBean implements Serializable {

                private static final long serialVersionUID = 1L;

                private String original;

                public String getOriginal() {
                    return original;
                }
            }
        }

        public static class GoodsGalleyBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public static class RecommendListBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private int goods_id;
            private String name;
            private String thumbnail;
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
