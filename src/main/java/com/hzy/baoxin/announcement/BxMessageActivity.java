/*
 * Lists platform notices taken from the home-page data request and opens a tapped notice in
 * AnnouncementActivity. init sets up a vertical list with an empty adapter, registers the item
 * click handler and then starts the request through HomeModel. A successful response replaces the
 * adapter data; an empty or failed one shows an empty view with its own message.
 */
package com.hzy.baoxin.announcement;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import base.callback.BaseCallBack;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.main.homefragment.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝信消息：平台公告列表（首页接口的 notice_data），点击打开公告详情
 */
public class BxMessageActivity extends BaseActivity {

    @BindView(R.id.recy_bx_message)
    RecyclerView mRecyBxMessage;

    private NoticeAdapter mAdapter;
    private HomeModel mHomeModel;

    @Override
    public int setLayout() {
        return R.layout.activity_bx_message;
    }

    @Override
    public void initToolbar() {
        setToolbar("宝信消息");
    }

    @Override
    public void init() {
        mRecyBxMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list so the list view has an adapter before any data arrives.
        mAdapter = new NoticeAdapter(new ArrayList<HomeInfo1.ResultBean.NoticeDataBean>());
        mRecyBxMessage.setAdapter(mAdapter);
        mRecyBxMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data at the clicked position, so it matches the
                // row that was shown.
                String url = mAdapter.getData().get(position).getSkip_url();
                // A notice without a link shows a toast instead of opening an empty detail page.
                if (TextUtils.isEmpty(url)) {
                    showToast("该公告暂无详情");
                    return;
                }
                Intent intent = new Intent(BxMessageActivity.this, AnnouncementActivity.class);
                intent.putExtra(Contest.URL, url);
                startActivity(intent);
            }
        });
        mHomeModel = new HomeModel(this);
        loadNotices();
    }

    private void loadNotices() {
        mHomeModel.getContentByModel(new BaseCallBack<HomeInfo1>() {
            @Override
            public void onSucceed(HomeInfo1 info) {
                // Null info, a null result or a null or empty notice list all lead to the same
                // empty state.
                List<HomeInfo1.ResultBean.NoticeDataBean> notices = null;
                if (info != null && info.getResult() != null) {
                    notices = info.getResult().getNotice_data();
                }
                if (notices == null || notices.isEmpty()) {
                    showEmpty("暂无消息");
                    return;
                }
                // Copies the notices into a new list so the adapter holds its own list rather than
                // the response's.
                mAdapter.setNewData(new ArrayList<>(notices));
            }

            @Override
            public void onError(String errorInfo) {
                showToast(errorInfo);
                // The error text is shown as a toast and the list switches to the failure
                // placeholder.
                showEmpty("消息加载失败");
            }
        });
    }

    private void showEmpty(String text) {
        // Clearing the data first leaves the empty view as the only thing on screen.
        mAdapter.setNewData(new ArrayList<HomeInfo1.ResultBean.NoticeDataBean>());
        mAdapter.setEmptyView(getEmptyView(mRecyBxMessage, text));
    }

    /** 公告条目：标题 */
    static class NoticeAdapter extends BaseQuickAdapter<HomeInfo1.ResultBean.NoticeDataBean> {

        NoticeAdapter(List<HomeInfo1.ResultBean.NoticeDataBean> data) {
            super(R.layout.item_bx_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeInfo1.ResultBean.NoticeDataBean item) {
            // Each row shows only the notice title.
            helper.setText(R.id.tv_bx_message_title, item.getTitle());
        }
    }
}
