/*
 * Renders the award page as one list of up to five row kinds, chosen by each item's type: a banner
 * of advert images, the code input with a flipping message ticker, the winners list, a horizontal
 * list of today's treasures and a tips list. Types 2 and 5 build their views only on the first
 * bind, guarded by flags, so rebinding does not add ticker views or text watchers twice. Edits of
 * the code field are mirrored into a ChangeViewUtls display and sent to the NumberChangeListener.
 * Taps inside the nested lists open detail screens.
 */
package com.hzy.treasure.ui.awardchange;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.treasure.R;
import com.hzy.treasure.info.AwardChangeListInfo;
import com.hzy.treasure.ui.TreasureTipsActivity;
import com.hzy.treasure.ui.minechangnumber.ChangeViewUtls;
import com.hzy.treasure.ui.productedetail.TreasureProductDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardChangeAdapter extends BaseMultiItemQuickAdapter<AwardChangeMultipleItem> {

    private Map<Integer, String> clickList = new HashMap<>();
    private GetAwardListAdapter mGetAwardListAdapter;
    private TodayTreasureAdapter mTodayTreasureAdapter;
    private ChangeViewUtls mChangeViewUtls;

    private TipsListAdapter mTipsListAdapter;

    public AwardChangeAdapter(List<AwardChangeMultipleItem> data) {
        super(data);
        // 顶部banner广告
        addItemType(1, R.layout.item_award_top_banner);
        // 兑换编码显示 填写 跑马灯字幕
        addItemType(2, R.layout.item_award_change_number);
        // 获奖名单
        addItemType(3, R.layout.item_award_get_award_list);
        // 今日宝藏
        addItemType(4, R.layout.item_award_today_award);
        // 提示
        addItemType(5,R.layout.item_award_tips_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardChangeMultipleItem multipleItem) {
        int type = multipleItem.getItemType();
        switch (type) {
            case 1:
                ConvenientBanner banner = holder.getView(R.id.banner);
                // A null or empty adv list leaves the banner without pages.
                if (multipleItem.getInfo().getAdv() != null && multipleItem.getInfo().getAdv().size() != 0) {
                    initBannner(banner, multipleItem.getInfo());
                }
                break;
            case 2:
               // The guard is per adapter, not per row. After the first bind, later binds of the
               // type 2 row, even with new data, leave its text, ticker and watcher untouched.
               if (isInitedMessage)
               {
                   isInitedMessage=false;
                   // Registers the redeem button so its taps reach the item-child listener that
                   // the activity adds to the RecyclerView.
                   holder.addOnClickListener(R.id.btn_award_change);
                   EditText edtNumber = holder.getView(R.id.edt_input_change_number);
                   String changeNuber = multipleItem.getInfo().getChangeNuber();
                   if (!TextUtils.isEmpty(changeNuber)) {
                       edtNumber.setText(changeNuber);
                   }
                   // AllCaps uppercases each typed letter and LengthFilter stops input at six
                   // characters; for example, typing abc1234 leaves ABC123.
                   edtNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
                   ViewFlipper flipper = holder.getView(R.id.vf);
                   List<String> logs = multipleItem.getInfo().getLogs();
                   if (null != logs) {
                       if (0 != logs.size()) {
                           for (int i = 0; i < logs.size(); i++)
                           {
                               // Empty log lines are skipped. Flipping still starts when the list
                               // is non-empty, even if every entry was empty.
                               if (!TextUtils.isEmpty(logs.get(i))){
                                   View inflate = View.inflate(mContext, R.layout.item_viewflipper_text, null);
                                   TextView tv = (TextView) inflate.findViewById(R.id.tv);
                                   tv.setText(logs.get(i));
                                   flipper.addView(inflate);
                               }
                           }
                           flipper.startFlipping();
                       }
                   }
                   View view = holder.getView(R.id.include_change);
                   // Runs after the prefill so ChangeViewUtls starts with that code; the watcher
                   // added there reports only later edits.
                   initChangeMaster(view, edtNumber);
               }
                break;
            case 3:
                RecyclerView recycler = holder.getView(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The winners list gets a new adapter on every bind, since this row has no
                // first-bind guard.
                mGetAwardListAdapter = new GetAwardListAdapter(multipleItem.getInfo().getMemberlist());
                recycler.setAdapter(mGetAwardListAdapter);
                break;
            case 4:
                RecyclerView recyclerAward = holder.getView(R.id.recycler_today_award);
                // Removing before adding keeps a single touch listener on the nested list when
                // this row is bound again.
                recyclerAward.removeOnItemTouchListener(mListener);
                recyclerAward.addOnItemTouchListener(mListener);
                recyclerAward.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mTodayTreasureAdapter = new TodayTreasureAdapter(multipleItem.getInfo().getTreasuerlist());
                recyclerAward.setAdapter(mTodayTreasureAdapter);
                break;
            case 5:
                // Registered on every bind, outside the guard, so the tips header stays tappable
                // after rebinding.
                holder.addOnClickListener(R.id.ll_award_tips);
                if (isInitedTips)
                {
                    isInitedTips=false;
                    RecyclerView recyclerTips = holder.getView(R.id.recycler_tips);
                    recyclerTips.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    mTipsListAdapter = new TipsListAdapter(multipleItem.getInfo().getIdealist());
                    recyclerTips.addOnItemTouchListener(new TipsItemClick());
                    recyclerTips.setAdapter(mTipsListAdapter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化顶部banner
     */
    private void initBannner(ConvenientBanner banner, AwardChangeListInfo.ResultBean info) {
        // The page list holds one image URL per adv entry, in the same order.
        List<String> data = new ArrayList<>();
        for (int i = 0, size = info.getAdv().size(); i < size; i++) {
            data.add(info.getAdv().get(i).getAdvimage());
        }
        banner.setPages(new CBViewHolderCreator<DetailImgHolder>() {
            @Override
            public DetailImgHolder createHolder() {
                return new DetailImgHolder();
            }
        }, data);
        // A single page gets no dots and no auto-turning; with two or more pages, they advance
        // every 3000 ms.
        if (data.size() > 1) {
            banner.setPageIndicator(new int[]{R.mipmap.ic_shop_banner_dot_unselect, R.mipmap.ic_shop_banner_dot_select});
            // 开始自动翻页
            banner.startTurning(3000);
        }
    }

    /**
     * Both flags start true and are cleared on the first bind of their row type.
     */
    private boolean isInitedMessage = true;
    private boolean isInitedTips = true;

    class DetailImgHolder implements Holder<String> {

        /**
         * Each holder owns one ImageView, created in createView before UpdateUI loads an image
         * into it.
         */
        private ImageView iv;

        @Override
        public View createView(Context context) {
            //用代码创建一个ImageView
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // The same drawable serves as the placeholder while loading and as the error image.
            Picasso.with(context)
                    .load(data)
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .into(iv);
        }
    }

    private void initChangeMaster(View view, final EditText edtNumber) {
        // Built on the included display view. It receives the current input now and every edit
        // after that.
        mChangeViewUtls = new ChangeViewUtls(view);
        String s = edtNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            mChangeViewUtls.setText(s);
        }
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is sent untrimmed on every edit, including an empty string when the
                // field is cleared.
                String stringNumber = s.toString();
                mChangeViewUtls.setText(stringNumber);
                if (null != mNumberChangeListener) {
                    mNumberChangeListener.setChangeNumber(stringNumber);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    OnItemClickListener mListener = new OnItemClickListener() {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(mContext, TreasureProductDetailActivity.class);
            TodayTreasureAdapter todayTreasureAdapter = (TodayTreasureAdapter) baseQuickAdapter;
            // Position i indexes the nested adapter's data; a null treasure_id means no screen
            // opens.
            AwardChangeListInfo.ResultBean.TreasuerlistBean treasuerlistBean = (AwardChangeListInfo.ResultBean.TreasuerlistBean) todayTreasureAdapter.getData().get(i);
            Integer treasureId = treasuerlistBean.getTreasure_id();
            if (null != treasureId) {
                intent.putExtra("treasure_id", treasureId);
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * 兑换号码变化监听
     */
    public interface NumberChangeListener {
        void setChangeNumber(String changeNumber);
    }

    /**
     * 监听
     */
    private NumberChangeListener mNumberChangeListener;

    /**
     * The listener is read at each edit, so one set or replaced later still receives the edits
     * that follow. With none set, edits only update the display.
     */
    public void setNumberChangeListener(NumberChangeListener listener) {
        mNumberChangeListener = listener;
    }

    /**
     * 点击小贴士进入详情页面
     */
   final class TipsItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            TipsListAdapter tipsListAdapter = (TipsListAdapter) baseQuickAdapter;
            Intent intent = new Intent(mContext, TreasureTipsActivity.class);
            // The article id of the tapped tip is passed to TreasureTipsActivity as TIPS_ID.
            intent.putExtra("TIPS_ID",tipsListAdapter.getData().get(i).getArticleid());
            mContext.startActivity(intent);
        }
    }
}
