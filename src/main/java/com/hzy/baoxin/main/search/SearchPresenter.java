/*
 * Search presenter. It owns a SearchModel made from the given context and turns each view request
 * into a model call. The model's answer arrives in a BaseCallBack that forwards it to the matching
 * view method. Both history loads report through the view's shared onSucceed/onError, and both
 * clears through onSucceedClearSearch/onErrorClearSearch. Saves report nothing to the view.
 * History operations finish before the call returns; the two paged searches report later, from
 * network callbacks.
 */
package com.hzy.baoxin.main.search;

import android.content.Context;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.info.SearchResultInfo;

import java.util.List;
import java.util.Map;

public class SearchPresenter implements SearchContract.SearchPresenterImpl {
    private SearchContract.SearchView mSearchView;
    private SearchModel mSearchModel;

    /**
     * The view is held for the presenter's lifetime. The model gets the context for storage and
     * for tagging requests.
     */
    public SearchPresenter(SearchContract.SearchView activityFragment, Context activity) {
        this.mSearchView = activityFragment;
        this.mSearchModel = new SearchModel(activity);
    }

    /**
     * 获得数据
     */
    @Override
    public void getHistoryContenByPresenter() {
        // The model answers synchronously, so the view's onSucceed runs before this method
        // returns. SearchFragment relies on this for its refreshed tags.
        mSearchModel.getHistoryContenByModel(new BaseCallBack<List<String>>() {
            @Override
            public void onSucceed(List<String> info) {
                mSearchView.onSucceed(info);
            }

            @Override
            public void onError(String info) {
                mSearchView.onError(info);
            }
        });
    }

    /**
     * 获得数据
     */
    @Override
    public void getHistorypostContenByPresenter() {
        // Post history is delivered to the same view methods as plain history.
        mSearchModel.getHistorypostContenByModel(new BaseCallBack<List<String>>() {
            @Override
            public void onSucceed(List<String> info) {
                mSearchView.onSucceed(info);
            }

            @Override
            public void onError(String info) {
                mSearchView.onError(info);
            }
        });
    }

    /**
     * 保存搜索内容
     */
    @Override
    public void saveSearchContentByPresenter(String searchContent) {
        // There is no callback here, so the view must reload history itself to show the new entry.
        mSearchModel.saveSearchContentByModel(searchContent);
    }

    /**
     * 清除搜索内容
     */
    @Override
    public void clearSearchContentByPresenter() {
        // The model reports success right after writing, so onSucceedClearSearch runs inside this
        // call.
        mSearchModel.clearSearchContentByModel(new BaseCallBack<String>() {
            @Override
            public void onSucceed(String info) {
                mSearchView.onSucceedClearSearch(info);
            }

            @Override
            public void onError(String info) {
                mSearchView.onErrorClearSearch(info);
            }
        });
    }

    @Override
    public void clearSearchPostContentByPresenter() {
        // Clearing post history uses the same view callbacks as clearing plain history.
        mSearchModel.clearSearchPostContentByModel(new BaseCallBack<String>() {
            @Override
            public void onSucceed(String info) {
                mSearchView.onSucceedClearSearch(info);
            }

            @Override
            public void onError(String info) {
                mSearchView.onErrorClearSearch(info);
            }
        });
    }

    @Override
    public void saveSearchpostContentByPresenter(String searchContent) {
        mSearchModel.saveSearchpostContentByModel(searchContent);
    }

    /**
     * 搜索
     */
    @Override
    public void getSearchResultByPresenter(Map<String, String> paramsMap, int page) {
        // page is passed through unchanged, and the model adds the fixed page size.
        mSearchModel.getSearchResultByModel(paramsMap, page, new BaseCallBack<SearchResultInfo>() {
            @Override
            public void onSucceed(SearchResultInfo info) {
                mSearchView.onSucceedSearchResult(info);
            }

            @Override
            public void onError(String info) {
                mSearchView.onErrorSearchResult(info);
            }
        });
    }

    @Override
    public void getSearchPostByPresenter(Map<String, String> paramsMap, int page) {
        // Post search results and errors go to the post-result pair of the view, separate from the
        // plain search pair.
        mSearchModel.SearchPostModel(paramsMap, page, new BaseCallBack<SearchPostInfo>() {
            @Override
            public void onSucceed(SearchPostInfo info) {
                mSearchView.onSucceedSearchPostResult(info);
            }

            @Override
            public void onError(String info) {
                mSearchView.onErrorSearchPostResult(info);
            }
        });
    }
}
