/*
 * Binds each reply row of a comment-details list. It fills in the name, time, content, thumbs-up
 * count and avatar, and shows the liked or not-liked icon. Tapping reply posts a
 * Postcommentdetailsreplybus event with the row's comments_id on the default EventBus. Tapping the
 * thumb sends a thumbs-up request, and the server's returned `is_thumb_up` decides whether the
 * icon, the shown count and the bound bean move up or down by one.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.event.Postcommentdetailsreplybus;
import com.hzy.baoxin.info.CommentDetailsInfo;
import com.hzy.baoxin.info.ThumbUpcommentInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CommentdetailsAdapter extends BaseQuickAdapter<CommentDetailsInfo.ResultBean.CommentsListBean> {
    public CommentdetailsAdapter(List<CommentDetailsInfo.ResultBean.CommentsListBean>data) {
        super(R.layout.item_commentdetails,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentDetailsInfo.ResultBean.CommentsListBean commentsListBean) {
        TextView tv_allcomment1 = (TextView) baseViewHolder.getView(R.id.tv_allcomment1);
        TextView tv_rechange = (TextView) baseViewHolder.getView(R.id.tv_rechange);
        TextView tv_commentdetailsdznum= (TextView) baseViewHolder.getView(R.id.tv_commentdetailsdznum);
        ImageView iv_commentdetails_thumb_up = (ImageView) baseViewHolder.getView(R.id.iv_commentdetails_thumb_up);
        SimpleDraweeView simp_commentdetails_face = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_commentdetails_face);
        // Only the row at adapter position 1 shows the "all comments" label. Every other row hides
        // it explicitly, because recycled holders keep whatever visibility they had before.
        if(baseViewHolder.getPosition()==1){
            tv_allcomment1.setVisibility(View.VISIBLE);
        }else{
            tv_allcomment1.setVisibility(View.GONE);
        }
        // An `is_thumb_up` of 0 shows the not-liked icon, and any other value shows the liked
        // icon.
        if(commentsListBean.getIs_thumb_up()==0) {
            iv_commentdetails_thumb_up.setBackgroundResource(R.mipmap.nodz);
        }else{
            iv_commentdetails_thumb_up.setBackgroundResource(R.mipmap.dz);
        }
        baseViewHolder.setText(R.id.tv_commentdetails_uname,commentsListBean.getUname())
                .setText(R.id.tv_commentdetails_create_time,commentsListBean.getCreate_time())
                .setText(R.id.tv_commentdetails_content,commentsListBean.getContent())
                .setText(R.id.tv_commentdetailsdznum,""+commentsListBean.getThumb_up_num());
        // Both listeners are replaced on each bind, so a recycled row always acts on the bean
        // bound to it now.
        tv_rechange.setOnClickListener(new CommentdetailsAdapter.OnRecyclickitem( commentsListBean));
        // The count passed in is the bean's count at bind time, and the listener keeps its own
        // copy from then on.
        iv_commentdetails_thumb_up.setOnClickListener(new CommentdetailsAdapter.IvthumbListener(iv_commentdetails_thumb_up,commentsListBean,tv_commentdetailsdznum,commentsListBean.getThumb_up_num()));
        simp_commentdetails_face.setImageURI(Uri.parse(commentsListBean.getFace()));
    }


    /**
     * Holds the bean of one row and, on click, posts an event carrying its comments_id for
     * whichever EventBus subscriber handles replies.
     */
    class OnRecyclickitem implements View.OnClickListener {

        private CommentDetailsInfo.ResultBean.CommentsListBean commentsListBean;

        public OnRecyclickitem(CommentDetailsInfo.ResultBean.CommentsListBean commentsListBean) {
            this.commentsListBean = commentsListBean;
        }

        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new Postcommentdetailsreplybus(commentsListBean.getComments_id()));
        }
    }
    /**
     * Holds the row's icon, count text and bean, so the async response can update that row
     * directly.
     */
    class IvthumbListener implements View.OnClickListener{
        ImageView iv_commentdetails_thumb_up;
        CommentDetailsInfo.ResultBean.CommentsListBean commentsListBean;
        TextView tv_commentdetailsdznum;
        /**
         * Starts at the bound count and changes by one on each successful response.
         */
        int num;
        public IvthumbListener(ImageView iv_commentdetails_thumb_up, CommentDetailsInfo.ResultBean.CommentsListBean commentsListBean, TextView tv_commentdetailsdznum, int num) {
            this.iv_commentdetails_thumb_up=iv_commentdetails_thumb_up;
            this.commentsListBean=commentsListBean;
            this.tv_commentdetailsdznum=tv_commentdetailsdznum;
            this.num=num;
        }

        @Override
        public void onClick(View view) {
            String url= "http://www.api.example/api/shequ/thumbUp-comment.do";
            OkHttpUtils.get(url)
                    .params("comments_id", commentsListBean.getComments_id())
                    .execute(new JsonCallback<ThumbUpcommentInfo>(ThumbUpcommentInfo.class) {
                        @Override
                        public void onSuccess(ThumbUpcommentInfo thumbUpcommentInfo, Call call, Response response) {

                            // The result from the server sets the direction. For example, with num
                            // at 5, a result of 1 shows the liked icon and sets the count to 6 in
                            // the bean and the text; a later result of 0 brings it back to 5.
                            if(thumbUpcommentInfo.getResult().getIs_thumb_up()==1){
                                iv_commentdetails_thumb_up.setBackgroundResource(R.mipmap.dz);
                                num++;
                                // Writing back into the bean keeps the row correct when convert
                                // rebinds it after scrolling.
                                commentsListBean.setIs_thumb_up(1);
                                commentsListBean.setThumb_up_num(num);
                                // The empty-string concatenation makes a String, since
                                // TextView.setText(int) would treat the number as a resource id.
                                tv_commentdetailsdznum.setText(""+num);
                            }else{
                                iv_commentdetails_thumb_up.setBackgroundResource(R.mipmap.nodz);
                                num--;
                                commentsListBean.setIs_thumb_up(0);
                                commentsListBean.setThumb_up_num(num);
                                tv_commentdetailsdznum.setText(""+num);
                            }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only the default handling runs, so the icon, count and bean
                        // stay as they were.
                        super.onError(call, response, e);
                    }

            });
        }
    }

}
