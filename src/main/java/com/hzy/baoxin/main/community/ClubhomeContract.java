/*
 * Declares the model, view and presenter interfaces shared by the community screens. Each data
 * request appears three times under matching names. The model method takes the request arguments
 * plus a BaseCallBack for the typed result. The presenter method takes the same arguments without
 * a callback. The view receives a success/error pair for that request. For example,
 * BaoxindynamicActivity calls PostCatPresenter(cat_id, page) and gets its data through
 * onSucceePostCat or onErrorPostCat, the view pair that matches PostCatModel.
 */
package com.hzy.baoxin.main.community;

import base.callback.BaseCallBack;
import base.callback.BaseView;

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

import java.util.List;
import java.util.Map;

public class ClubhomeContract {

    /**
     * Model side: each method starts one request and reports its typed result, or a failure,
     * through the callback argument.
     */
    interface ClubhomeModelImpl{
        void ClubhomeModel(BaseCallBack<ClubhomeInfo> callBack);
        void PlaytourModel(int page,BaseCallBack<PlaytoyurInfo> callBack);
        void MinhomeModel(int page,BaseCallBack<MinpostInfo> minpostInfoBaseCallBack);
        /**
         * Besides the category, the extra query values are passed as a string-to-string map.
         */
        void HotpostModel(int cat,Map<String,String> ids,BaseCallBack<HotpostInfo> baseCallBack);//热门动态请求
        void PostCatModel(int cat_id,int currentPage,BaseCallBack<PostCatInfo> callBack); //postcat接口
        void DzpostlistModel(int currentPage,BaseCallBack<DzInfo> baseCallBack);
        void CollentpostlistModel(int currentPage,BaseCallBack<PostCollentInfo> baseCallBack);
        void FavoriteModel(int currentPage,BaseCallBack<FavoriteInfo> callBack);
        //发布动态的model层
        void PublishpostModel(List<Integer> tags, List<String> newTags, Map<String,String> map,BaseCallBack<PublishpostInfo> callBack);
        void DiyhomeModel(BaseCallBack<DiyInfo> baseCallBack); //获取AddDIYcateInfo请求
        void ReleaseModel(int page,BaseCallBack<PublishListInfo> callback);
        void PostdetailsModel(int post_id,BaseCallBack<PostdetailsInfo> callBack);//帖子详情
        void ThumbUpModel(int post_id,BaseCallBack<ThumbUpcommentInfo>infoBaseCallBack);//点赞请求
        /**
         * Takes a comment id rather than a post id, unlike ThumbUpModel, but returns the same
         * ThumbUpcommentInfo type.
         */
        void ThumbUpcommentModel(int cID,BaseCallBack<ThumbUpcommentInfo> baseCallBack);//评论点赞

        void CommentModel(int post_id,BaseCallBack<CommentlistInfo> callBack);//评论接口
        void PostdetailsCommentModel(int post_id, int page,BaseCallBack<PostdetailsCommentInfo> pageBaseCallBack);//跟付评论列表
    }

    /**
     * Adds one success/error pair per request on top of BaseView, whose type argument is the home
     * request's ClubhomeInfo result.
     */
    interface ClubhomeView extends BaseView<ClubhomeInfo> {
        void onSucceedPlaytour(PlaytoyurInfo playtoyurInfo);
        void onErrorPlaytour(String errorInfo);
        void onSucceedMin(MinpostInfo info);
        void onErrorMin(String errorInfo);
        void onSucceeHotpost(HotpostInfo hotpostInfo);//获取热门动态data
        void onErrorHotpost(String errorInfo);
        void onSucceePostCat(PostCatInfo postCatInfo);//postCatinfo
        void onErrorPostCat(String errorInfo);
        void onSucceedpublish(PublishpostInfo publishpostInfo);
        void onErrorublish(String errorInfo);
        void onSucceedDiy(DiyInfo info);
        void onErrorDiy(String errorInfo);
        void onSucceedrelease(PublishListInfo infoList);
        void onErrorurelease(String errorInfo);
        void onSucceedDzpost(DzInfo info);
        void onErrorDzpost(String errorInfo);
        void onSucceedCollentpost(PostCollentInfo info);
        void onErrorCollentpost(String errorInfo);
        void onSucceeFavorite(FavoriteInfo favoriteInfo);
        void onErrorFavorite(String errorInfo);
        void onSucceePostdetails(PostdetailsInfo postdetailsInfo);
        void onErrorPostdetails(String errorInfo);

        void onSucceethumbUp(ThumbUpcommentInfo thumbUpcommentInfo);
        void onErrorthumbUp(String errorInfo);
        //评论点赞的数据
        void onSucceeThumbUpcomment(ThumbUpcommentInfo info,int position);
        void onErrorThumbUpcomment(String errorInfo);
        void onSucceeComment(CommentlistInfo info);//帖子详情评论list
        void onErrorComment(String errorInfo);
        //跟帖评论
        void onSucceePostdetailsComment(PostdetailsCommentInfo info);
        void onErrorPostdetailsComment(String errorInfo);


    }

    /**
     * Presenter side: the callers use these methods and never pass callbacks themselves.
     */
    interface ClubhomePresenterImpl{
        void ClubhomePresenter();
        void PlaytourPresenter(int page);
        void MinhomePresenter(int page);
        void HotpostPresenter(int cat,Map<String,String> args);//热门动态请求
        void PostCatPresenter(int cat_id,int page); //postcat请求
        void DzpostPresenter(int currentPage);
        void CollentpostPresenter(int currentPage);
        void FavoriteInfoPresenter(int currentPage);
        //发布动态的P层
        void PublishpostPresenter(List<Integer> tags, List<String> newTags, Map<String,String> map);
        void DiyhomePresenter();//发布动态的diy
        void ReleasePresenter(int page);
        void PostdetailsPresenter(int post_id);
        void ThumbUPresenter(int post_id);
        /**
         * position is not needed for the request itself; it has a matching slot in
         * onSucceeThumbUpcomment.
         */
        void ThumbUpcommentPresenter(int cID,int position);

        //comment 评论父类
        void CommentPresenter(int post_id);//评论
        //跟帖评论
        void PostdetailsCommentPresenter(int post_id, int page);

    }
}
