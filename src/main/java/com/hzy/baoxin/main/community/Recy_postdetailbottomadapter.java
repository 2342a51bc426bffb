/*
 * Binds each comment on a post's detail page to an item_postdetailbottom row: author, time, text,
 * avatar, thumb-up count and icon, and, when replies exist, a preview of the first reply with the
 * total count. The adapter-wide iop1 flag, set through setOnShareClickListener, decides whether
 * each row's tv_postdetail_view is visible. Taps on the two reply-count texts go to the base
 * adapter's child-click handling for the host to handle. The thumb-up area gets a fresh
 * LinthumbListener on each bind, which sends a GET request and, on success, updates both the row's
 * views and the bean so a later rebind shows the new state.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.PostdetailsCommentInfo;
import com.hzy.baoxin.info.ThumbUpcommentInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Recy_postdetailbottomadapter extends BaseQuickAdapter<PostdetailsCommentInfo.ResultBean.CommentsListBean>{
       /**
        * Visibility switch for tv_postdetail_view in every row: 0, the default, shows it and any
        * other value hides it; only setOnShareClickListener changes it.
        */
       private int iop1;
    /**
     * Holds the view from the most recently bound row only, because convert overwrites it on every
     * bind.
     */
    private View tv_postdetail_view;
    public Recy_postdetailbottomadapter(List<PostdetailsCommentInfo.ResultBean.CommentsListBean> data) {
        super(R.layout.item_postdetailbottom, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,PostdetailsCommentInfo.ResultBean.CommentsListBean commListBean) {
        tv_postdetail_view = baseViewHolder.getView(R.id.tv_postdetail_view);
        int position = baseViewHolder.getPosition();
        if (position ==0) {
            tv_postdetail_view.setVisibility(View.VISIBLE);
        }
        // Both branches set visibility because rows are recycled; a row hidden for one comment
        // would otherwise stay hidden when it is bound to another.
        if(iop1==0){
            tv_postdetail_view.setVisibility(View.VISIBLE);
        }
        else {
            tv_postdetail_view.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_postdetail_comment_uname,commListBean.getUname())
                .setText(R.id.tv_postdetail_comment_create_time,commListBean.getCreate_time())
                .setText(R.id.tv_postdetail_comment_content,commListBean.getContent());
        //楼中楼
        LinearLayout lin_postdetails_comment = (LinearLayout) baseViewHolder.getView(R.id.lin_postdetails_comment);
        TextView tv_rechange_name = (TextView) baseViewHolder.getView(R.id.tv_rechange_name);
        //点赞数量
        TextView tv_postdetails_dznum = (TextView) baseViewHolder.getView(R.id.tv_postdetails_dznum);
        tv_postdetails_dznum.setText(commListBean.getThumb_up_num()+"");
        //回复内容
        TextView tv_rechange_conent = (TextView) baseViewHolder.getView(R.id.tv_rechange_conent);
        //所有回复条数
        TextView tv_allcomment=(TextView) baseViewHolder.getView(R.id.tv_allcomment);
        TextView  view=(TextView) baseViewHolder.getView(R.id.tv_allcomment2);
        //点赞
        LinearLayout lin_postdetails_commentdz = (LinearLayout) baseViewHolder.getView(R.id.lin_postdetails_commentdz);
        //点赞图标
        ImageView iv_postderails_is_thumb_up = (ImageView) baseViewHolder.getView(R.id.iv_postderails_is_thumb_up);
        SimpleDraweeView simp_postdetail_comment_face = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_postdetail_comment_face);
        simp_postdetail_comment_face.setImageURI(Uri.parse(commListBean.getFace()));
        // Registering these ids with BaseQuickAdapter's child-click handling lets the host's
        // item-child click listener receive taps on either reply-count text.
        baseViewHolder.addOnClickListener(R.id.tv_allcomment);
        baseViewHolder.addOnClickListener(R.id.tv_allcomment2);
        // A new listener is built on each bind so that it captures this row's views, comment id
        // and current count; the bean is assigned separately because the constructor does not take
        // it.
        LinthumbListener thumbListener = new LinthumbListener(iv_postderails_is_thumb_up,tv_postdetails_dznum,commListBean.getComments_id(),commListBean.getThumb_up_num());
        thumbListener.bean = commListBean;
        lin_postdetails_commentdz.setOnClickListener(thumbListener);
        //判断是否点赞
        if (commListBean.getIs_thumb_up()==0) {
            iv_postderails_is_thumb_up.setBackgroundResource(R.mipmap.nodz);
        } else {
            iv_postderails_is_thumb_up.setBackgroundResource(R.mipmap.dz);
        }
        //判断是否有回复
        if (commListBean.getReply_num()!=0){
            lin_postdetails_comment.setVisibility(View.VISIBLE);
            tv_rechange_name.setText(commListBean.getChildren().get(0).getUname());
            tv_rechange_conent.setText(commListBean.getChildren().get(0).getContent());
            tv_allcomment.setText("查看全部"+commListBean.getReply_num()+"条回复");
        } else {
            // Hiding the block keeps a recycled row that previewed replies from showing them under
            // a comment that has none.
            lin_postdetails_comment.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the tv_postdetail_view visibility flag, then calls notifyDataSetChanged so every row
     * is rebound and convert applies the new value.
     */
    public void setOnShareClickListener(int iop) {
        this.iop1=iop;
        notifyDataSetChanged();

    }
    /**
     * Click handler for one row's thumb-up area: it sends the comment id to the server and mirrors
     * the state the server returns.
     */
    class LinthumbListener implements View.OnClickListener {
        private ImageView iv_postderails_is_thumb_up;
        private int comments_id;
        private TextView tv_postdetails_dznum;
        /**
         * Count as it was at bind time; each successful reply moves it by one and writes it back
         * to both the bean and the text view.
         */
        private int num;
        private PostdetailsCommentInfo.ResultBean.CommentsListBean bean;
        public LinthumbListener(ImageView iv_postderails_is_thumb_up, TextView tv_postdetails_dznum, int comments_id,int num) {
            this.iv_postderails_is_thumb_up = iv_postderails_is_thumb_up;
            this.comments_id = comments_id;
            this.tv_postdetails_dznum = tv_postdetails_dznum;
            this.num=num;
        }

        @Override
        public void onClick(View v) {
            // Only comments_id is sent, so the server's reply, not the icon currently shown,
            // decides which way the state goes.
            GetRequest T = (GetRequest) OkHttpUtils.get("http://www.api.example/api/shequ/thumbUp-comment.do")
                    .params("comments_id",comments_id);
            T.execute(new JsonCallback<ThumbUpcommentInfo>(ThumbUpcommentInfo.class) {
                @Override
                public void onSuccess(ThumbUpcommentInfo thumbUpcommentInfo, Call call, Response response) {
                    // A result of 1 means the comment is now thumbed up, and the count rises, for
                    // example from 7 to 8; any other value lowers it, for example from 8 to 7.
                    // Updating the bean as well as the views keeps the change after the row is
                    // rebound on scrolling.
                    if (thumbUpcommentInfo.getResult().getIs_thumb_up()==1){
                        //点赞
                        iv_postderails_is_thumb_up.setBackgroundResource(R.mipmap.dz);
                        num++;
                        bean.setIs_thumb_up(1);
                        bean.setThumb_up_num(num);
                        tv_postdetails_dznum.setText(num+"");
                    }else {
                        //取消点赞
                        num--;
                        bean.setIs_thumb_up(0);
                        bean.setThumb_up_num(num);
                        iv_postderails_is_thumb_up.setBackgroundResource(R.mipmap.nodz);
                        tv_postdetails_dznum.setText(num+"");
                    }
                }

                // Only JsonCallback's own error handling runs, so the views, the bean and num are
                // left unchanged.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }
}
