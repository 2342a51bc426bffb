/*
 * Serializable advert entry with a name, an image and a url, exposed only through getters.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;

public class AdvListBean implements Serializable {

    private String name;
    private String image;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
