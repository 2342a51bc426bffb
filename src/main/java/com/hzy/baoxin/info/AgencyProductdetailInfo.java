/*
 * Response wrapper whose result holds a combo, with its name, price and intro, and a gallery of
 * thumbnails. All values are exposed only through getters.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;
import java.util.List;

public class AgencyProductdetailInfo {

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

    /**
     * ResultBean and its nested beans are Serializable but the outer class is not, so only the
     * result can be passed on as a Serializable extra.
     */
    public static class ResultBean implements Serializable {

        private ComboBean combo;
        private List<GalleryBean> gallery;

        public ComboBean getCombo() {
            return combo;
        }

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public static class ComboBean implements Serializable {

            private String name;
            /**
             * The price is a double and may carry rounding error in display or arithmetic.
             */
            private double price;
            private String intro;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getIntro() {
                return intro;
            }
        }

        /**
         * Each gallery entry carries only a thumbnail address.
         */
        public static class GalleryBean implements Serializable {

            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
