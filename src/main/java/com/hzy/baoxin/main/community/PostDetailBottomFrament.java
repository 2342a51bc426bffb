/*
 * Pages through the comments of the post shown by PostDetailActivity. init takes post_id from the
 * host activity, binds the adapter to commList and requests the page held in the inherited
 * mCurrentPager. Load-more increments the page and requests again. PostDetailComment replaces the
 * list on page 1, appends on later pages and ends load-more once the last page has arrived.
 * EventBus events forward the pager state to the adapter and force a reload from page 1.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.CommentPostbus;
import com.hzy.baoxin.event.PostDetailbottombus;
import com.hzy.baoxin.info.PostdetailsCommentInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 查看所有的评论
 */
public class PostDetailBottomFrament extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_postdetailbottom)
    RecyclerView mRecyPostdetailbottom;
    private int post_id;
    private ClubhomePresenter clubhomePresenter;
    private Recy_postdetailbottomadapter mRecy_postdetailbottomadapter;
    private List<PostdetailsCommentInfo.ResultBean.CommentsListBean> commList  = new ArrayList<>();
    private View HaedView;


    @Override
    public int setLayout() {
        return R.layout.fr_postdetailbottom;
    }

    @Override
    public void init() {
        // The cast assumes the host is PostDetailActivity, whose initList has already set post_id.
        post_id = ((PostDetailActivity)getActivity()).post_id;
        initrecy();

        PostDetailComment postDetailComment = new PostDetailComment();

        clubhomePresenter = new ClubhomePresenter(postDetailComment,getActivity());
        // Results and failures go to PostDetailComment.
        clubhomePresenter.PostdetailsCommentPresenter(post_id,mCurrentPager);

    }

    private void initrecy() {

        mRecyPostdetailbottom.setLayoutManager(new LinearLayoutManager(getActivity() ,RecyclerView.VERTICAL,false));
        mRecy_postdetailbottomadapter = new Recy_postdetailbottomadapter(commList);
        mRecyPostdetailbottom.setAdapter(mRecy_postdetailbottomadapter);
        mRecyPostdetailbottom.addOnItemTouchListener(new RecypostdetailsListener());// 添加事件
        // Each page is expected to hold Contest.PAGESIZE_NUMBER items.
        mRecy_postdetailbottomadapter.openLoadMore(Contest.PAGESIZE_NUMBER); //设置一页展示的总条数
        mRecy_postdetailbottomadapter.setOnLoadMoreListener(this);//设置上拉加载
    }



    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onErrorPostdetailsComment steps it back if
        // the request fails.
        mCurrentPager++;
        clubhomePresenter.PostdetailsCommentPresenter(post_id,mCurrentPager);
    }

    @Subscribe
    public void onEventMainThread( PostDetailbottombus   event){
        // The state is 0 for the post page and 1 for the comment page, as posted by
        // PostDetailActivity.onPageSelected.
        mRecy_postdetailbottomadapter.setOnShareClickListener(event.getState());
    }

    @Subscribe
    public void  onEventMainThread( CommentPostbus  event){
        // Going back to page 1 makes the success callback replace the list with setNewData instead
        // of appending.
        mCurrentPager = 1;
        clubhomePresenter.PostdetailsCommentPresenter(post_id,mCurrentPager);
    }

    class RecypostdetailsListener extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            switch (view.getId()) {
                case R.id.tv_allcomment2:
                    Intent intent = new Intent(getActivity(), MyCommentDetailActivity.class);
                    // i indexes the adapter's data. tv_allcomment and tv_allcomment2 both open the
                    // same comment detail screen with that row's comments_id.
                    intent.putExtra("comments_id",mRecy_postdetailbottomadapter.getData().get(i).getComments_id());
                    startActivity(intent);
                    break;
                case R.id.lin_postdetails_commentdz:
                    // Sends the comment id together with the row position i.
                    clubhomePresenter.ThumbUpcommentPresenter(mRecy_postdetailbottomadapter.getData().get(i).getComments_id(),i);
                    break;
                case R.id.tv_allcomment:
                    Intent intent2 = new Intent(getActivity(), MyCommentDetailActivity.class);
                    intent2.putExtra("comments_id",mRecy_postdetailbottomadapter.getData().get(i).getComments_id());
                    startActivity(intent2);
                    break;
            }
        }
    }

    class PostDetailComment extends PostView {

        @Override
        public void onSucceePostdetailsComment(PostdetailsCommentInfo postdetailsCommentInfo) {

            // Page 1 means either the first load or a reload triggered by CommentPostbus.
            if (mCurrentPager==1){//第一页或刷新
                mRecy_postdetailbottomadapter.setNewData(postdetailsCommentInfo.getResult().getCommentsList());
            }else {
                mRecy_postdetailbottomadapter.addData(postdetailsCommentInfo.getResult().getCommentsList());

            }

            //数据全部加载完毕
            if (mCurrentPager >= postdetailsCommentInfo.getResult().getTotalPageCount()){
                mRecy_postdetailbottomadapter.loadComplete();
            }
        }

        @Override
        public void onErrorPostdetailsComment(String errorInfo) {
            // A failure on page 1 leaves the counter and the list as they are. On later pages the
            // counter goes back, e.g. from 3 to 2, so the next load-more asks for page 3 again.
            if (mCurrentPager > 1) {
                mCurrentPager--;
                mRecy_postdetailbottomadapter.showLoadMoreFailedView();
            }
        }
    }
}
