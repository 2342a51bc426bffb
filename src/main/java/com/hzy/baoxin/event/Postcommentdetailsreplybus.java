/*
 * Wraps one int from the constructor, returned unchanged by getIsfavorite; there is no setter.
 */
package com.hzy.baoxin.event;

/*帖子详情回复评论更新*/
public class Postcommentdetailsreplybus {
    private int is_favorite;

    public Postcommentdetailsreplybus(int is_favorite) {
        this.is_favorite=is_favorite;
    }

    public int getIsfavorite() {
        return is_favorite;
    }

}
