/*
 * Shows a two-column product grid under a header of four sort tabs: all, new, sales count and
 * price. init fills mList with six identical strings, and inirecy then attaches the adapter,
 * header and item-click listener. Tapping any item opens ProductDetailActivity with goods_id.
 * Tapping a tab resets both sort arrows through isCurrent and highlights the tapped label and
 * indicator through changeTextColor. The sales and price tabs also set their arrow images and
 * direction flags.
 */
package com.hzy.baoxin.ui.activity.loftytone;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LoftytoneActivity extends BaseActivity implements View.OnClickListener {
    private View mHeadView;
    private LinearLayout mLl_sort_all;
    private LinearLayout mLl_sort_new;
    private LinearLayout mLl_sort_count;
    private LinearLayout mLl_sort_price;
    LinearLayout mLlSortPrice;
    private TextView mTv_sort_all;
    private TextView mTv_sort_new;
    private TextView mTv_sort_price;
    private TextView mTv_sort_count;
    private ImageView mIv_sort_all;
    private ImageView mIv_sort_new;
    private ImageView mIv_sort_sale_icon;
    private ImageView mIv_sort_count;
    private ImageView mIv_sort_price_icon;
    private ImageView mIv_sort_price;
    @BindView(R.id.recycler_loftytone)
    RecyclerView mRecyclerLoftytone;
    /**
     * Built in inirecy over mList, so items added to mList before that call appear as grid cells.
     */
    private RecyLoftytoneadpter mMLoftytoneAdpater;
    private List<String> mList = new ArrayList<>();
    /**
     * Direction flag for the price arrow; set to true whenever the price tab is tapped through the
     * not-current branch.
     */
    private boolean isPriceUp = true;
    private boolean isSaleUp = true;
    /**
     * Records whether the last all/new tap hit the tab already selected. The price tab clears it,
     * and the sales tab leaves it unchanged.
     */
    private boolean isSame = false;
    /**
     * Sent with every item click whatever the position, so each cell opens the same product.
     */
    private int goods_id = 33;

    @Override
    public int setLayout() {
        return R.layout.ac_share_hot;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.Loftytone));
    }

    @Override
    public void init() {
        // Six equal strings in two columns give three rows of cells.
        for (int i=0;i<6;i++){
            mList.add("水电费比谁都始栏蒙地卡罗");
        }
        inirecy();
    }
    private void inirecy(){
        mRecyclerLoftytone.setLayoutManager(new GridLayoutManager(this, 2));
        mMLoftytoneAdpater = new RecyLoftytoneadpter(mList);
        mRecyclerLoftytone.setAdapter(mMLoftytoneAdpater);
        // Building the header also assigns every sort view and registers the click listeners.
        // onClick and changeTextColor depend on those fields, so this call must come before any
        // tab can be tapped.
        mMLoftytoneAdpater.addHeaderView(addHeaderView());
        mRecyclerLoftytone.addOnItemTouchListener(new RecyLoftytone());
    }
    /**
     * A non-static inner class, so it can read goods_id and start an activity from this screen.
     */
    class RecyLoftytone extends OnItemClickListener{
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position argument is not read.
            Intent intent = new Intent(LoftytoneActivity.this, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            startActivity(intent);
        }
    }

    /**
     * 添加头布局
     */
    private View addHeaderView() {
        mHeadView = View.inflate(this, R.layout.item_head_share_hot, null);
        mLl_sort_all = (LinearLayout) mHeadView.findViewById(R.id.ll_sort_all);
        mLl_sort_new = (LinearLayout) mHeadView.findViewById(R.id.ll_sort_new);
        mLl_sort_count = (LinearLayout) mHeadView.findViewById(R.id.ll_sort_count);
        mLl_sort_price = (LinearLayout) mHeadView.findViewById(R.id.ll_sort_price);

        mTv_sort_all = (TextView) mHeadView.findViewById(R.id.tv_sort_all);
        mTv_sort_new = (TextView) mHeadView.findViewById(R.id.tv_sort_new);
        mTv_sort_price = (TextView) mHeadView.findViewById(R.id.tv_sort_price);
        mTv_sort_count = (TextView) mHeadView.findViewById(R.id.tv_sort_count);

        mIv_sort_all = (ImageView) mHeadView.findViewById(R.id.iv_sort_all);
        mIv_sort_new = (ImageView) mHeadView.findViewById(R.id.iv_sort_new);
        mIv_sort_sale_icon = (ImageView) mHeadView.findViewById(R.id.iv_sort_sale_icon);
        mIv_sort_count = (ImageView) mHeadView.findViewById(R.id.iv_sort_count);
        mIv_sort_price_icon = (ImageView) mHeadView.findViewById(R.id.iv_sort_price_icon);
        mIv_sort_price = (ImageView) mHeadView.findViewById(R.id.iv_sort_price);


        mLl_sort_all.setOnClickListener(this);
        mLl_sort_new.setOnClickListener(this);
        mLl_sort_count.setOnClickListener(this);
        mLl_sort_price.setOnClickListener(this);
        return mHeadView;
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick sees the view first; the switch below only acts on the four tab
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_sort_all:
                // isCurrent sets both arrows to the neutral icon and returns false. This branch is
                // therefore skipped, isSame becomes false, and the tab is highlighted.
                if (isCurrent(R.id.ll_sort_all)) {
                    isSame = true;
                    break;
                }
                // isInited is inherited from BaseActivity; every tab tap sets it.
                isInited = true;
                isSame = false;
                changeTextColor(mTv_sort_all, mIv_sort_all);
                break;
            case R.id.ll_sort_new:
                if (isCurrent(R.id.ll_sort_new)) {
                    isSame = true;
                    break;
                }
                isInited = true;
                isSame = false;
                changeTextColor(mTv_sort_new, mIv_sort_new);
                break;
            case R.id.ll_sort_count:
                // isCurrent returns false, so the else branch runs each time. For example, two
                // taps on sales both show the down arrow and leave isSaleUp true.
                if (isCurrent(R.id.ll_sort_count)) {
                    if (isSaleUp) {
                        mIv_sort_sale_icon.setImageResource(R.mipmap.ic_shop_sort_up);
                    } else {
                        mIv_sort_sale_icon.setImageResource(R.mipmap.ic_shop_sort_down);
                    }
                    isSaleUp = !isSaleUp;
                } else {
                    mIv_sort_sale_icon.setImageResource(R.mipmap.ic_shop_sort_down);
                    isSaleUp = true;
                }
                isInited = true;


                // Clearing the price arrow leaves only the sales arrow showing a direction.
                mIv_sort_price_icon.setImageResource(R.mipmap.ic_shop_sort_no);
                changeTextColor(mTv_sort_count, mIv_sort_count);
                break;
            case R.id.ll_sort_price:
                isSame = false;
                // Unlike the first two tabs, isSame is cleared before the check rather than inside
                // the branches.
                if (isCurrent(R.id.ll_sort_price)) {
                    if (isPriceUp) {
                        mIv_sort_price_icon.setImageResource(R.mipmap.ic_shop_sort_up);
                    } else {
                        mIv_sort_price_icon.setImageResource(R.mipmap.ic_shop_sort_down);
                    }
                    isPriceUp = !isPriceUp;
                } else {
                    mIv_sort_price_icon.setImageResource(R.mipmap.ic_shop_sort_down);
                    isPriceUp = true;
                }
                isInited = true;
                mIv_sort_sale_icon.setImageResource(R.mipmap.ic_shop_sort_no);
                // The price arrow serves as the indicator here, so changeTextColor hides
                // mIv_sort_price and leaves the arrow visible.
                changeTextColor(mTv_sort_price, mIv_sort_price_icon);
                break;
        }

    }


    // Resets both sort arrows; never reports the clicked item as the current one.
    private boolean isCurrent(int id) {
        if (id != R.id.ll_sort_price || id != R.id.ll_sort_count) {
            mIv_sort_sale_icon.setImageResource(R.mipmap.ic_shop_sort_no);
            mIv_sort_price_icon.setImageResource(R.mipmap.ic_shop_sort_no);
        }
        return false;
    }

    /**
     * Resets all four labels to the normal colour and hides the four indicator images. It then
     * colours the chosen label saffron and shows the given image; because that pair is set last,
     * it stays highlighted.
     */
    private void changeTextColor(TextView textID, ImageView lineID) {
        mTv_sort_all.setTextColor(getLocalColor());
        mTv_sort_count.setTextColor(getLocalColor());
        mTv_sort_price.setTextColor(getLocalColor());
        mTv_sort_new.setTextColor(getLocalColor());

        mIv_sort_all.setVisibility(View.INVISIBLE);
        mIv_sort_count.setVisibility(View.INVISIBLE);
        mIv_sort_new.setVisibility(View.INVISIBLE);
        mIv_sort_price.setVisibility(View.INVISIBLE);

        textID.setTextColor(getResources().getColor(R.color.saffron));
        lineID.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the colour for unselected labels each time it is called.
     */
    private int getLocalColor() {
        return getResources().getColor(R.color.else_text_color);
    }

}
