/*
 * Storage and network side of search. Two histories live under separate keys,
 * Contest.SEARCH_HISTORY and Contest.SEARCH_POSTHISTORY. Each is one comma-joined string with the
 * newest keyword first: reads split it into a list, saves prepend to it, and clears write an empty
 * string. The two network methods post paged queries through OkHttpUtils, tagged with the context,
 * and parse the JSON into SearchResultInfo or SearchPostInfo. History calls answer before they
 * return; network calls answer later through the callback.
 */
package com.hzy.baoxin.main.search;

import android.content.Context;
import android.text.TextUtils;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.info.SearchResultInfo;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchModel implements SearchContract.SearchModelImpl {
    /**
     * This context is both the SPUtil context and the tag on every request.
     */
    private Context mActivity;

    public SearchModel(Context activity) {
        this.mActivity = activity;
    }


    /**
     * 获取历史记录  保存在本地里
     */
    @Override
    public void getHistoryContenByModel(BaseCallBack<List<String>> stringBaseCallBack) {
        // The default empty string means no history yet. That case goes to onError with an empty
        // message, not to onSucceed with an empty list.
        String searchContent = (String) SPUtil.get(mActivity, Contest.SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(searchContent)) {
            // Example: "shoes,bag,shoes" yields [shoes, bag, shoes], so repeats stay. A keyword
            // that contains a comma comes back as two entries.
            String[] split = searchContent.split(",");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
            stringBaseCallBack.onSucceed(strings);
        } else {
            stringBaseCallBack.onError("");
        }
    }

    @Override
    public void getHistorypostContenByModel(BaseCallBack<List<String>> baseCallBack) {
        String searchContent = (String) SPUtil.get(mActivity, Contest.SEARCH_POSTHISTORY, "");
        if (!TextUtils.isEmpty(searchContent)) {
            String[] split = searchContent.split(",");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
            baseCallBack.onSucceed(strings);
        } else {
            baseCallBack.onError("");
        }
    }

    /**
     * 保存数据
     */
    @Override
    public void saveSearchContentByModel(String searchContent) {
        String againSearc = (String) SPUtil.get(mActivity, Contest.SEARCH_HISTORY, "");
        // Empty keywords are skipped, so no empty segment is written.
        if (!TextUtils.isEmpty(searchContent)) {
            if (!TextUtils.isEmpty(againSearc)) {
                // The new keyword goes in front: with "bag" stored, saving "shoes" gives
                // "shoes,bag", which reads back newest first. Nothing trims the string or removes
                // repeats.
                SPUtil.put(mActivity, Contest.SEARCH_HISTORY, searchContent + "," + againSearc);
            } else {
                SPUtil.put(mActivity, Contest.SEARCH_HISTORY, searchContent);
            }
        }


    }

    @Override
    public void saveSearchpostContentByModel(String searchContent) {
        // This works like saveSearchContentByModel but uses the post-search key.
        String againSearc = (String) SPUtil.get(mActivity, Contest.SEARCH_POSTHISTORY, "");
        if (!TextUtils.isEmpty(searchContent)) {
            if (!TextUtils.isEmpty(againSearc)) {
                SPUtil.put(mActivity, Contest.SEARCH_POSTHISTORY, searchContent + "," + againSearc);
            } else {
                SPUtil.put(mActivity, Contest.SEARCH_POSTHISTORY, searchContent);
            }
        }
    }


    @Override
    public void clearSearchContentByModel(BaseCallBack<String> stringBaseCallBack) {
        // After an empty string is written, the next read takes the onError path. Success is
        // reported at once, inside this call.
        SPUtil.put(mActivity, Contest.SEARCH_HISTORY, "");
        stringBaseCallBack.onSucceed("");
    }

    @Override
    public void SearchPostModel(Map<String, String> paramsMap, int page, BaseCallBack<SearchPostInfo> dataMap) {
        // Page and page size are added after the caller's map, so the model always sets paging.
        // The context tag groups the request with others from the same screen.
        PostRequest searchPost = OkHttpUtils.post("http://www.store.example/api/shequ/searchPost.do")
                .tag(mActivity)
                .params(paramsMap)
                .params(Contest.PAGE, page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER);
        searchPost.execute(new JsonCallback<SearchPostInfo>(SearchPostInfo.class) {
            @Override
            public void onSuccess(SearchPostInfo searchPostInfo, Call call, Response response) {
                dataMap.onSucceed(searchPostInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super runs first so JsonCallback's own error handling happens before the message
                // is forwarded. getMessage can be null, and it is passed on as is.
                super.onError(call, response, e);
                dataMap.onError(e.getMessage());
            }
        });
    }

    @Override
    public void clearSearchPostContentByModel(BaseCallBack<String> baseCallBack) {
        SPUtil.put(mActivity, Contest.SEARCH_POSTHISTORY, "");
        baseCallBack.onSucceed("");
    }

    /**
     * 请求网络获取商品信息
     */
    @Override
    public void getSearchResultByModel(Map<String, String> paramsMap,
                                       int page, BaseCallBack<SearchResultInfo> stringBaseCallBack) {
        // This request has the same shape as SearchPostModel: the caller's params plus page and
        // Contest.PAGESIZE_NUMBER.
        PostRequest post = OkHttpUtils.post("http://www.store.example/")
                .tag(mActivity)
                .params(paramsMap)
                .params(Contest.PAGE, page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER);
        post.execute(new JsonCallback<SearchResultInfo>(SearchResultInfo.class) {
            @Override
            public void onSuccess(SearchResultInfo searchResultInfo, Call call, Response response) {
                stringBaseCallBack.onSucceed(searchResultInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                stringBaseCallBack.onError(e.getMessage());
            }
        });


    }



}
