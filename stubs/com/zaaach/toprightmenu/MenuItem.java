/* Stand-in for the com.zaaach.toprightmenu library (not served): one entry of a TopRightMenu. */
package com.zaaach.toprightmenu;

public class MenuItem {

    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
