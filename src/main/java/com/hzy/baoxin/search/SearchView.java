/*
 * Implements every SearchContract.SearchView callback with an empty body. An instance can be
 * passed wherever that view is required, and any result or error it receives is discarded.
 */
package com.hzy.baoxin.search;

import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.info.SearchResultInfo;
import com.hzy.baoxin.main.search.SearchContract;

import java.util.List;

/**
 * des：空实现
 */
public class SearchView implements SearchContract.SearchView {
    @Override
    public void onSucceedClearSearch(String success) {

    }

    @Override
    public void onErrorClearSearch(String error) {

    }

    @Override
    public void onSucceedSearchResult(SearchResultInfo resultInfo) {

    }

    @Override
    public void onErrorSearchResult(String error) {

    }

    @Override
    public void onSucceedSearchPostResult(SearchPostInfo postInfo) {

    }

    @Override
    public void onErrorSearchPostResult(String error) {

    }

    /**
     * History lists delivered here are ignored as well.
     */
    @Override
    public void onSucceed(List<String> searchInfo) {

    }

    @Override
    public void onError(String error) {

    }
}
