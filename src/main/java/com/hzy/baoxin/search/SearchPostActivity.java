/*
 * Shows the user's saved post-search history as clickable tags and starts a post search from the
 * keyboard search key, the toolbar's right text or a tapped tag. SearchPresenter is created in
 * init with this activity as its view. It loads history into onSucceed, saves keywords and clears
 * history, and it reports back through the SearchContract.SearchView callbacks. Each search opens
 * PostSearchresultActivity with the keyword and then asks the presenter to reload history, so the
 * tag list is rebuilt when onSucceed arrives. searchList stays null until the first history load
 * returns, which is why the delete and tag handlers check it.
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
import com.hzy.baoxin.view.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * des：帖子的搜索
 */
public class SearchPostActivity extends BaseActivity implements View.OnFocusChangeListener, TagFlowLayout.OnTagClickListener, SearchContract.SearchView {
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
    /**
     * Created once in init; every history read, save and clear made by this screen goes through
     * it.
     */
    private SearchPresenter mSearchPersent;
    /**
     * History keywords shown as tags: null before the first onSucceed, then replaced on every load
     * and emptied in place by onSucceedClearSearch.
     */
    private List<String> searchList;

    @Override
    public int setLayout() {
        return R.layout.ac_search;
    }

    @Override
    public void init() {
        inittoolbar();
        mClToolbarEdit.setOnFocusChangeListener(this);
        mSearchPersent = new SearchPresenter(this, this);
        // The first history load; its result arrives in onSucceed, which builds the tag adapter.
        mSearchPersent.getHistorypostContenByPresenter();

        mClToolbarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions or an empty keyword leaves the event to
                // default handling; true marks it consumed.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mClToolbarEdit.getText().toString();
                    // An empty box does nothing: no keyword is saved and no search starts.
                    if (!TextUtils.isEmpty(keyword)) {
                        //把数据库搜索记录传到数据库
                        mSearchPersent.saveSearchpostContentByPresenter(keyword);
                        startSearch(keyword);
                        flag = true;
                    }
                }
                return flag;
            }
        });

    }

    public void inittoolbar() {
        //初始化toolbar
        mClToolbarEdit.setVisibility(View.VISIBLE);
        // Gives the soft keyboard a search key, whose IME_ACTION_SEARCH is the only action the
        // listener in init reacts to.
        mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    @OnClick({R.id.iv_search_right_delete, R.id.iv_toolbar_common_back, R.id.tv_toolbar_right_text})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_toolbar_common_back:
                finish();
                break;
            case R.id.iv_search_right_delete:
                // Clearing is only requested once history has loaded; before that searchList is
                // null and the tap is ignored.
                if (searchList != null) {
                    //清除搜索记录
                    mSearchPersent.clearSearchPostContentByPresenter();
                }
                break;
            case R.id.tv_toolbar_right_text:
                // Same path as the keyboard search key: non-empty text is saved to history first,
                // then searched.
                String keyword = mClToolbarEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    //把数据库搜索记录传到数据库
                    mSearchPersent.saveSearchpostContentByPresenter(keyword);
                    //开始搜索
                    startSearch(keyword);
                }
                break;
        }
    }

    private void startSearch(String keyword) {
        //传递搜索词
        Intent intent = new Intent(SearchPostActivity.this, PostSearchresultActivity.class);
        intent.putExtra(Contest.KEYWORD, keyword);
        startActivityForResult(intent, Contest.PAGESIZE_NUMBER);
        // Reloads history right after launching the results screen so the tags are rebuilt through
        // onSucceed.
        mSearchPersent.getHistorypostContenByPresenter();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        //点击历史记录询问
        if (searchList != null) {
            // Tags are laid out in searchList order, so position indexes the tapped keyword;
            // unlike a typed search, this does not save the keyword again.
            startSearch(searchList.get(position));
        }
        return true;
    }

    //清除搜索框成功
    @Override
    public void onSucceedClearSearch(String success) {
        // Empties the list in place, then onChanged makes the tag layout redraw from the now-empty
        // data.
        searchList.clear();
        mTflySerchHistory.onChanged();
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

    //获取数据历史数据
    @Override
    public void onSucceed(List<String> postSearch) {
        // 初始化适配器
        searchList = postSearch;
        // Each history load installs a new adapter over the previous one; every tag is a TextView
        // inflated from item_search_history without attaching it, so the tag layout can add it
        // itself.
        mTflySerchHistory.setAdapter(new TagAdapter<String>(searchList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, mTflySerchHistory, false);
                tv.setText(keyWord);
                return tv;
            }
        });
        //需添加适配器增加点击响应
        mTflySerchHistory.setOnTagClickListener(this);
    }

    @Override
    public void onError(String error) {

    }

}
