/*
 * Shows the top part of a post detail page: a header with author, title, HTML content, tags,
 * reward avatars, images and a thumb-up control, above a list of recommended posts and a footer.
 * init builds the list and header first, then reads post_id from the hosting PostDetailActivity
 * and asks ClubhomePresenter for the details. Results come back through the inner
 * PostDetailTopView, which fills the header views and the three adapters. A thumb-up click sends a
 * request whose reply moves the local count by one, and the reward button opens PlaytourActivity
 * unless the viewer wrote the post.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.event.IsCollenctbus;
import com.hzy.baoxin.info.PostdetailsInfo;
import com.hzy.baoxin.info.ThumbUpcommentInfo;
import com.hzy.baoxin.view.CustWebView;
import com.hzy.stateLayout.StateLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostdetailTopFragemt extends BaseFragment implements StateLayout.OnErrorClickListener {
    @BindView(R.id.recy_postdetailtop)
    RecyclerView mRecyPostdetailtop;
    private Postdetailtopadapter mPostdetailtopadapter;
    private ClubhomePresenter clubhomePresenter;
    /**
     * Set in init from the host activity and later sent with thumb-up requests and to
     * PlaytourActivity, so init must run before any click is handled.
     */
    private int post_id;
    private RecyclerView recy_postdetails;            //打赏的recy
    private Recy_postdetails_Adapter recy_postdetails_adapter;
    private View mHaedView;
    private TextView tv_postdetails_uname;                         //头像的名字
    private TextView tv_postdetails_create_time;                   //发表时间
    private LinearLayout mLin_postdetails_top_play_tour;           //打赏的LinearLayout
    private TextView mTv_postdetails_top_play_tour_num;            //有多人打赏了
    private TextView tv_postdetails_create_title;                  //贴子标题
    private CustWebView mWeb_postdetails_content;                    //话题内容
    private View mFooterView;
    private GridLayoutManager mGridLayoutManager;
    private SimpleDraweeView tv_postdetails_head;
    private TextView tv_postdetailstop_read_num;
    private TextView tv_postdateilstop_thumb_up_num;
    private ImageView iv_postdateilstop_is_thumb_up;
    private Button btn_postdetails_top_play_tour;
    private TagFlowLayout tag_detailsbel;
    private LinearLayout lin_postdateilstop_is_thumb_up;
    private RecyclerView recy_postdetails_url;
    private RecydetailsUrlAdapter recydetailsUrlAdapter;
    private SimpleDraweeView simp_postdetails_url;
    /**
     * Local thumb-up count, seeded from the details reply and then moved by one on each thumb-up
     * reply, so the label updates without refetching. Example: the server reports 5, a reply with
     * is_thumb_up 1 makes it 6, and a following reply with 0 brings it back to 5.
     */
    private int thunmb_up_num;
    private List<PostdetailsInfo.ResultBean.RecomListBean> recomList = new ArrayList<>();
    private List<PostdetailsInfo.ResultBean.RewardListBean> rewardList = new ArrayList<>();
    /**
     * Both ids are copied from the details reply. Until it arrives both are 0 and compare equal,
     * so the reward button shows the own-post toast.
     */
    private int current_member_id;
    private int post_member_id;
    /**
     * Tag names filled by initabel in the same order as the tag list, so one position indexes both
     * lists.
     */
    private List<String> mList = new ArrayList<>();
    private String mFace;
    private String mName;
    private List<PostdetailsInfo.ResultBean.ImageListBean> imageList = new ArrayList<>();
    /**
     * Placed in front of the post HTML so images shrink to the WebView width and tables fill it,
     * which keeps wide content from spilling sideways.
     */
    private String css="<head><style>img{max-width:100%!important;height:auto!important;}table{width:100%!important;}</style></head>";
    @Override
    public int setLayout() {
        return R.layout.fr_postdetailtop;
    }

    @Override
    public void init() {
        // The header views must exist before the request is sent, because the reply handler writes
        // into them.
        initrecy();
        PostDetailTopView postDetailTopView=new PostDetailTopView();
        clubhomePresenter=new ClubhomePresenter(postDetailTopView,getActivity());
        // The fragment depends on being hosted by a PostDetailActivity; under any other activity
        // this cast throws.
        post_id = ((PostDetailActivity) getActivity()).post_id;
        clubhomePresenter.PostdetailsPresenter(post_id);
    }

    private void initrecy() {
        mRecyPostdetailtop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPostdetailtopadapter=new Postdetailtopadapter(recomList);
        mRecyPostdetailtop.setAdapter(mPostdetailtopadapter);
        // The header and footer are added after setAdapter, and the adapter places them around the
        // recommended-post rows.
        mPostdetailtopadapter.addHeaderView(addHeaderView());
        mPostdetailtopadapter.addFooterView(addFooterView());
        mRecyPostdetailtop.addOnItemTouchListener(new mRecyhotlistener());
    }
    private View addHeaderView() {
        mHaedView = View.inflate(mActivity, R.layout.head_postdetailtop, null);
        tag_detailsbel = (TagFlowLayout) mHaedView.findViewById(R.id.tag_detailsbel);

        //打赏的头像的recy
        recy_postdetails = (RecyclerView) mHaedView.findViewById(R.id.recy_postdetails);
        recy_postdetails_url = (RecyclerView) mHaedView.findViewById(R.id.recy_postdetails_url);
        // Starts with one column. The details reply resets the span count to the number of
        // rewarders, capped at 8.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recy_postdetails.setLayoutManager(mGridLayoutManager);
        recy_postdetails_adapter = new Recy_postdetails_Adapter(rewardList);
        recy_postdetails.setAdapter(recy_postdetails_adapter);

        //设置头部的头像
        tv_postdetails_head = (SimpleDraweeView) mHaedView.findViewById(R.id.simple_postdetails_head);
        tv_postdetails_uname = (TextView) mHaedView.findViewById(R.id.tv_postdetails_uname);
        tv_postdetails_create_time = (TextView) mHaedView.findViewById(R.id.tv_postdetails_create_time);

        //打赏
        mLin_postdetails_top_play_tour = (LinearLayout) mHaedView.findViewById(R.id.lin_postdetails_top_play_tour);
        tv_postdetails_create_title = (TextView) mHaedView.findViewById(R.id.tv_postdetails_create_title);
        mTv_postdetails_top_play_tour_num = (TextView) mHaedView.findViewById(R.id.tv_postdetails_top_play_tour_num);
        mWeb_postdetails_content = (CustWebView) mHaedView.findViewById(R.id.web_postdetails_content);
        mWeb_postdetails_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Allows the parent to keep intercepting touches that start on the post content,
                // so a vertical drag over the WebView can still scroll the list. Returning false
                // leaves the WebView's own handling in place.
                mWeb_postdetails_content.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        tv_postdetailstop_read_num = (TextView) mHaedView.findViewById(R.id.tv_postdetailstop_read_num);
        tv_postdateilstop_thumb_up_num = (TextView) mHaedView.findViewById(R.id.tv_postdateilstop_thumb_up_num);
        iv_postdateilstop_is_thumb_up = (ImageView) mHaedView.findViewById(R.id.iv_postdateilstop_is_thumb_up);
        btn_postdetails_top_play_tour = (Button) mHaedView.findViewById(R.id.btn_postdetails_top_play_tour);
        lin_postdateilstop_is_thumb_up = (LinearLayout) mHaedView.findViewById(R.id.lin_postdateilstop_is_thumb_up);
        simp_postdetails_url = (SimpleDraweeView) mHaedView.findViewById(R.id.simp_postdetails_url);
        //帖子图片列表
        recy_postdetails_url.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recydetailsUrlAdapter = new RecydetailsUrlAdapter(imageList);
        recy_postdetails_url.setAdapter(recydetailsUrlAdapter);

        lin_postdateilstop_is_thumb_up.setOnClickListener(new IvisthumbupClik(tv_postdateilstop_thumb_up_num));
        btn_postdetails_top_play_tour.setOnClickListener(new BtnplaytourClik());
        return mHaedView;
    }

    private View addFooterView() {
        mFooterView = View.inflate(mActivity, R.layout.footer_postdetail, null);
        return mFooterView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void againLoadingData() {

    }

    //给标签赋值
    public void initabel(final List<PostdetailsInfo.ResultBean.TagListBean> tagListBeen) {
        // Names are copied in list order, so getView can use the same position to read the colour
        // from tagListBeen.
        for (int i=0;i<tagListBeen.size();i++){
            mList.add(tagListBeen.get(i).getName());
        }
        tag_detailsbel.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                int i = (int) (Math.random() * 10);
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_addlabel,
                        tag_detailsbel, false);
                tv.setText(s);
                //创建一个shape对象
                GradientDrawable dra= new GradientDrawable();
                // Colour strings come from the server and go through Color.parseColor, which
                // throws IllegalArgumentException on anything it cannot parse, such as a string
                // without a leading #.
                dra.setColor(Color.parseColor(tagListBeen.get(position).getColor()));
                // The radius is in pixels, not dp.
                dra.setCornerRadius(6);
                tv.setBackgroundDrawable(dra);
                return tv;
            }
        });
    }

    //点赞的点击事件
    class IvisthumbupClik implements View.OnClickListener{
        TextView tv_postdateilstop_thumb_up_num;
        public IvisthumbupClik(TextView tv){

        }
        @Override
        public void onClick(View view) {
            // This only sends the request. The icon, colour and count change when the reply
            // reaches onSucceethumbUp, so each tap sends its own request.
            clubhomePresenter.ThumbUPresenter(post_id);
        }
    }
    //头部打赏的点击事件
    class BtnplaytourClik implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Matching ids mean the viewer wrote the post, so rewarding is refused with a toast
            // instead of opening the reward screen.
            if(current_member_id==post_member_id){
                showToast("自己的帖子不能打赏");
            }else {
                // Passes the post id plus the author face and name that were captured from the
                // details reply.
                Intent intent=new Intent(getActivity(),PlaytourActivity.class);
                intent.putExtra("post_id",post_id);
                intent.putExtra("mFace",mFace);
                intent.putExtra("name",mName);
                startActivity(intent);
            }

        }
    }
    class mRecyhotlistener extends OnItemClickListener{


        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Starts another PostDetailActivity for the tapped recommended post, on top of the
            // current one.
            Intent intent=new Intent(getActivity(),PostDetailActivity.class);
            intent.putExtra("post_id",mPostdetailtopadapter.getData().get(position).getPost_id());
            startActivity(intent);
        }
    }
    class PostDetailTopView extends PostView{
        @Override
        public void onSucceePostdetails(PostdetailsInfo postdetailsInfo) {
            // A reply without a result changes nothing on screen.
            if (postdetailsInfo.getResult()!=null){
                thunmb_up_num = postdetailsInfo.getResult().getThumb_up_num();
                mRecyPostdetailtop.setVisibility(View.VISIBLE);
                int is_favorite = postdetailsInfo.getResult().getIs_favorite();
                mPostdetailtopadapter.setNewData(postdetailsInfo.getResult().getRecomList());
                initabel(postdetailsInfo.getResult().getTagList());
                // An empty reward list keeps the previous span count, because GridLayoutManager
                // rejects a span count of 0.
                int size = postdetailsInfo.getResult().getRewardList().size();
                if (size!=0){
                    // One column per rewarder, at most 8. For example, 3 rewarders give 3 columns,
                    // while 12 give 8 columns and wrap to a second row.
                    mGridLayoutManager.setSpanCount(size>=8?8:size);
                }
                recy_postdetails_adapter.setNewData(postdetailsInfo.getResult().getRewardList());
                // When is_admin is 1, the reward button and reward count are hidden. Any other
                // value leaves their visibility unchanged.
                if (postdetailsInfo.getResult().getIs_admin() == 1) {
                    btn_postdetails_top_play_tour.setVisibility(View.GONE);
                    mTv_postdetails_top_play_tour_num.setVisibility(View.GONE);
                }
                tv_postdetails_head.setImageURI(Uri.parse(postdetailsInfo.getResult().getFace()));
                tv_postdetails_uname.setText(postdetailsInfo.getResult().getUname());
                tv_postdetails_create_time.setText(postdetailsInfo.getResult().getCreate_time());
                tv_postdetails_create_title.setText(postdetailsInfo.getResult().getTitle());
                mTv_postdetails_top_play_tour_num.setText(postdetailsInfo.getResult().getReward_num() + "人打赏");
                // The css head is simply joined in front of the content string, and the data is
                // loaded with no base URL.
                mWeb_postdetails_content.loadDataWithBaseURL(null, css+postdetailsInfo.getResult().getContent(), "text/html", "UTF-8", null);
                tv_postdetailstop_read_num.setText(postdetailsInfo.getResult().getRead_num() + "人已阅读");
                tv_postdateilstop_thumb_up_num.setText(postdetailsInfo.getResult().getThumb_up_num() + "人点赞");
                mFace = postdetailsInfo.getResult().getFace();
                mName = postdetailsInfo.getResult().getUname();
                current_member_id = postdetailsInfo.getResult().getCurrent_member_id();
                post_member_id = postdetailsInfo.getResult().getPost_member_id();
                // Only the first advert image is shown. An empty advert list leaves the banner
                // image unset.
                if (postdetailsInfo.getResult().getAdvList().size()!=0){
                    simp_postdetails_url.setImageURI(Uri.parse(postdetailsInfo.getResult().getAdvList().get(0).getImage()));
                }
                // Hands the favorite flag to any EventBus subscriber of IsCollenctbus, since this
                // fragment does not show it itself.
                EventBus.getDefault().post(new IsCollenctbus(postdetailsInfo.getResult().getIs_favorite()));
                recydetailsUrlAdapter.setNewData(postdetailsInfo.getResult().getImageList());
                // A value of 0 selects the nodz icon and post_bg_conten_color, and any other value
                // selects dz and actionsheet_red.
                if (postdetailsInfo.getResult().getIs_thumb_up() == 0) {
                    iv_postdateilstop_is_thumb_up.setBackgroundResource(R.mipmap.nodz);
                    tv_postdateilstop_thumb_up_num.setTextColor(getResources().getColor(R.color.post_bg_conten_color));
                } else {
                    iv_postdateilstop_is_thumb_up.setBackgroundResource(R.mipmap.dz);
                    tv_postdateilstop_thumb_up_num.setTextColor(getResources().getColor(R.color.actionsheet_red));
                }

            }
        }

        @Override
        public void onErrorPostdetails(String errorInfo) {

        }
        @Override
        public void onSucceethumbUp(ThumbUpcommentInfo thumbUpcommentInfo) {
            showToast(thumbUpcommentInfo.getMsg());
            // The reply carries the new state, and the count moves toward it by one: 0 decrements,
            // anything else increments. This relies on each reply toggling the state, because the
            // count is not read again from the server.
            if (thumbUpcommentInfo.getResult().getIs_thumb_up() == 0) {
                iv_postdateilstop_is_thumb_up.setBackgroundResource(R.mipmap.nodz);
                thunmb_up_num--;
                tv_postdateilstop_thumb_up_num.setTextColor(getResources().getColor(R.color.post_bg_conten_color));
                tv_postdateilstop_thumb_up_num.setText(thunmb_up_num+"人点赞");
            } else {
                thunmb_up_num++;
                tv_postdateilstop_thumb_up_num.setTextColor(getResources().getColor(R.color.actionsheet_red));
                iv_postdateilstop_is_thumb_up.setBackgroundResource(R.mipmap.dz);
                tv_postdateilstop_thumb_up_num.setText(thunmb_up_num+"人点赞");
            }
        }

        @Override
        public void onErrorthumbUp(String errorInfo) {

        }
    }
}
