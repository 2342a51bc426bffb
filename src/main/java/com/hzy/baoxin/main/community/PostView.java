/*
 * Gives an empty body to every callback of ClubhomeContract.ClubhomeView, so a subclass can
 * override just the success and error pair it cares about. Each onSucceed... method receives the
 * parsed result of one request, and each onError... method receives a message string.
 * PostDetailTopView in the fragment below extends it and overrides only the post-details and
 * single thumb-up pairs.
 */
package com.hzy.baoxin.main.community;

import com.hzy.baoxin.info.ClubhomeInfo;
import com.hzy.baoxin.info.CommentlistInfo;
import com.hzy.baoxin.info.DiyInfo;
import com.hzy.baoxin.info.DzInfo;
import com.hzy.baoxin.info.FavoriteInfo;
import com.hzy.baoxin.info.HotpostInfo;
import com.hzy.baoxin.info.MinpostInfo;
import com.hzy.baoxin.info.PlaytoyurInfo;
import com.hzy.baoxin.info.PostCatInfo;
import com.hzy.baoxin.info.PostCollentInfo;
import com.hzy.baoxin.info.PostdetailsCommentInfo;
import com.hzy.baoxin.info.PostdetailsInfo;
import com.hzy.baoxin.info.PublishListInfo;
import com.hzy.baoxin.info.PublishpostInfo;
import com.hzy.baoxin.info.ThumbUpcommentInfo;

/**
 * The class is concrete, so it can be created as is. Any callback it leaves empty simply drops
 * that result or error.
 */
public class PostView implements ClubhomeContract.ClubhomeView{
    @Override
    public void onSucceed(ClubhomeInfo clubhomeInfo) {

    }

    /**
     * An error callback that is not overridden gives the user no feedback when that request fails.
     */
    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSucceedDiy(DiyInfo diyInfo) {

    }

    @Override
    public void onErrorDiy(String errorInfo) {

    }

    @Override
    public void onSucceedPlaytour(PlaytoyurInfo playtoyurInfo) {

    }

    @Override
    public void onErrorPlaytour(String errorInfo) {

    }

    @Override
    public void onSucceedMin(MinpostInfo minpostInfo) {

    }

    @Override
    public void onErrorMin(String errorInfo) {

    }

    @Override
    public void onSucceedDzpost(DzInfo dzInfo) {

    }

    @Override
    public void onErrorDzpost(String errorInfo) {

    }

    @Override
    public void onSucceedCollentpost(PostCollentInfo postCollentInfo) {

    }

    @Override
    public void onErrorCollentpost(String errorInfo) {

    }

    @Override
    public void onSucceedpublish(PublishpostInfo publishpostInfo) {

    }

    @Override
    public void onErrorublish(String errorInfo) {

    }

    @Override
    public void onSucceedrelease(PublishListInfo publishListInfo) {

    }

    @Override
    public void onErrorurelease(String errorInfo) {

    }

    @Override
    public void onSucceeComment(CommentlistInfo commentlistInfo) {

    }

    @Override
    public void onErrorComment(String errorInfo) {

    }

    @Override
    public void onSucceeHotpost(HotpostInfo hotpostInfo) {

    }

    @Override
    public void onErrorHotpost(String errorInfo) {

    }


    @Override
    public void onSucceePostCat(PostCatInfo postCatInfo) {

    }

    @Override
    public void onErrorPostCat(String errorInfo) {

    }

    @Override
    public void onSucceePostdetails(PostdetailsInfo postdetailsInfo) {

    }

    @Override
    public void onErrorPostdetails(String errorInfo) {

    }

    @Override
    public void onSucceePostdetailsComment(PostdetailsCommentInfo postdetailsCommentInfo) {

    }

    @Override
    public void onErrorPostdetailsComment(String errorInfo) {

    }

    /**
     * This is the only callback with an extra argument, an int pos passed alongside the result. It
     * is ignored here.
     */
    @Override
    public void onSucceeThumbUpcomment(ThumbUpcommentInfo thumbUpcommentInfo, int pos) {

    }

    @Override
    public void onErrorThumbUpcomment(String errorInfo) {

    }

    /**
     * This one-argument callback is separate from onSucceeThumbUpcomment above. The detail
     * fragment overrides this one for the post's own thumb-up.
     */
    @Override
    public void onSucceethumbUp(ThumbUpcommentInfo thumbUpcommentInfo) {

    }

    @Override
    public void onErrorthumbUp(String errorInfo) {

    }

    @Override
    public void onSucceeFavorite(FavoriteInfo favoriteInfo) {

    }

    @Override
    public void onErrorFavorite(String errorInfo) {

    }
}
