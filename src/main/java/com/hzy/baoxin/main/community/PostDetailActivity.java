/*
 * Shows one community post as a two-page vertical pager: page 0 is PostdetailTopFragemt and page 1
 * is the comment list in PostDetailBottomFrament. init first reads post_id, title and image from
 * the launching Intent, and only then builds the pager, because the comment fragment reads post_id
 * from this activity. Each page change sets the toolbar title and posts a PostDetailbottombus
 * carrying the page index over EventBus. The collect icon is switched either by the presenter's
 * favorite callback in PostdetailsView or by an IsCollenctbus event. The share button builds its
 * link from the same post_id.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.IsCollenctbus;
import com.hzy.baoxin.event.PostDetailbottombus;
import com.hzy.baoxin.info.FavoriteInfo;
import com.hzy.baoxin.util.CommentPopup;
import com.hzy.baoxin.util.MyFragmentPagerAdapter;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.baoxin.util.VerticalViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 帖子详情
 */
public class PostDetailActivity extends BaseActivity {
    @BindView(R.id.iv_postdetails_Comment)
    ImageView ivPostdetailsComment;
    @BindView(R.id.tv_newsDetail_comment)
    TextView tvNewsDetailComment;
    @BindView(R.id.iv_postdetails_collect)
    ImageView ivPostdetailsCollect;
    @BindView(R.id.iv_postdetails_fx)
    ImageView ivPostdetailsFx;
    @BindView(R.id.vertocal_postdetail)
    VerticalViewPager vertocalPostdetail;
    /**
     * Public so PostDetailBottomFrament can read it through getActivity(); it is 0 when the Intent
     * carries no "post_id" extra.
     */
    public int post_id;
    private String title;
    private String image;

    /**
     * Order matters: index 0 is the post and index 1 the comments, which onPageSelected and the
     * comment icon's setCurrentItem(1) rely on.
     */
    private ArrayList<Fragment> FragmentList = new ArrayList<>();//ViewPager绑定的数据源

    private ClubhomePresenter clubhomePresenter;
    private CommentPopup mPopup;

    @Override
    public int setLayout() {
        return R.layout.ac_postdetail;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    setToolbar(getString(R.string.postdetail));
    }

    private void initList() {
        // Resets the "key" preference to "0" on every setup; only an IsCollenctbus event with a
        // non-zero value sets it to "1".
        SPUtil.put(this , "key" ,"0");

        Intent intent = getIntent() ;
        post_id = intent.getIntExtra("post_id" , 0);
        title = intent.getStringExtra("title");
        image = intent.getStringExtra("image");

        FragmentList.add(new PostdetailTopFragemt());
        FragmentList.add(new PostDetailBottomFrament());
        PostdetailsView postdetailsView = new PostdetailsView();

        // Presenter results for this screen arrive in PostdetailsView, which updates the collect
        // icon.
        clubhomePresenter = new ClubhomePresenter(postdetailsView,this);
    }

    @Override
    public void init() {
        // initList must run first: initVertocal hands FragmentList to the adapter, and the
        // fragments need post_id already set.
        initList();  //初始化数据源
        initVertocal();
    }

    /**
     * 初始化ViewPager
     */
    private void initVertocal() {
        vertocalPostdetail.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentList));
        vertocalPostdetail.setCurrentItem(0);
        vertocalPostdetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) { //监听ViewPager的切换
                // Any position other than 0 counts as the comment page; the event carries 0 or 1
                // so the comment fragment can pass the state to its adapter.
                if (position == 0) {
                    setToolbar("帖子详情");
                    EventBus.getDefault().post(new PostDetailbottombus(0));
                } else {
                    setToolbar("全部评价");
                    EventBus.getDefault().post(new PostDetailbottombus(1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    @OnClick({R.id.iv_postdetails_Comment, R.id.iv_postdetails_collect, R.id.iv_postdetails_fx,R.id.tv_newsDetail_comment})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_newsDetail_comment:
                showPop();
                break;
            case R.id.iv_postdetails_Comment://查看全部评论
                vertocalPostdetail.setCurrentItem(1);
                setToolbar("全部评价");
                break;
            case R.id.iv_postdetails_collect://收藏
                // The answer comes back in PostdetailsView.onSucceeFavorite.
                clubhomePresenter.FavoriteInfoPresenter(post_id);
                break;
            case R.id.iv_postdetails_fx://分享
                onShareClick();
                break;
        }
    }

    private void onShareClick() {
        // The share link is a fixed post page address with post_id as its query value, e.g.
        // post_id 42 gives "...post_id=42".
        final String head_ico = "http://share.example/shequ/post.html?post_id="+post_id;
        final String videoid = image;
        final String title_string = title;

        setShareInfo(head_ico, videoid, title_string);
        showSharePopupWind(this);
    }

    @Subscribe
    public void onEventMainThread( IsCollenctbus   event){
        int isfavorite = event.getIsfavorite();
        // A value of 0 shows the empty icon; any other value shows the filled icon and stores "1"
        // under "key".
        if (isfavorite==0){
            ivPostdetailsCollect.setImageResource(R.mipmap.notpostdetail_collect);
        }else {
            ivPostdetailsCollect.setImageResource(R.mipmap.postdetail_collect);
            SPUtil.put(this , "key" ,"1");
        }
    }

    class PostdetailsView extends PostView {

        @Override
        public void onSucceeFavorite(FavoriteInfo info) {
            showToast(info.getMsg());
            // Uses the same 0/non-zero rule as the event handler, but does not write the "key"
            // preference.
            if (info.getResult().getIs_favorite()==0){
                ivPostdetailsCollect.setImageResource(R.mipmap.notpostdetail_collect);
            }else {
                ivPostdetailsCollect.setImageResource(R.mipmap.postdetail_collect);
            }
        }

        @Override
        public void onErrorFavorite(String errorInfo) {


        }
    }

    private void showPop() {
        // A new popup is created on each tap, anchored to the pager and bound to this post_id.
        mPopup = new CommentPopup(this);
        mPopup.showPopZone(vertocalPostdetail,post_id);
    }

    @Override
    protected View getParentView() {
        // Inflates a separate, unbound copy of the same layout rather than returning the bound
        // views.
        return View.inflate(this, R.layout.ac_postdetail, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
