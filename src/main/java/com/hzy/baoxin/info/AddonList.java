/*
 * Serializable name and value pair, read through getters only, used as the addon entries of order
 * items.
 */
package com.hzy.baoxin.info;

import java.io.Serializable;

public class AddonList implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
