/*
 * A flat goods record of name, image and price, with no code or msg envelope, read only through
 * getters.
 */
package com.hzy.baoxin.info;

public class HomeGoodsListInfo {

    private String name;
    private String image;
    private double price;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }
}
