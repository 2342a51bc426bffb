/*
 * Shows a paged, pull-to-refresh list of posts that match a keyword, and opens a post's detail
 * screen when a row is tapped. init puts the keyword from the launching Intent into the shared
 * request map and asks SearchPresenter for the page in mCurrentPager. It then wires the toolbar
 * edit field and the RecyclerView. The inner PostSearchresult receives the presenter's results.
 * mCurrentPager is the page cursor shared by all paths: refresh and a new editor search set it to
 * 1, load-more raises it, and a failed later page lowers it again so that page can be retried.
 */
package com.hzy.baoxin.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.main.community.PostDetailActivity;
import com.hzy.baoxin.main.search.SearchPresenter;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostSearchresultActivity extends BaseActivity implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.sping_postsearchresult_view)
    SpringView spingPostsearchresultView;
    @BindView(R.id.state_postsearchresult_layout)
    StateLayout statePostsearchresultLayout;
    @BindView(R.id.recy_postsearchtesult)
    RecyclerView recyPostsearchtesult;
    /**
     * Holds only the keyword from the Intent; later searches change the map entry, not this field.
     */
    private String mKeyWord;
    private PostSearchresultAdapter postSearchresultAdapter;
    private SearchPresenter searchPresenter;
    /**
     * Request parameters reused by every fetch; an editor search overwrites "keyword", so refresh,
     * retry and load-more repeat the latest keyword.
     */
    private Map<String, String> map;
    /**
     * Starting data for the adapter; setEmptyView passes it back to setNewData to reset the rows.
     */
    List<SearchPostInfo.ResultBean.PostListBean> list = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.ac_postsearchresult;
    }

    @Override
    public void init() {
        // The activity handles the action buttons of both the empty and the error state, which end
        // in againLoadingData.
        statePostsearchresultLayout.setEmptyAction(this);
        statePostsearchresultLayout.setErrorAction(this);
        mKeyWord = getIntent().getStringExtra(Contest.KEYWORD);
        PostSearchresult postSearchresult = new PostSearchresult();
        searchPresenter = new SearchPresenter(postSearchresult, this);
        map = new HashMap<>();
        map.put("keyword", mKeyWord);
        // The first request uses the inherited page cursor as it stands, before the list is set up
        // below.
        searchPresenter.getSearchPostByPresenter(map, mCurrentPager);
        inittoolbar();
        initRecy();
        mClToolbarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Runs for any editor action id and also for empty text, with no filtering.
                String keyword = mClToolbarEdit.getText().toString();
                map.put("keyword", keyword);
                // Back to page 1, so the result replaces the rows instead of being appended.
                mCurrentPager = 1;
                searchPresenter.getSearchPostByPresenter(map, mCurrentPager);
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    private void initRecy() {
        recyPostsearchtesult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        postSearchresultAdapter = new PostSearchresultAdapter(list);
        recyPostsearchtesult.setAdapter(postSearchresultAdapter);
        // Turns on the adapter's load-more footer, with Contest.PAGESIZE_NUMBER as the page size;
        // the footer calls onLoadMoreRequested.
        postSearchresultAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Only the top edge can be pulled; the header's refresh calls onRefresh.
        spingPostsearchresultView.setGive(SpringView.Give.TOP);
        spingPostsearchresultView.setType(SpringView.Type.FOLLOW);
        spingPostsearchresultView.setHeader(new AliHeader(this, true));
        spingPostsearchresultView.setListener(this);
        postSearchresultAdapter.setOnLoadMoreListener(this);
        recyPostsearchtesult.addOnItemTouchListener(new RecyListener());
    }

    private void inittoolbar() {
        mClToolbarEdit.setVisibility(View.VISIBLE);
        mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mClToolbarEdit.setHint("搜索帖子");
    }

    /**
     * super runs first so BaseActivity can handle the click as well; the back icon closes the
     * screen.
     */
    @Override
    @OnClick(R.id.iv_toolbar_common_back)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_toolbar_common_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor moves before the request. If that page fails, onErrorSearchPostResult lowers
        // it again: a failed page 3 leaves 2, and the next load-more asks for 3 again.
        mCurrentPager++;
        searchPresenter.getSearchPostByPresenter(map, mCurrentPager);
    }

    @Override
    public void againLoadingData() {
        // Retries the current page without resetting it; after a failed first page the cursor is
        // still 1.
        searchPresenter.getSearchPostByPresenter(map, mCurrentPager);
    }

    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        searchPresenter.getSearchPostByPresenter(map, mCurrentPager);
    }

    /**
     * Repeats the current page without moving the cursor; paging forward goes only through
     * onLoadMoreRequested.
     */
    @Override
    public void onLoadmore() {
        searchPresenter.getSearchPostByPresenter(map, mCurrentPager);
    }

    /**
     * Presenter callbacks for the post search; they act on the activity's adapter, views and
     * cursor.
     */
    class PostSearchresult extends SearchView {

        @Override
        public void onSucceedSearchPostResult(SearchPostInfo info) {
            // Stops the spring animation and shows the content first, for both empty and filled
            // results.
            spingPostsearchresultView.onFinishFreshAndLoad();
            statePostsearchresultLayout.showContentView();
            // Counts as empty only when both are zero. A total of 0 with an empty list shows the
            // empty view; a non-empty list takes the else branch whatever the total.
            if (info.getResult().getTotalCount() == 0 && info.getResult().getPostList().size() == 0) {
                setEmptyView();
            } else {
                if (mCurrentPager == 1) {
                    postSearchresultAdapter.setNewData(info.getResult().getPostList());
                } else {
                    postSearchresultAdapter.addData(info.getResult().getPostList());
                }
                // Marks loading as finished once the cursor reaches the page count, e.g. page 3
                // when totalPageCount is 3.
                if (mCurrentPager >= info.getResult().getTotalPageCount()) {
                    postSearchresultAdapter.loadComplete();
                }
            }
        }

        /**
         * Resets the rows, shows the no-result message, and turns pulling off; nothing in this
         * class sets Give back to TOP.
         */
        private void setEmptyView() {
            postSearchresultAdapter.setNewData(list);
            postSearchresultAdapter.setEmptyView(getEmptyView(recyPostsearchtesult, "没有这帖子"));
            spingPostsearchresultView.setGive(SpringView.Give.NONE);
        }

        @Override
        public void onErrorSearchPostResult(String errorInfo) {
            spingPostsearchresultView.onFinishFreshAndLoad();
            // A later page rolls the cursor back and shows the footer's failure view; a first-page
            // failure swaps the whole layout to the error view. Both paths toast the message.
            if (mCurrentPager > 1) {
                mCurrentPager--;
                postSearchresultAdapter.showLoadMoreFailedView();
            } else {
                statePostsearchresultLayout.showErrorView();
            }
            showToast(errorInfo);
        }
    }

    /**
     * Reads the post from the adapter's data rather than from list, since setNewData replaces the
     * adapter's list, and passes its post_id to PostDetailActivity.
     */
    class RecyListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(PostSearchresultActivity.this, PostDetailActivity.class);
            intent.putExtra("post_id", postSearchresultAdapter.getData().get(position).getPost_id());
            startActivity(intent);

        }
    }
}
