/*
 * Binds the two row types of the expandable list. A level-0 row shows the code, its status styling
 * and an arrow that expands or collapses it; a level-1 row shows usage notes, the validity period
 * and the area. openList keeps the expansion state per adapter position, so a rebound row can
 * restore its arrow angle and background. setState styles the status-dependent views and registers
 * the share and copy clicks that the activity handles.
 */
package com.hzy.treasure.ui.minechangnumber;

import android.animation.ObjectAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.treasure.R;
import com.hzy.treasure.info.MineChangeNumberInfo;
import com.hzy.treasure.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineChangeNumberAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Maps adapter position to an expanded flag; an entry is created as false the first time a
     * position is bound.
     */
    private Map<Integer, Boolean> openList = new HashMap<>();
    private String useTips = "进入\"全城寻宝\"的兑换中心,输入兑换码即可领取";

    public MineChangeNumberAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item type maps to its own row layout, and each item's getItemType value selects
        // between them.
        addItemType(TYPE_LEVEL_0, R.layout.item_mine_change_number);
        addItemType(TYPE_LEVEL_1, R.layout.item_mine_change_time_info);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:

                // The position captured at bind time keys openList for the restore below. The
                // click handler reads the position again, because expanding or collapsing rows
                // above shifts positions.
                final int pos = holder.getAdapterPosition();
                final Level0Item level0Ite = (Level0Item) item;
                final LinearLayout llCatMore = holder.getView(R.id.ll_change_cat_more);
                final LinearLayout llBg = holder.getView(R.id.ll_change_bg);

                // A position seen for the first time only records false and keeps the layout's
                // background; a known position restores the background for its stored state.
                if (openList.get(pos) == null) {
                    openList.put(pos, false);
                } else {
                    boolean isOpen = openList.get(pos);
                    if (isOpen) {
                        llBg.setBackgroundResource(R.drawable.shape_white_radius8_open);
                    } else {
                        llBg.setBackgroundResource(R.drawable.shape_white_radius8_normal);
                    }
                }
                // The arrow angle follows the stored flag, 180 when open and 0 when closed. The
                // map entry exists by this point, so unboxing it cannot hit null.
                llCatMore.setRotation(openList.get(pos) ? 180f : 0f);
                llCatMore.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        int position = holder.getAdapterPosition();
                        // The library's expand and collapse insert or remove the child row; the
                        // flag and the arrow animation are then updated to match.
                        if (level0Ite.isExpanded()) {
                            collapse(position);
                            openList.put(position, false);
                            llBg.setBackgroundResource(R.drawable.shape_white_radius8_open);
                            createRotateAnimator(llCatMore, 180f, 0f).start();
                        } else {

                            expand(position);
                            openList.put(position, true);
                            llBg.setBackgroundResource(R.drawable.shape_white_radius8_normal);
                            createRotateAnimator(llCatMore, 0f, 180f).start();
                        }
                    }
                });

                MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean level0IteData = level0Ite.getData();
                holder.setText(R.id.tv_change_number, TextUtils.isEmpty(level0IteData.getYazm()) ? "" : level0IteData.getYazm());

                //设置不同状态保存的数据
                int state = level0IteData.getStatus();
                setState(state, holder, level0IteData);

                break;
            case TYPE_LEVEL_1:

                Level1Item level1Ite = (Level1Item) item;

                // Each detail text is a title string, a newline and a body; getTextStr resizes
                // everything from index 5 onward.
                String useTipStr = getString(R.string.mine_change_number_use) + "\n" + useTips;

                TextView tvUse = holder.getView(R.id.tv_change_number_use);
                TextView tvDay = holder.getView(R.id.tv_change_number_day);
                TextView tvArea = holder.getView(R.id.tv_change_number_area);

                String startTime = level1Ite.getData().getCreatetime();
                String endtime = level1Ite.getData().getEndtime();

                TimeUtils.getGapCount(TimeUtils.getDate(startTime), TimeUtils.getDate(endtime));

                SpannableString useSpand = getTextStr(useTipStr, 5);
                // The validity text shows the raw createtime and endtime strings joined by a "至"
                // separator.
                SpannableString daySpand = getTextStr(getString(R.string.mine_change_number_time) + "\n" + startTime + "至" + endtime, 5);
                SpannableString areaSpand = getTextStr(getString(R.string.mine_change_number_area) + "\n厦门市", 5);

                tvUse.setText(useSpand);
                tvDay.setText(daySpand);
                tvArea.setText(areaSpand);

                break;
        }
    }

    /**
     * 设置不同状态下的数据
     *
     * @param state
     * @param holder
     */
    private void setState(int state, BaseViewHolder holder, MineChangeNumberInfo.ResultBeanX.MytreasuerlogsBean.ResultBean data) {

        // Fills the label, colors and button backgrounds by status. Status 0 gets the end time and
        // the price-colored styling; 1 and 2 get a fixed label and the gray styling. Any other
        // status keeps these defaults: an empty label, colors of 0 and resource ids of 0.
        String stateStr = "";
        String yazm = data.getYazm();

        int yazmTextColor = 0;
        int leftButtonResource = 0;
        int leftButtonTextColor = 0;
        int rightButtonRescource = 0;
        int rightButtonTextColor = 0;
        ImageView ivPhotoState = holder.getView(R.id.iv_state_photo);

        switch (state) {
            case 0://未使用

                stateStr = "截止时间:" + data.getEndtime();
                yazmTextColor = getColor(R.color.price_color);
                leftButtonResource = R.drawable.select_white_stoke_price_radius12;
                leftButtonTextColor = getColor(R.color.price_color);
                rightButtonRescource = R.drawable.select_price_radius12;
                rightButtonTextColor = getColor(R.color.white);
                break;
            case 1://已使用

                stateStr = "已使用";
                yazmTextColor = getColor(R.color.white_press);
                leftButtonResource = R.drawable.shape_white_stoke05_gray_radius12_normal;
                leftButtonTextColor = getColor(R.color.white_press);
                rightButtonRescource = R.drawable.shape_white_radius12_press;
                rightButtonTextColor = getColor(R.color.white);
                break;
            case 2://已过期

                yazmTextColor = mContext.getResources().getColor(R.color.white_press);
                stateStr = "已过期";
                leftButtonResource = R.drawable.shape_white_stoke05_gray_radius12_normal;
                leftButtonTextColor = getColor(R.color.white_press);
                rightButtonRescource = R.drawable.shape_white_radius12_press;
                rightButtonTextColor = getColor(R.color.white);
                break;
        }

        holder.setText(R.id.tv_change_state, stateStr);
        holder.setTextColor(R.id.tv_change_number, yazmTextColor);

        holder.setBackgroundRes(R.id.btn_change_share, leftButtonResource);
        holder.setTextColor(R.id.btn_change_share, leftButtonTextColor);
        holder.setBackgroundRes(R.id.btn_change_copy, rightButtonRescource);
        holder.setTextColor(R.id.btn_change_copy, rightButtonTextColor);

        // Registers both buttons as child clicks so the activity's OnItemChildClickListener
        // receives them. This happens for every status, and the activity filters by status.
        holder.addOnClickListener(R.id.btn_change_share)
                .addOnClickListener(R.id.btn_change_copy);

        // Visibility is set on each bind because row views are recycled. Unused codes hide the
        // stamp, status 1 shows the used image, and any other status shows the out-of-date image.
        if (state == 0) { //未使用的时候
            if (ivPhotoState.getVisibility() == View.VISIBLE) {
                ivPhotoState.setVisibility(View.GONE);
            }
        } else {
            if (ivPhotoState.getVisibility() == View.GONE) {
                ivPhotoState.setVisibility(View.VISIBLE);
            }

            int imgSate = state == 1 ? R.mipmap.ic_shop_chang_number_used : R.mipmap.ic_shop_out_date;
            ivPhotoState.setImageResource(imgSate);
        }

        // Shown in upper case; a null or empty code shows as blank.
        if (!TextUtils.isEmpty(yazm)) {
            yazm = yazm.toUpperCase();
        } else {
            yazm = "";
        }
        holder.setText(R.id.tv_change_number, yazm);
    }

    /**
     * 设置颜色
     *
     * @return
     */
    private int getColor(int id) {
        // Resolves a color resource id to an ARGB int through the adapter's context.
        int color = mContext.getResources().getColor(id);
        return color;
    }

    /**
     * 设置部分字体的大小
     *
     * @param content
     */
    private SpannableString getTextStr(String content, int start) {

        // Text from start to the end is set to an absolute size of 34 pixels. start must not
        // exceed the content length, or setSpan throws.
        SpannableString userString = new SpannableString(content);
        userString.setSpan(new AbsoluteSizeSpan(34), start, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return userString;
    }

    /**
     * 创建一个旋转动画的,但不执行，
     * 0,180f  箭头从上 向下
     * 180f 0  箭头从下 向上
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Drives View.setRotation through the "rotation" property for 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        return animator;
    }

    private String getString(int id) {
        return mContext.getString(id);
    }

}
