/*
 * Shows the tags passed in the "tagList" extra as a tappable flow of labels and returns the chosen
 * tag to the calling screen. init reads the list, copies each name into mList for the adapter and
 * each id into tagIds, then builds the tag view. Every selection change rebuilds carid and
 * car_name from scratch. The toolbar "添加" text then sends both lists back with result code 33 and
 * closes the activity.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.PublishListInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//add标签
public class AddlabelActivity extends BaseActivity{

    @BindView(R.id.tag_addlabel)
    TagFlowLayout mTagAddlabel;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;

    private List<PublishListInfo.ResultBean.TagListBean> mTagList=new ArrayList<>();
    private List<String> mList=new ArrayList<>();
    private List<Integer> mIntelist=new ArrayList<>();
    /**
     * Filled by position in init, so the incoming tag list is assumed to hold at most 1000
     * entries.
     */
    private int[] tagIds=new int[1000];
    private int intpost;

    /**
     * Ids of the selected tag, returned under "caridlist"; car_name is kept parallel to it and
     * returned under "caridnamelist".
     */
    private ArrayList<Integer> carid=new ArrayList<>();
    private ArrayList<String> car_name=new ArrayList<>();

    /**
     * Copy of the library's latest selection set, refilled on each onSelected call.
     */
    private HashSet<Integer> mCheckedPosList=new HashSet<>();

    @Override
    public int setLayout() {
        return R.layout.ac_addlabel;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.addlabel));
    }

    @Override
    public void init() {
        inittoolbar();
        // The caller must put a serializable list under "tagList"; a missing extra leaves mTagList
        // null and the loop below fails.
        mTagList= (List<PublishListInfo.ResultBean.TagListBean>) getIntent().getSerializableExtra("tagList");
        for (int i=0;i<mTagList.size();i++){
            mList.add(mTagList.get(i).getName());
            tagIds[i]=mTagList.get(i).getTag_id();
        }
        initTag();
    }

    private void inittoolbar() {
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText("添加");
        mTvToolbarRightText.setTextColor(getResources().getColor(R.color.orange));
    }

    /** 初始化标签 */
    private void initTag() {
        // The adapter draws from mList, whose order matches mTagList, so a position from the
        // layout indexes both lists the same way.
        mTagAddlabel.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                int ss= (int) (Math.random()*10);
                TextView tv= (TextView) getLayoutInflater().inflate(R.layout.item_addlabel,mTagAddlabel, false);
                String color=mTagList.get(position).getColor();
                tv.setText(keyWord);
                return tv;
            }
        });
        //点击tag
        mTagAddlabel.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The result lists are cleared first so they only ever describe the current
                // selection, not earlier taps.
                if (carid.size()!=0){
                    carid.clear();
                    car_name.clear();
                }
                if (mCheckedPosList.size()!=0){
                    mCheckedPosList.clear();
                }
                mCheckedPosList.addAll(selectPosSet);
                if (mCheckedPosList.size()!=0) {
                    // After the loop intpost holds the last position in the set's iteration order,
                    // so at most one tag is recorded. With positions {2, 5} selected, only one of
                    // them ends up in carid and car_name.
                    for (Integer s : mCheckedPosList) {
                        intpost = s;
                    }
                    carid.add( mTagList.get(intpost).getTag_id());
                    car_name.add(mTagList.get(intpost).getName());
                }
            }
        });
    }

    @OnClick({R.id.tv_toolbar_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_toolbar_right_text:
                Intent intent=new Intent();//主要是extra传递值
                intent.putIntegerArrayListExtra("caridlist",carid);
                intent.putStringArrayListExtra("caridnamelist",car_name);
                // Result code 33 with the two lists as extras; when nothing is selected both lists
                // arrive empty.
                setResult(33,intent);
                finish();
                break;
        }
    }

}
