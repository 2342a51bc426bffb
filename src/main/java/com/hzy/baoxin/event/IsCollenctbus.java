/*
 * Wraps one int set at construction and returned unchanged by getIsfavorite.
 */
package com.hzy.baoxin.event;

public class IsCollenctbus {
    private int is_favorite;

    public IsCollenctbus(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getIsfavorite() {
        return is_favorite;
    }
}
