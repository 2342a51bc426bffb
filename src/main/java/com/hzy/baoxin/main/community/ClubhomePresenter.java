/*
 * Connects the community view to ClubhomeModel. Each presenter method starts one model request and
 * routes the outcome to its own success and error methods on the view. The presenter holds only
 * the view and a model it builds itself from the activity, so it has no other state. Results reach
 * the view asynchronously, in whatever order the requests finish. Errors arrive as the message
 * string the model pulled from the exception.
 */
package com.hzy.baoxin.main.community;

import android.app.Activity;

import base.callback.BaseCallBack;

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

public class ClubhomePresenter implements ClubhomeContract.ClubhomePresenterImpl{

    /**
     * Receives every result. Each request kind has its own onSucceed…/onError… pair, and only the
     * club home call uses the plain onSucceed and onError.
     */
    private ClubhomeContract.ClubhomeView clubhomeView;
    /**
     * Created here instead of injected, so this presenter always talks to the network-backed model
     * bound to the given activity.
     */
    private ClubhomeModel mClubhomeModel;

    public ClubhomePresenter(ClubhomeContract.ClubhomeView clubhomeView, Activity activity) {
        this.clubhomeView = clubhomeView;
        mClubhomeModel = new ClubhomeModel(activity);
    }


    /**
     * An ordinary void method that shares the class's name, not a constructor. It triggers the
     * parameterless club home load.
     */
    @Override
    public void ClubhomePresenter() {
        mClubhomeModel.ClubhomeModel(new BaseCallBack<ClubhomeInfo>() {
            @Override
            public void onSucceed(ClubhomeInfo info) {
                clubhomeView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onError(errorInfo);
            }
        });
    }

    /**
     * The page number passes unchanged to the model, which chooses the request key. The result
     * reaches the view through onSucceedMin or onErrorMin.
     */
    @Override
    public void MinhomePresenter(int page) {
        mClubhomeModel.MinhomeModel(page,new BaseCallBack<MinpostInfo>() {
            @Override
            public void onSucceed(MinpostInfo info) {
                clubhomeView.onSucceedMin(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorMin(errorInfo);
            }
        });
    }

    @Override
    public void DiyhomePresenter() {
        mClubhomeModel.DiyhomeModel(new BaseCallBack<DiyInfo>() {
            @Override
            public void onSucceed(DiyInfo info) {
                clubhomeView.onSucceedDiy(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorDiy(errorInfo);
            }
        });
    }

    @Override
    public void DzpostPresenter(int page) {
        mClubhomeModel.DzpostlistModel(page,new BaseCallBack<DzInfo>() {
            @Override
            public void onSucceed(DzInfo info) {
                clubhomeView.onSucceedDzpost(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorDzpost(errorInfo);
            }
        });
    }

    @Override
    public void CollentpostPresenter(int page) {
        mClubhomeModel.CollentpostlistModel(page,new BaseCallBack<PostCollentInfo>() {
            @Override
            public void onSucceed(PostCollentInfo info) {
                clubhomeView.onSucceedCollentpost(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorCollentpost(errorInfo);
            }
        });
    }

    /**
     * Forwards post_type unchanged. Success goes to onSucceedrelease and failure to
     * onErrorurelease, using those method names as they stand.
     */
    @Override
    public void ReleasePresenter(int post_type) {
        mClubhomeModel.ReleaseModel(post_type,new BaseCallBack<PublishListInfo> () {
            @Override
            public void onSucceed(PublishListInfo info) {
                clubhomeView.onSucceedrelease(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorurelease(errorInfo);
            }
        });
    }

    @Override
    public void CommentPresenter(int page) {
        mClubhomeModel.CommentModel(page,new BaseCallBack<CommentlistInfo>() {
            @Override
            public void onSucceed(CommentlistInfo info) {
                clubhomeView.onSucceeComment(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorComment(errorInfo);
            }
        });
    }

    /**
     * The car_name list is passed as the model's car_id argument and sent as the repeated tag_id
     * values. The same null and empty rules apply as in ClubhomeModel.PublishpostModel.
     */
    @Override
    public void PublishpostPresenter(List<Integer> car_name,List<String> imag, Map<String, String> map) {
        mClubhomeModel.PublishpostModel(car_name,imag,map,new BaseCallBack<PublishpostInfo> () {
            @Override
            public void onSucceed(PublishpostInfo info) {
                clubhomeView.onSucceedpublish(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorublish(errorInfo);
            }
        });
    }

    /**
     * Passes the filter map through untouched. The model adds it after the paging values.
     */
    @Override
    public void HotpostPresenter(int page, Map<String, String> map) {
        mClubhomeModel.HotpostModel(page,map,new BaseCallBack<HotpostInfo> () {
            @Override
            public void onSucceed(HotpostInfo info) {
                clubhomeView.onSucceeHotpost(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorHotpost(errorInfo);
            }
        });
    }

    @Override
    public void PostdetailsPresenter(int post_id) {
        mClubhomeModel.PostdetailsModel(post_id,new BaseCallBack<PostdetailsInfo> () {
            @Override
            public void onSucceed(PostdetailsInfo info) {
                clubhomeView.onSucceePostdetails(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorPostdetails(errorInfo);
            }
        });
    }

    @Override
    public void PlaytourPresenter(int post_id) {
        mClubhomeModel.PlaytourModel(post_id,new BaseCallBack<PlaytoyurInfo>() {
            @Override
            public void onSucceed(PlaytoyurInfo info) {
                clubhomeView.onSucceedPlaytour(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorPlaytour(errorInfo);
            }
        });
    }

    @Override
    public void PostCatPresenter(int cat_id ,int page) {
        mClubhomeModel.PostCatModel(cat_id, page,new BaseCallBack<PostCatInfo>() {
            @Override
            public void onSucceed(PostCatInfo info) {
                clubhomeView.onSucceePostCat(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorPostCat(errorInfo);
            }
        });
    }
    /**
     * The cat_id argument is the post id: the model sends it under the "post_id" key.
     */
    @Override
    public void PostdetailsCommentPresenter( int cat_id,int page) {
        mClubhomeModel.PostdetailsCommentModel(cat_id,page,new BaseCallBack<PostdetailsCommentInfo>() {
            @Override
            public void onSucceed(PostdetailsCommentInfo info) {
                clubhomeView.onSucceePostdetailsComment(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorPostdetailsComment(errorInfo);
            }
        });
    }

    /**
     * pos is never sent to the server. It is captured in the callback and returned with a
     * successful result so the view can tell which item was liked. The error path does not pass
     * pos back.
     */
    @Override
    public void ThumbUpcommentPresenter(int comments_id, final int pos) {
        mClubhomeModel.ThumbUpcommentModel(comments_id,new BaseCallBack<ThumbUpcommentInfo>() {
            @Override
            public void onSucceed(ThumbUpcommentInfo info) {
                clubhomeView.onSucceeThumbUpcomment(info,pos);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorThumbUpcomment(errorInfo);
            }
        });
    }

    /**
     * Post-level like. The reply has the same ThumbUpcommentInfo type as the comment-level like
     * but is routed to onSucceethumbUp and onErrorthumbUp.
     */
    @Override
    public void ThumbUPresenter(int post_id) {
        mClubhomeModel.ThumbUpModel(post_id,new BaseCallBack<ThumbUpcommentInfo>() {
            @Override
            public void onSucceed(ThumbUpcommentInfo info) {
                clubhomeView.onSucceethumbUp(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorthumbUp(errorInfo);
            }
        });
    }

    /**
     * Sends the post id to the favorite endpoint through the model. The outcome goes to
     * onSucceeFavorite or onErrorFavorite.
     */
    @Override
    public void FavoriteInfoPresenter(int post_id) {
        mClubhomeModel.FavoriteModel(post_id,new BaseCallBack<FavoriteInfo>() {
            @Override
            public void onSucceed(FavoriteInfo info) {
                clubhomeView.onSucceeFavorite(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onErrorFavorite(errorInfo);
            }
        });
    }
}
