/*
 * Collects a post's title, content, category, labels and up to five images, then submits them
 * through ClubhomePresenter. init reads post_type, builds the presenter around the inner
 * Publispost callback and requests the tag and category lists. onSucceedrelease stores those lists
 * and, for post_type 1, builds the category picker. Picked images go from the multi-image selector
 * into CompressThread and come back one at a time as CompressImgEvent, which appends them to imgs.
 * Labels come back from AddlabelActivity as id and name lists. On a successful publish the
 * activity shows the server message, posts Publicshpostbus and finishes.
 */
package com.hzy.baoxin.main.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.CompressImgEvent;
import com.hzy.baoxin.event.Listeventbus;
import com.hzy.baoxin.event.Publicshpostbus;
import com.hzy.baoxin.info.PublishListInfo;
import com.hzy.baoxin.info.PublishpostInfo;
import com.hzy.baoxin.publishevaluate.PublishpostImgAdapter;
import com.hzy.baoxin.util.CompressThread;
import com.hzy.baoxin.util.ImageActivity;
import com.hzy.baoxin.view.GridView4ScrollView;
import com.liaoinstan.springview.utils.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//发布帖子
public class PublishpostActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompressThread.OnCompressImg {
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    /**
     * Paths of the compressed images, in display order. The same list is given to
     * PublishpostImgAdapter in init and to the presenter when publishing.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    @BindView(R.id.gv_evaluate_img)
    GridView4ScrollView mGvEvaluateImg;
    private PublishpostImgAdapter mAdapter;
    @BindView(R.id.iv_addlabel)
    LinearLayout mIvAddlabel;
    @BindView(R.id.flowlayout_publishpost)
    TagFlowLayout mFlowlayoutPublishpost;
    @BindView(R.id.edit_publishpost_title)
    EditText mEditPublishpostTitle;
    @BindView(R.id.edit_publishpost_content)
    EditText mEditPublishpostContent;
    @BindView(R.id.tag_publishpost_label)
    TagFlowLayout mTagPublishpostLabel;
    private ClubhomePresenter mClubhomePresenter;
    private Publispost mPublispost;
    private TagAdapter tagAdapter;
    /**
     * Filled by onSucceedrelease and then only appended to. It is passed to AddlabelActivity, and
     * initabel reads chip colours from it by position.
     */
    private List<PublishListInfo.ResultBean.TagListBean> mTagList = new ArrayList<>();
    private List<PublishListInfo.ResultBean.CatListBean> mCatList = new ArrayList<>();
    private CompressThread mCompressThread;
    /**
     * Label ids returned by AddlabelActivity. They stay null until that screen returns, and are
     * passed unchanged to PublishpostPresenter.
     */
    private ArrayList<Integer> mCaridlist;
    private ArrayList<String> mCaridnamelist;
    /**
     * Cap on attached images. The selector is asked for only the remainder; for example, with 2
     * images already attached it may return at most 3.
     */
    private int maxImgs = 5;
    /**
     * A value of 0 means no category is chosen. For post_type 1, publishing is refused while it is
     * 0.
     */
    private int cat_id = 0;
    /**
     * Copy of the category flow layout's current selection, rebuilt on every select callback.
     */
    private HashSet<Integer> mCheckedPosList = new HashSet<>();
    private int intpost;
    private int post_type;
    @BindView(R.id.tv_publish_classh)
    TextView mTvPublishClassh;

    @Override
    public int setLayout() {
        return R.layout.ac_publishpost;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.publish_post));
    }


    @Override
    public void init() {
        // Defaults to 0 when the extra is absent. Type 1 requires a category, type 2 hides the
        // category widgets, and every other type requires a title and content.
        post_type = getIntent().getIntExtra("post_type", 0);
        // Must run after post_type is read, because it hides the category views for type 2.
        inittoolbar();
        mCompressThread = new CompressThread(this);
        mPublispost = new Publispost();
        // The presenter reports back to Publispost, so both the list response and the publish
        // response reach the inner class below.
        mClubhomePresenter = new ClubhomePresenter(mPublispost, this);
        mGvEvaluateImg.setOnItemClickListener(this);
        mAdapter = new PublishpostImgAdapter(this, imgs);
        mGvEvaluateImg.setAdapter(mAdapter);
        // Tags and categories arrive later in Publispost.onSucceedrelease. Until then mTagList is
        // empty and the category picker has no adapter.
        mClubhomePresenter.ReleasePresenter(post_type);
    }
    /**
     * Builds one text chip per category and keeps cat_id in step with the chip the user selects.
     */
    private void initFlowlayout(final List<PublishListInfo.ResultBean.CatListBean> mCatList) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        tagAdapter = new TagAdapter(mCatList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_product_detail_attr_text, parent, false);
                String cat_name = mCatList.get(position).getCat_name();
                // Names shorter than 5 characters get a fixed width of (screen width − five 10dp
                // gaps) / 4, so four fit per row. For example, 1080px wide with 10dp = 30px gives
                // (1080 − 150) / 4 = 232px. Longer names keep their own width and get 10dp side
                // padding.
                if (cat_name.length()<5){
                    ViewGroup.LayoutParams params= tv.getLayoutParams();
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int px = DensityUtil.dip2px(PublishpostActivity.this.mContext,10);
                    int relayWidth = (width-px*5)/4;
                    params.width = relayWidth;
                    tv.setLayoutParams(params);
                }else {
                    int padding = DensityUtil.dip2px(PublishpostActivity.this.mContext,10);
                    tv.setPadding(padding,0,padding,0);
                }

                tv.setText(cat_name);
                return tv;
            }
        };
        mFlowlayoutPublishpost.setAdapter(tagAdapter);
        mFlowlayoutPublishpost.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The whole selection is replaced on each callback, so positions that were
                // deselected do not linger.
                if (mCheckedPosList.size() != 0) {
                    mCheckedPosList.clear();
                }
                mCheckedPosList.addAll(selectPosSet);
                if (mCheckedPosList.size() != 0) {
                    // The loop leaves intpost at the last position the set yields, and that
                    // position's cat_id becomes the chosen category.
                    for (Integer s : mCheckedPosList) {
                        intpost = s.intValue();
                    }
                    cat_id = mCatList.get(intpost).getCat_id();

                }else {
                    // Clearing the selection makes publishing a type-1 post fail again until a
                    // category is picked.
                    cat_id = 0;

                }
            }
        });
    }
    private void inittoolbar() {
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText("发布");
        // For type 2 the category picker is hidden, so cat_id stays 0 and is sent as "0".
        if (post_type==2){
            mFlowlayoutPublishpost.setVisibility(View.GONE);
            mTvPublishClassh.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.tv_toolbar_right_text, R.id.iv_addlabel})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_addlabel:
                Intent intent = new Intent(PublishpostActivity.this, AddlabelActivity.class);
                Bundle build = new Bundle();
                // The cast holds because the field is only ever the ArrayList created at its
                // declaration.
                build.putSerializable("tagList", (Serializable) mTagList);
                intent.putExtras(build);
                // The result comes back through onActivityResult with result code 33, not
                // RESULT_OK.
                startActivityForResult(intent, Contest.ADDLBEL);
                break;
            case R.id.tv_toolbar_right_text:
                String title = mEditPublishpostTitle.getText().toString();
                String content = mEditPublishpostContent.getText().toString();
                Map<String, String> map = new HashMap<>();
                // Type 1 checks only the category, so its title and content may be empty. Other
                // types check the title first, then the content. Each break leaves the switch
                // without sending anything.
                if (post_type==1){
                    if (cat_id ==0){
                        showToast("请选择分类");
                        break;
                    }
                }else {
                    if (TextUtils.isEmpty(title)) {
                        showToast("请输入标题");
                        break;
                    }
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入内容");
                        break;
                    }
                }
                // Every value is sent as a string. cat_id is sent as "0" when no category applies.
                map.put("post_type", "" + post_type);
                map.put("title", title);
                map.put("content", content);
                map.put("cat_id", "" + cat_id);
                mClubhomePresenter.PublishpostPresenter(mCaridlist, imgs, map);
                break;
            default:
                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompressImgEvent event) {
        // Only completed events add a path. The add cell stays enabled while fewer than maxImgs
        // are attached; adding the fifth image hides it.
        if (event.isComplete()) {
            imgs.add(event.getFilePath());
            mAdapter.notifyDataChange(imgs.size() < maxImgs);
        }
    }

    /**
     * With no threadMode given, EventBus runs this on the posting thread. It removes the entry the
     * event names and always re-enables the add cell.
     */
    @Subscribe
    public void onEventMainThread(Listeventbus position) {
        imgs.remove(position.getList());
        mAdapter.notifyDataChange(true);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The cell at index imgs.size() is the trailing add cell. It opens the selector only while
        // the adapter allows adding, and a tap on it while disabled does nothing.
        if (position == imgs.size() && mAdapter.addEnable) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxImgs - imgs.size());
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
            startActivityForResult(intent, Contest.REQUEST_IMAGE);
        }
        // Any image cell opens the full-screen viewer at that index with the whole list.
        if (position != imgs.size()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putStringArrayListExtra("image", imgs);
            intent.putExtra("position", position);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onCompressDone(boolean done, String path) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results count only on RESULT_OK, while the label screen signals success with code
        // 33.
        if (resultCode == RESULT_OK) {
            if (requestCode == Contest.REQUEST_IMAGE) {
                mCompressThread.setFilePath(data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                ArrayList<String> imgArray = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                mCompressThread.setFilePath(imgArray).startCompress();
            }
        } else if (requestCode == Contest.ADDLBEL && resultCode == 33) {
            mCaridlist = data.getIntegerArrayListExtra("caridlist");
            mCaridnamelist = data.getStringArrayListExtra("caridnamelist");
            initabel(mCaridnamelist);
        }
    }
    /**
     * Builds the label chips from the returned names. Each chip's colour comes from mTagList at
     * the chip's own position, not by matching the name. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void initabel(ArrayList<String> caridnamelist) {
        mTagPublishpostLabel.setAdapter(new TagAdapter<String>(caridnamelist) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                int i = (int) (Math.random() * 10);
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_addlabel, mTagPublishpostLabel, false);
                String colosr = mTagList.get(position).getColor();
                tv.setText(keyWord);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.parseColor(colosr));
                bg.setCornerRadius(6);
                tv.setBackgroundDrawable(bg);
                return tv;
            }
        });
    }


    //上传贴子结果处理
    class Publispost extends PostView {
        @Override
        public void onSucceedpublish(PublishpostInfo info) {

            // Other screens learn of the new post through Publicshpostbus before this one closes.
            showToast(info.getMsg());
            EventBus.getDefault().post(new Publicshpostbus());
            finish();
        }

        @Override
        public void onErrorublish(String errorInfo) {

        }

        @Override
        public void onSucceedrelease(PublishListInfo info) {

            // A null result is ignored. Because addAll appends, each response adds to whatever
            // earlier responses left in the lists.
            if (info.getResult() != null) {
                if (post_type==1){
                    mTagList.addAll(info.getResult().getTagList());
                    mCatList.addAll(info.getResult().getCatList());
                    initFlowlayout(mCatList);
                }else {
                    mTagList.addAll(info.getResult().getTagList());
                }
            }
        }

        @Override
        public void onErrorurelease(String errorInfo) {

        }
    }
}
