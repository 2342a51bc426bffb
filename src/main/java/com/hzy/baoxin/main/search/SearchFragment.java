/*
 * Search screen. On init it turns the toolbar into an editable search box, creates a
 * SearchPresenter and loads the saved history into a tag flow layout. A search starts from the
 * keyboard search key, the right toolbar text or a tap on a history tag. A typed keyword is saved
 * to history first; then HotSaleActivity opens with it and history is reloaded, so the tags show
 * the new entry. The delete button clears stored history and empties the shown list. The adapter,
 * the tag handler and the clear callback all share searchList.
 */
package com.hzy.baoxin.main.search;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.SearchPostInfo;
import com.hzy.baoxin.info.SearchResultInfo;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.view.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnFocusChangeListener, SearchContract.SearchView, TagFlowLayout.OnTagClickListener, View.OnClickListener {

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
     * This is the same list instance handed to the TagAdapter, so clearing it empties what the
     * layout shows. It stays null until history first loads successfully.
     */
    private List<String> searchList;
    private SearchPresenter mSearchPersent;

    @Override
    public int setLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void init() {
        inittoolbar();
        mClToolbarEdit.setOnFocusChangeListener(this);
        // The presenter must exist before the history load below and before any listener that
        // calls it can fire.
        mSearchPersent = new SearchPresenter(this, getActivity());
        // If no history is stored, the result goes to onError, which does nothing, so searchList
        // stays null.
        mSearchPersent.getHistoryContenByPresenter();

        mClToolbarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isfinish = false;
                // Only the search IME action is handled. For any other action, or when the text is
                // empty, the listener returns false and the editor does its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了回车
                    String keyword = mClToolbarEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        //不为空
                        mSearchPersent.saveSearchContentByPresenter(keyword);
                        // The keyword is saved before startSearch, so the history reload inside
                        // startSearch already sees it at the front.
                        startSearch(keyword);
                        isfinish = true;
                    }
                }
                return isfinish;
            }
        });
    }

    /**
     * 搜索
     */
    private void startSearch(String keyword) {
        Intent searIntent = new Intent(mActivity, HotSaleActivity.class);
        searIntent.putExtra(Contest.KEYWORD, keyword);
        // Contest.PAGESIZE_NUMBER is also used as the request code; onActivityResult does nothing
        // with it beyond calling super.
        startActivityForResult(searIntent, Contest.PAGESIZE_NUMBER);

        // The reload runs onSucceed again, which rebuilds the adapter from the latest stored
        // history.
        mSearchPersent.getHistoryContenByPresenter();
    }

    private void inittoolbar() {
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mClToolbarEdit.setVisibility(View.VISIBLE);
        // The search IME action, together with a plain text input type, makes the keyboard show a
        // search key, and the editor listener in init handles it.
        mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText(getString(R.string.search_text));
        mIvToolbarCommonBack.setOnClickListener(this);
    }


    @Override
    public void onFocusChange(View view, boolean b) {
    }

    @Override
    public void onSucceed(List<String> info) {
        // The reference is kept so that tag clicks and clearing act on the same data the adapter
        // shows.
        searchList = info;

        // A fresh adapter replaces the previous one each time history loads.
        mTflySerchHistory.setAdapter(new TagAdapter<String>(searchList) {


            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                LayoutInflater mInflater = mActivity.getLayoutInflater();
                // The item is inflated against the flow layout without being attached, so it gets
                // that parent's layout params and the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history,
                        mTflySerchHistory, false);
                tv.setText(s);
                return tv;
            }
        });
        mTflySerchHistory.setOnTagClickListener(this);
    }

    @Override
    public void onError(String info) {

    }

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        if (searchList != null) {
            // i is the position in the adapter built on searchList, so it picks the tapped
            // keyword. Re-searching it does not save it again.
            String serche = searchList.get(i);
            startSearch(serche);
        }
        // Returning true marks the tap as consumed.
        return true;
    }

    /**
     * 删除搜索成功
     */
    @Override
    public void onSucceedClearSearch(String info) {
        // The list is cleared in place; because the adapter holds this same list, onChanged then
        // redraws with no tags.
        searchList.clear();
        mTflySerchHistory.onChanged();
    }

    @Override
    public void onErrorClearSearch(String info) {

    }

    @Override
    public void onSucceedSearchResult(SearchResultInfo info) {

    }

    @Override
    public void onErrorSearchResult(String info) {

    }

    @Override
    public void onSucceedSearchPostResult(SearchPostInfo info) {

    }

    @Override
    public void onErrorSearchPostResult(String info) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.iv_search_right_delete, R.id.iv_toolbar_common_back,R.id.tv_toolbar_right_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_right_delete:
                // Clearing is only requested once a history list has loaded, because the success
                // callback clears searchList.
                if (searchList != null) {
                    mSearchPersent.clearSearchContentByPresenter();
                }
                break;
            case R.id.iv_toolbar_common_back:
                getActivity().finish();
                break;

            case R.id.tv_toolbar_right_text:
                // This follows the same path as the keyboard search key: non-empty text is saved
                // and searched, and empty text is ignored.
                String  keyword = mClToolbarEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    //不为空
                    mSearchPersent.saveSearchContentByPresenter(keyword);
                    startSearch(keyword);
                }
                break;
            default:
                break;
        }
    }

}
