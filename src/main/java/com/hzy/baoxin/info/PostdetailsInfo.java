/*
 * Holds one reply for a single post's detail: author name and face, title, content, time, counts,
 * several int flags, two member ids, and five lists for recommended posts, tags, rewards, banners
 * and images. Every getter returns its field as stored, so nothing checks that counts agree with
 * list sizes; reward_num, for example, may differ from rewardList.size(). Any unfilled list stays
 * null and any unfilled number stays 0.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class PostdetailsInfo {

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

        private String uname;
        private String face;
        private String title;
        private String content;
        private String create_time;
        private int read_num;
        private int thumb_up_num;
        /**
         * The is_ flags are ints, not booleans, so callers test the value themselves, and an
         * unfilled flag reads 0.
         */
        private int is_thumb_up;
        private int is_favorite;
        private int is_admin;
        private int reward_num;
        /**
         * Both member ids are held side by side with no comparison here; any check of whether the
         * current member wrote the post is left to callers.
         */
        private int current_member_id;
        private int post_member_id;
        private List<RecomListBean> recomList;
        private List<TagListBean> tagList;
        private List<RewardListBean> rewardList;
        private List<AdvListBean> advList;
        private List<ImageListBean> imageList;

        public String getUname() {
            return uname;
        }

        public String getFace() {
            return face;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getThumb_up_num() {
            return thumb_up_num;
        }

        public int getIs_thumb_up() {
            return is_thumb_up;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getReward_num() {
            return reward_num;
        }

        public int getCurrent_member_id() {
            return current_member_id;
        }

        public int getPost_member_id() {
            return post_member_id;
        }

        public List<RecomListBean> getRecomList() {
            return recomList;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public List<RewardListBean> getRewardList() {
            return rewardList;
        }

        public List<AdvListBean> getAdvList() {
            return advList;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        /**
         * Has the same fields as MinpostInfo's PostListBean but is its own type, so entries of one
         * cannot be stored in a list of the other.
         */
        public static class RecomListBean {

            private int post_id;
            private String title;
            private String image;
            private String member_name;
            private String create_time;
            private int read_num;

            public int getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getRead_num() {
                return read_num;
            }
        }

        public static class TagListBean {

            private String name;
            /**
             * color is kept as a String; turning it into a display color, and handling text a
             * parser rejects, is left to callers.
             */
            private String color;

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }
        }

        public static class RewardListBean {

            private String reward_face;

            public String getReward_face() {
                return reward_face;
            }
        }

        /**
         * A separate type from PoiontsShopInfo's AdvListBean despite the same simple name; it
         * holds only an image.
         */
        public static class AdvListBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class ImageListBean {

            private String post_image;
            /**
             * width and height are Strings, so sizing math needs parsing, for example "640" to 640
             * with Integer.parseInt, which throws NumberFormatException on empty or non-numeric
             * text.
             */
            private String width;
            private String height;

            public String getPost_image() {
                return post_image;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }
        }
    }
}
