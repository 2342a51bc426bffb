/*
 * Defines the three roles of the search screen. The view gets history lists through the inherited
 * BaseView callbacks, plus its own success/error pairs for clearing and for the two result kinds.
 * The presenter exposes the calls a screen makes. The model does the storage and network work and
 * answers through BaseCallBack. There are two parallel sets: one for plain search and one for post
 * search, each with a history fetch, save, clear and paged query.
 */
package com.hzy.baoxin.main.search;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.info.SearchResultInfo;

import java.util.List;
import java.util.Map;

public class SearchContract {
    /**
     * History lists arrive through BaseView's onSucceed/onError, typed to List<String>. The pairs
     * declared below cover the other results.
     */
    public interface SearchView extends BaseView<List<String>> {
        void onSucceedClearSearch(String info);

        void onErrorClearSearch(String info);


        void onSucceedSearchResult(SearchResultInfo info);

        void onErrorSearchResult(String info);


        void onSucceedSearchPostResult(SearchPostInfo info);

        void onErrorSearchPostResult(String info);
    }


    /**
     * This interface is package-private, like SearchModelImpl, so only classes in this package can
     * implement it.
     */
    interface SearchPresenterImpl {

        void getHistoryContenByPresenter();

        void getHistorypostContenByPresenter();

        void saveSearchContentByPresenter(String searchContent);

        void saveSearchpostContentByPresenter(String searchContent);

        void clearSearchContentByPresenter();

        void clearSearchPostContentByPresenter();

        /**
         * dataMap is sent as request parameters together with page. The model fixes the page size.
         */
        void getSearchResultByPresenter(Map<String, String> dataMap, int page);

        void getSearchPostByPresenter(Map<String, String> dataMap, int page);
    }

    interface SearchModelImpl {
        void getHistoryContenByModel(BaseCallBack<List<String>> baseCallBack);

        void getHistorypostContenByModel(BaseCallBack<List<String>> baseCallBack);

        void saveSearchContentByModel(String searchContent);

        void saveSearchpostContentByModel(String searchContent);

        void clearSearchContentByModel(BaseCallBack<String> baseCallBack);

        void clearSearchPostContentByModel(BaseCallBack<String> baseCallBack);

        void getSearchResultByModel(Map<String, String> paramsMap, int page, BaseCallBack<SearchResultInfo> baseCallBack);

        void SearchPostModel(Map<String, String> paramsMap, int page, BaseCallBack<SearchPostInfo> postInfoBaseCallBack);
    }
}
