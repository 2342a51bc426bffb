/*
 * Search entry screen: shows saved keywords as tags, saves new keywords, and opens HotSaleActivity
 * with the chosen keyword. SearchPresenter delivers the history to onSucceed, which stores
 * searchList and builds a new tag adapter. Each launch asks for the history again, so the tags
 * include the newest keyword. Clearing goes through the presenter, and onSucceedClearSearch
 * empties searchList in place. Only the history and clear-success callbacks act; the other
 * SearchContract.SearchView callbacks are empty.
 */
package com.hzy.baoxin.search;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.info.SearchResultInfo;
import com.hzy.baoxin.main.search.SearchContract;
import com.hzy.baoxin.main.search.SearchPresenter;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.view.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnFocusChangeListener, TagFlowLayout.OnTagClickListener, SearchContract.SearchView {
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.tfly_serch_history)
    TagFlowLayout mTflySerchHistory;
    @BindView(R.id.iv_search_right_delete)
    LinearLayout mIvSearchRightDelete;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    private SearchPresenter mSearchPersent;
    /**
     * Stays null until the first history result arrives; tag clicks and the delete button check
     * for that.
     */
    private List<String> searchList;
    @Override
    public int setLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void init() {
        inittoolbar();
        mClToolbarEdit.setOnFocusChangeListener(this);
        // The activity is passed as both arguments.
        mSearchPersent = new SearchPresenter(this, this);
        mSearchPersent.getHistoryContenByPresenter();
        mClToolbarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the search action with non-empty text is handled; anything else returns
                // false, so the event is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mClToolbarEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // The keyword is saved before startSearch reloads the history.
                        mSearchPersent.saveSearchContentByPresenter(keyword);
                        startSearch(keyword);
                        handled = true;
                    }
                }
                return handled;
            }
        });
    }


    public void inittoolbar() {
        mClToolbarEdit.setVisibility(View.VISIBLE);
        mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void startSearch(String keyword) {
        Intent intent = new Intent(this, HotSaleActivity.class);
        intent.putExtra(Contest.KEYWORD, keyword);
        // The flag 1 under "isHotSale" travels with the keyword to HotSaleActivity.
        intent.putExtra("isHotSale", 1);
        // Contest.PAGESIZE_NUMBER serves as the request code here.
        startActivityForResult(intent, Contest.PAGESIZE_NUMBER);
        // Reloads the history so the tags are current when the user returns.
        mSearchPersent.getHistoryContenByPresenter();
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (searchList != null) {
            startSearch(searchList.get(position));
        }
        return true;
    }

    @Override
    @OnClick({R.id.iv_toolbar_common_back, R.id.tv_toolbar_right_text, R.id.iv_search_right_delete})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_toolbar_common_back:
                finish();
                break;
            // The right-hand text does the same as the keyboard's search action.
            case R.id.tv_toolbar_right_text:
                String keyword = mClToolbarEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    mSearchPersent.saveSearchContentByPresenter(keyword);
                    startSearch(keyword);
                }
                break;
            case R.id.iv_search_right_delete:
                // Clearing is asked for only once a history list exists.
                if (searchList != null) {
                    mSearchPersent.clearSearchContentByPresenter();
                }
                break;
        }
    }

    @Override
    public void onSucceedClearSearch(String info) {
        // searchList is the list given to the TagAdapter, so clearing it and calling onChanged
        // removes every tag.
        searchList.clear();
        mTflySerchHistory.onChanged();
    }

    @Override
    public void onErrorClearSearch(String errorInfo) {

    }

    @Override
    public void onSucceedSearchResult(SearchResultInfo info) {

    }

    @Override
    public void onErrorSearchResult(String errorInfo) {

    }

    @Override
    public void onSucceedSearchPostResult(SearchPostInfo info) {

    }

    @Override
    public void onErrorSearchPostResult(String errorInfo) {

    }

    @Override
    public void onSucceed(List<String> info) {
        searchList = info;
        // Each history load gets a new adapter. getView inflates one item_search_history TextView
        // per keyword without attaching it, since the flow layout adds the view itself.
        mTflySerchHistory.setAdapter(new TagAdapter<String>(searchList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, mTflySerchHistory, false);
                tv.setText(keyWord);
                return tv;
            }
        });
        mTflySerchHistory.setOnTagClickListener(this);
    }

    @Override
    public void onError(String errorInfo) {

    }
}
