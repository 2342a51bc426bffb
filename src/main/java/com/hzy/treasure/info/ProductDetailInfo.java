/*
 * Serializable response holder for one treasure's detail, nested as result.treasure with name,
 * image, price, getcounts and content. Callers reach the data through getResult().getTreasure(),
 * and either level can be null when absent.
 */
package com.hzy.treasure.info;

import java.io.Serializable;

/**
 * 宝藏详情：名称、图片（多张以逗号分隔）、价值、数量和图文详情
 */
public class ProductDetailInfo implements Serializable {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private TreasureBean treasure;

        public TreasureBean getTreasure() {
            return treasure;
        }

        public static class TreasureBean implements Serializable {

            private String name;
            /**
             * Several image addresses can share this one string, separated by commas; splitting on
             * ',' shows them one by one, e.g. "a.jpg,b.jpg" yields two images.
             */
            private String image;
            /**
             * A double, so a value such as 19.9 keeps its fraction; format it before display.
             */
            private double price;
            private int getcounts;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getGetcounts() {
                return getcounts;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
