/*
 * Screen where the user rates one product, writes a comment and attaches up to four photos, then
 * uploads them through the presenter. Product id, name and image come from the launching intent.
 * Picked photos go from the image selector through onActivityResult to CompressThread. Each
 * compressed file comes back as a CompressImgEvent whose path is appended to imgs, the list the
 * grid adapter was built on. Publishing checks the text and sends id, grade, content and photos;
 * on success it posts PublishEvaluatebus so the list screen reloads, then closes.
 */
package com.hzy.baoxin.publishevaluate;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.CompressImgEvent;
import com.hzy.baoxin.event.Listeventbus;
import com.hzy.baoxin.event.PublishEvaluatebus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.EvaluateOrderInfo;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.info.OrdeitemInfo;
import com.hzy.baoxin.util.CompressThread;
import com.hzy.baoxin.util.ImageActivity;
import com.hzy.baoxin.view.GridView4ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishEvaluateActivity extends BaseActivity implements CompressThread
        .OnCompressImg, PublishEvaluateContract
        .UpLoadPhotoView, AdapterView.OnItemClickListener {

    @BindView(R.id.simple_evaluate_goods_photo)
    SimpleDraweeView mSimpleEvaluateGoodsPhoto;
    @BindView(R.id.edt_evaluate_content)
    TextView mEdtEvaluateContent;
    @BindView(R.id.gv_evaluate_img)
    GridView4ScrollView mGvEvaluateImg;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.btn_publish)
    Button mBtnPublish;
    @BindView(R.id.edit_evaluate_conten)
    EditText mEditEvaluateConten;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    private CompressThread mCompressThread;
    private OrdeitemAdapter mOrdeitemAdapter;
    /**
     * Star rating sent as an integer; it starts at 5 in initToolbar and then follows the rating
     * bar.
     */
    private int grade;
    private int position;
    private EvaluateOrderInfo.DetailEntity.OrderListEntity mDetailInfo;
    private PublishEvaluatePresenter mUpLoadPhotoPersent;
    private PublishImgAdapter mAdapter;
    private final int REQUEST_IMAGE = 0;
    /**
     * Photo cap, used both for the selector's pick count and for whether the grid keeps its add
     * slot.
     */
    private int maxImgs = 4;
    private Map<Integer, List<String>> photoList = new HashMap<>();
    private int uploadCount = 0;
    private List<OrdeitemInfo.ResultBean> mResultBean = new ArrayList<>();
    /**
     * Paths of compressed photos, shared with PublishImgAdapter and passed to the preview screen
     * and to the upload.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private int mGoods_id;
    private int mSize;
    private int itemPosition;

    @Override
    public int setLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.evaluate_title));
        grade = 5;
    }

    @Override
    public void init() {
        mGoods_id = getIntent().getIntExtra("goods_id", 0);
        String goods_name = getIntent().getStringExtra("goods_name");
        String goods_image = getIntent().getStringExtra("goods_image");
        // Uri.parse rejects null, so the launching intent must supply goods_image.
        mSimpleEvaluateGoodsPhoto.setImageURI(Uri.parse(goods_image));
        mEdtEvaluateContent.setText(goods_name);
        mCompressThread = new CompressThread(this);
        mUpLoadPhotoPersent = new PublishEvaluatePresenter(this, this);
        mGvEvaluateImg.setOnItemClickListener(this);
        mAdapter = new PublishImgAdapter(this, imgs);
        mGvEvaluateImg.setAdapter(mAdapter);
        mRatingBar.setOnRatingBarChangeListener(new RatingbarListener());
        if (imgs.size() > 1) {
            mAdapter.notifyDataChange(false);
        }
    }

    private void initRecycle() {
    }

    @Override
    public void onSucceed(BaseInfo info) {
        showToast("评论成功");
        // EvaluateListActivity listens for this event and reloads its list of goods.
        EventBus.getDefault().post(new PublishEvaluatebus());
        finish();
    }

    @Override
    public void onError(String errorInfo) {
        disMissDialog();
        showToast(errorInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image selector is handled; a cancelled pick leaves
        // imgs unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            mCompressThread.setFilePath(data
                    .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
            ArrayList<String> imgArray = data.getStringArrayListExtra(MultiImageSelectorActivity
                    .EXTRA_RESULT);
            // The compressed paths are added to imgs in the CompressImgEvent handler, not here.
            mCompressThread.setFilePath(imgArray).startCompress();
        }
    }

    @OnClick(R.id.tv_toolbar_right_text)
    public void onClick() {
    }

    @Override
    public void onSucceedEvaluatelist(EvaluatelistInfo info) {

    }

    @Override
    public void onErrorEvaluatelist(String errorInfo) {

    }

    @Override
    public void onSucceedOrdeitemlist(OrdeitemInfo info) {
        if (info.getResult() != null) {
            mResultBean.add(info.getResult());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompressImgEvent event) {
        // Incomplete events are ignored, so only finished compressions reach the grid; the add
        // slot stays while fewer than maxImgs photos are held, e.g. three of four keeps it and the
        // fourth removes it.
        if (event.isComplete()) {
            imgs.add(event.getFilePath());
            mAdapter.notifyDataChange(imgs.size() < maxImgs);
        }
    }

    @Override
    public void onErrorOrdeitemlist(String errorInfo) {

    }

    @Override
    public void onCompressDone(boolean finish, String compressImgPath) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add slot sits right after the last photo, at index imgs.size(), and reacts only
        // while the adapter reports addEnable; with one photo held, the selector allows 4 - 1 = 3
        // more picks.
        if (position == imgs.size() && mAdapter.addEnable) {
            //下面这几个参数是多选用的，如果改为单选就用不上
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
            // 最大图片选择数量
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxImgs - imgs.size());
            // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
            startActivityForResult(intent, REQUEST_IMAGE);
        }
        // Any other position is an existing photo, so the preview opens at that index with the
        // whole list.
        if (position != imgs.size()) {//点击
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putStringArrayListExtra("image", imgs);
            intent.putExtra("position", position);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEventMainThread(Listeventbus position) {
        // Drops the entry named by the event and turns the add slot back on, since a removal
        // brings the count back under the cap.
        imgs.remove(position.getList());
        mAdapter.notifyDataChange(true);
    }

    @Override
    @OnClick({R.id.btn_publish})
    public void onClick(View view) {
        // BaseActivity's click handling runs first, then the publish button is dispatched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_publish:
                uploadContent();
                break;
        }
    }

    class RatingbarListener implements RatingBar.OnRatingBarChangeListener {

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // getRating returns a float, so half stars are truncated: 3.5 becomes grade 3.
            grade = (int) ratingBar.getRating();
        }
    }

    private void uploadContent() {
        String content = mEditEvaluateConten.getText().toString();
        Map<String, String> map = new HashMap<>();
        // Empty text only shows a prompt; nothing is sent and the screen stays open.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
        } else {
            map.put(Contest.GOODS_ID, mGoods_id + "");
            map.put("grade", grade + "");
            map.put("content", content + "");
            // The file field carries the list's string form; the image files themselves are handed
            // to the presenter separately.
            map.put("file", imgs + "");
            String url = "http://www.shop.example/api/comment/yz_addcomment.do";
            // Success comes back through onSucceed and failure through onError, which dismisses
            // the dialog and shows the message.
            mUpLoadPhotoPersent.upLoadPhotoByPresenter(url, imgs, map);
        }
    }
}
