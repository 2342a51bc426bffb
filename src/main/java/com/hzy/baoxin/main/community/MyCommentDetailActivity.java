/*
 * Shows one comment's detail: a list refilled from the server's comment list, the count and
 * avatars of users who liked it, and a reply button. init reads comments_id, sets up the list and
 * popup, then asks CommentDZPresenter to load. CommentDetailView receives the answer and refills
 * both the adapter and the avatar row. A reply popup opens from the bottom button or from an event
 * posted by a reply row, and a CommentPostbus event reloads the same comment.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.CommentPostbus;
import com.hzy.baoxin.event.Postcommentdetailsreplybus;
import com.hzy.baoxin.info.CommentDetailsInfo;
import com.hzy.baoxin.util.CommentPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评论详情：这条评论和它的全部回复、点赞的人，可回复评论
 * 列表第一条是评论本身，其后是回复
 */
public class MyCommentDetailActivity extends BaseActivity {

    @BindView(R.id.recy_commentdetails)
    RecyclerView mRecyCommentdetails;
    @BindView(R.id.tv_commentdetails_thumb_num)
    TextView mTvCommentdetailsThumbNum;
    @BindView(R.id.lin_commentdetails_thumb)
    LinearLayout mLinCommentdetailsThumb;
    @BindView(R.id.tv_commentdetails_reply)
    TextView mTvCommentdetailsReply;

    private int mCommentsId;
    private CommentDZPresenter mPresenter;
    private CommentdetailsAdapter mAdapter;
    private CommentPopup mPopup;

    @Override
    public int setLayout() {
        return R.layout.ac_mycommentdetail;
    }

    @Override
    public void initToolbar() {
        setToolbar("评论详情");
    }

    @Override
    public void init() {
        // A missing extra gives 0. The load is still sent with 0, but showReply refuses to open
        // the popup for it.
        mCommentsId = getIntent().getIntExtra("comments_id", 0);
        mRecyCommentdetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty so the adapter exists before the first answer; onSucceed swaps data in with
        // setNewData.
        mAdapter = new CommentdetailsAdapter(new ArrayList<CommentDetailsInfo.ResultBean.CommentsListBean>());
        mRecyCommentdetails.setAdapter(mAdapter);
        mTvCommentdetailsReply.setOnClickListener(this);
        mPopup = new CommentPopup(this);
        mPresenter = new CommentDZPresenter(new CommentDetailView(), this);
        mPresenter.CommentdetailsPresenter(mCommentsId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_commentdetails_reply) {
            showReply(mCommentsId);
        }
    }

    private void showReply(int commentsId) {
        // Blocks id 0 and blocks a second popup while one is showing, such as on a double tap.
        if (commentsId == 0 || mPopup.isShowing()) {
            return;
        }
        // The popup is anchored to the reply button whichever source asked for it.
        mPopup.showpostreply(mTvCommentdetailsReply, commentsId, 1);
    }

    /** 点击回复列表里的"回复" */
    @Subscribe
    public void onEventMainThread(Postcommentdetailsreplybus event) {
        // The event's getIsfavorite() value is used as the id to reply to, so a row can target a
        // comment other than mCommentsId.
        showReply(event.getIsfavorite());
    }

    /** 回复成功后刷新 */
    @Subscribe
    public void onEventMainThread(CommentPostbus event) {
        // Reloads the whole detail, which resets the list and rebuilds the avatars.
        mPresenter.CommentdetailsPresenter(mCommentsId);
    }

    private void showThumbUpList(List<CommentDetailsInfo.ResultBean.ThumbUpListBean> thumbUpList) {
        // Cleared first so a reload does not append a second set of avatars.
        mLinCommentdetailsThumb.removeAllViews();
        int count = thumbUpList == null ? 0 : thumbUpList.size();
        mTvCommentdetailsThumbNum.setText(count + "人觉得很赞");
        if (count == 0) {
            mLinCommentdetailsThumb.setVisibility(View.GONE);
            return;
        }
        mLinCommentdetailsThumb.setVisibility(View.VISIBLE);
        // 30dp converted to pixels and truncated by the cast, for example 60 at density 2.0. The
        // gap after each avatar is a fifth of that, 12 pixels in that case.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        int margin = size / 5;
        for (CommentDetailsInfo.ResultBean.ThumbUpListBean thumbUp : thumbUpList) {
            SimpleDraweeView face = new SimpleDraweeView(this);
            face.getHierarchy().setRoundingParams(RoundingParams.asCircle());
            // An entry with no face URL still adds a blank round view, so the avatar count matches
            // the number shown.
            if (!TextUtils.isEmpty(thumbUp.getFace())) {
                face.setImageURI(Uri.parse(thumbUp.getFace()));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            mLinCommentdetailsThumb.addView(face, params);
        }
    }

    class CommentDetailView extends CommentDZcollectView {
        @Override
        public void onSucceed(CommentDetailsInfo info) {
            CommentDetailsInfo.ResultBean result = info.getResult();
            // A null result is shown as a missing comment: empty list, empty view, and the like
            // row hidden.
            if (result == null) {
                mAdapter.setNewData(new ArrayList<CommentDetailsInfo.ResultBean.CommentsListBean>());
                mAdapter.setEmptyView(getEmptyView(mRecyCommentdetails, "评论不存在"));
                showThumbUpList(null);
                return;
            }
            List<CommentDetailsInfo.ResultBean.CommentsListBean> comments = result.getCommentsList();
            // A null list is replaced with a new empty one, so the adapter never receives null.
            mAdapter.setNewData(comments == null ? new ArrayList<CommentDetailsInfo.ResultBean.CommentsListBean>() : comments);
            if (comments == null || comments.isEmpty()) {
                mAdapter.setEmptyView(getEmptyView(mRecyCommentdetails, "评论不存在"));
            }
            showThumbUpList(result.getThumbUpList());
        }

        @Override
        public void onError(String errorInfo) {
            // On failure the list and likes keep their previous content.
            showToast(errorInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the reply popup, if it is open, before the base class tears the activity down.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        super.onDestroy();
    }
}
