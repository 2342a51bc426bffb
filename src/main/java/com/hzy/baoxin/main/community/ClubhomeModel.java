/*
 * Sends the community section's HTTP requests through OkHttpUtils and hands each parsed result
 * back through a BaseCallBack. Each public method builds one request against a fixed endpoint,
 * adds any parameters it needs, tags the request with the held activity, and runs it
 * asynchronously. A JsonCallback or DialogCallback bound to the expected response class parses the
 * reply. On success the parsed object goes straight to callBack.onSucceed. On failure the base
 * callback's onError runs first, and then only the exception message goes to callBack.onError. The
 * methods share no state beyond the activity, so they can be called in any order and any number of
 * times.
 */
package com.hzy.baoxin.main.community;

import android.app.Activity;
import android.widget.Toast;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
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
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the model side of ClubhomeContract. Each method here is fire-and-forget: it returns
 * at once, and the result comes later through the callback passed in.
 */
public class ClubhomeModel implements ClubhomeContract.ClubhomeModelImpl {

    /**
     * Set once in the constructor and kept for the model's lifetime. Every request uses it as its
     * tag, DialogCallback needs it, and PublishpostModel uses it as the Toast context.
     */
    private Activity mActivity;

    public ClubhomeModel(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * This is an ordinary void method that happens to share the class's name; it is not a
     * constructor. It sends a parameterless GET and delivers the ClubhomeInfo result.
     */
    @Override
    public void ClubhomeModel(final BaseCallBack<ClubhomeInfo> callBack) {
        // Tagging with the activity files this request under that object in OkHttpUtils, so it can
        // be cancelled together with the other requests tagged the same way.
        OkHttpUtils.get("http://www.community-shop.example/api/shequ/clubHome.do")
                .tag(mActivity)
                .execute(new JsonCallback<ClubhomeInfo>(ClubhomeInfo.class) {
                    @Override
                    public void onSuccess(ClubhomeInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base JsonCallback handling runs before the caller is told. Only
                        // e.getMessage() is forwarded, so the status code and response body are
                        // lost to the caller, and an exception with no message reaches it as null.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Works the same way as the club home call: a GET with no parameters, whose body is parsed
     * into DiyInfo.
     */
    @Override
    public void DiyhomeModel(final BaseCallBack<DiyInfo> callBack) {
        OkHttpUtils.get("http://www.community-shop.example/api/shequ/diyHome.do")
                .tag(mActivity)
                .execute(new JsonCallback<DiyInfo>( DiyInfo.class) {
                    @Override
                    public void onSuccess(DiyInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Paged POST that sends the page under the Contest.PAGE key, not the literal "pageNo" key most
     * other list calls use. The page size always comes from Contest.PAGESIZE_NUMBER. For example,
     * page 2 is sent as the string "2".
     */
    @Override
    public void MinhomeModel(int page,final BaseCallBack<MinpostInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/myHome.do")
                .params(Contest.PAGE, page+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity)
                .execute(new JsonCallback<MinpostInfo>( MinpostInfo.class) {
                    @Override
                    public void onSuccess(MinpostInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Paged POST that sends the page under the literal "pageNo" key together with the shared page
     * size. Apart from the endpoint and the DzInfo result type, it matches CollentpostlistModel
     * and CommentModel.
     */
    @Override
    public void DzpostlistModel(int page,final BaseCallBack<DzInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/my-thumb-up.do")
                .params("pageNo", page+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity)
                .execute(new JsonCallback<DzInfo>( DzInfo.class) {
                    @Override
                    public void onSuccess(DzInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Same paging scheme as DzpostlistModel ("pageNo" plus the shared page size), with the result
     * parsed into PostCollentInfo.
     */
    @Override
    public void CollentpostlistModel(int page,final BaseCallBack<PostCollentInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/myFavorite.do")
                .params("pageNo", page+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity)
                .execute(new JsonCallback<PostCollentInfo>( PostCollentInfo.class) {
                    @Override
                    public void onSuccess(PostCollentInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Same paging scheme as DzpostlistModel, with the result parsed into CommentlistInfo.
     */
    @Override
    public void CommentModel(int page,final BaseCallBack<CommentlistInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/myComments.do")
                .params("pageNo", page+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity)
                .execute(new JsonCallback<CommentlistInfo>(CommentlistInfo.class) {
                    @Override
                    public void onSuccess(CommentlistInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Sends only post_type, as its decimal string (3 becomes "3"), with no paging parameters. The
     * reply is parsed into PublishListInfo.
     */
    @Override
    public void ReleaseModel( int post_type,final BaseCallBack<PublishListInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/releasePrepare.do")
                .params("post_type", post_type+"")
                .tag(mActivity)
                .execute(new JsonCallback<PublishListInfo>( PublishListInfo.class) {
                    @Override
                    public void onSuccess(PublishListInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Builds a multipart POST in three stages: image files first, then tag ids, then the caller's
     * map. It then sends the request with a DialogCallback.
     */
    @Override
    public void PublishpostModel(List<Integer> car_id,List<String> imag, Map<String, String> map, final BaseCallBack<PublishpostInfo> callBack) {
        PostRequest params = OkHttpUtils.post("http://www.community-shop.example/api/shequ/releasePost.do")
                .tag(mActivity);
        StringBuilder stringBuilder = new StringBuilder();
        // Every path in imag becomes a separate part under the same "file" key, so three paths
        // yield three "file" parts. An empty list adds no file and shows a long Toast instead, and
        // execution continues to build and send the request. A null imag list would throw at
        // size().
        if (imag.size()!=0) {
            for (String img:imag) {
                File file = new File(img);
                params.params("file",new File(img));
            }
        } else {
            Toast.makeText(mActivity, "请选择照片", Toast.LENGTH_LONG).show();
        }
        // A null car_id list adds no tags at all. Otherwise each id is added under the repeated
        // key "tag_id" in list order, so [4, 9] produces two tag_id values.
        if (car_id!=null) {
            for (int i = 0; i < car_id.size(); i++) {
                params.params("tag_id", car_id.get(i).intValue());
            }
        }
        // The caller's map entries are added last, after the files and tag ids.
        params.params(map);
        // Unlike most calls in this class, the publish request uses DialogCallback, which is built
        // with the activity as well as the result class.
        params.execute(new DialogCallback<PublishpostInfo>(mActivity, PublishpostInfo.class) {
            @Override
            public void onSuccess(PublishpostInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);

            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });

    }

    /**
     * Paged POST that also carries free-form filters. Page and page size are added first and the
     * caller's map after them, as in PublishpostModel.
     */
    @Override
    public void HotpostModel(int page, Map<String, String> map, final BaseCallBack<HotpostInfo> callBack) {
        PostRequest params = OkHttpUtils.post("http://www.community-shop.example/api/shequ/morePostList.do")
                .params("pageNo", page+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity);
        params.params(map);
        params.execute(new JsonCallback<HotpostInfo>(HotpostInfo.class) {
            @Override
            public void onSuccess(HotpostInfo loginInfo, Call call, Response response) {
                callBack.onSucceed(loginInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /**
     * Paged POST for one category: it sends "pageNo" and "cat_id" as decimal strings along with
     * the shared page size.
     */
    @Override
    public void PostCatModel(int cat_id, int page,final BaseCallBack<PostCatInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/listPostByCat.do")
                .params("pageNo", page+"")
                .params("cat_id", cat_id+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity)
                .execute(new JsonCallback<PostCatInfo>( PostCatInfo.class) {
                    @Override
                    public void onSuccess(PostCatInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Despite its name, the cat_id argument is sent under the "post_id" key, which selects the
     * post whose comments are listed. The page goes under Contest.PAGE, as in MinhomeModel.
     */
    @Override
    public void PostdetailsCommentModel(int cat_id, int page,final BaseCallBack<PostdetailsCommentInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/comments-list.do")
                .params(Contest.PAGE, page+"")
                .params("post_id", cat_id+"")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .tag(mActivity)
                .execute(new JsonCallback<PostdetailsCommentInfo>( PostdetailsCommentInfo.class) {
                    @Override
                    public void onSuccess(PostdetailsCommentInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Loads a single post by post_id with no paging. Like PublishpostModel, it uses the
     * activity-bound DialogCallback instead of JsonCallback.
     */
    @Override
    public void PostdetailsModel(int post_id,final BaseCallBack<PostdetailsInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/postDeteil.do")
                .params("post_id", post_id+"")
                .tag(mActivity)
                .execute(new DialogCallback<PostdetailsInfo>(mActivity,PostdetailsInfo.class) {
                    @Override
                    public void onSuccess(PostdetailsInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Single-value POST that sends post_id to the reward endpoint and parses the reply into
     * PlaytoyurInfo.
     */
    @Override
    public void PlaytourModel(int post_id,final BaseCallBack<PlaytoyurInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/enter-reward.do")
                .params("post_id", post_id+"")
                .tag(mActivity)
                .execute(new JsonCallback<PlaytoyurInfo>( PlaytoyurInfo.class) {
                    @Override
                    public void onSuccess(PlaytoyurInfo loginInfo, Call call, Response response) {
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Sends one comment id under "comments_id". The reply type ThumbUpcommentInfo is also used by
     * ThumbUpModel.
     */
    @Override
    public void ThumbUpcommentModel(int comments_id,final BaseCallBack<ThumbUpcommentInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/thumbUp-comment.do")
                .params("comments_id", comments_id+"")
                .tag(mActivity)
                .execute(new JsonCallback<ThumbUpcommentInfo>( ThumbUpcommentInfo.class) {
                    @Override
                    public void onSuccess(ThumbUpcommentInfo thumbUpcommentInfo, Call call, Response response) {
                        callBack.onSucceed(thumbUpcommentInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Post-level counterpart of ThumbUpcommentModel: it sends post_id instead of a comment id but
     * parses into the same ThumbUpcommentInfo type.
     */
    @Override
    public void ThumbUpModel(int post_id,final BaseCallBack<ThumbUpcommentInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/thumbUp.do")
                .params("post_id", post_id+"")
                .tag(mActivity)
                .execute(new JsonCallback<ThumbUpcommentInfo>( ThumbUpcommentInfo.class) {
                    @Override
                    public void onSuccess(ThumbUpcommentInfo thumbUpcommentInfo, Call call, Response response) {
                        callBack.onSucceed(thumbUpcommentInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * Sends post_id to the favorite endpoint and parses the reply into FavoriteInfo.
     */
    @Override
    public void FavoriteModel(int post_id,final BaseCallBack<FavoriteInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/favorite.do")
                .params("post_id", post_id+"")
                .tag(mActivity)
                .execute(new JsonCallback<FavoriteInfo>( FavoriteInfo.class) {
                    @Override
                    public void onSuccess(FavoriteInfo thumbUpcommentInfo, Call call, Response response) {
                        callBack.onSucceed(thumbUpcommentInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }


}
