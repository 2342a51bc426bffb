/*
 * Carries two ints set at construction, an is_favorite value and a position, which getIsfavorite
 * and getIsposition return unchanged.
 */
package com.hzy.baoxin.event;

public class AffirmOrderbus {
    private int is_favorite;
    private int position;


    public AffirmOrderbus(int is_favorite,
                          int position) {
     this.is_favorite = is_favorite;
        this.position = position;
    }

    public int getIsfavorite() {
        return is_favorite;
    }

    public int getIsposition() {
        return position;
    }



}
