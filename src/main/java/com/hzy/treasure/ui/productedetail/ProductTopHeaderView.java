/*
 * Builds the product detail header from a ProductDetailInfo: an image banner, the name, a styled
 * price and a styled count. The constructor inflates and binds the layout. setData then stores the
 * info and fills the banner first and the text second. Both steps read the same treasure object
 * and do nothing when it is null.
 */
package com.hzy.treasure.ui.productedetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hzy.treasure.R;
import com.hzy.treasure.info.ProductDetailInfo;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情顶部视图
 */

public class ProductTopHeaderView {
	@BindView(R.id.banner)
	ConvenientBanner mBanner;
	@BindView(R.id.tv_product_name)
	TextView mTvProductName;
	@BindView(R.id.tv_product_vaule)
	TextView mTvProductVaule;
	@BindView(R.id.tv_product_count)
	TextView mTvProductCount;
	private ProductDetailInfo mTopData;

	private View mView;
	private Context mContext;

	public ProductTopHeaderView(Context context) {
		mContext = context;
		mView = View.inflate(mContext, R.layout.fragment_treasure_product_detail_top, null);
		ButterKnife.bind(this, mView);
	}

	public View getView(){
		return mView;
	}

	/**
	 * Both init methods read mTopData, so it must be assigned before they run.
	 */
	public void setData(ProductDetailInfo info) {
		mTopData = info;
		initBanner();
		initContent();
	}


	private void initBanner() {
		ProductDetailInfo.ResultBean.TreasureBean treasure = mTopData.getResult().getTreasure();
		if (treasure == null) {
			return;
		}
		String photo = treasure.getImage();
		// With no image string the banner gets no pages at all.
		if (!TextUtils.isEmpty(photo)) {
			final List<String> photoList = getPhotoList(photo);
			mBanner.setPages(new CBViewHolderCreator<DetailImgHolder>() {
				@Override
				public DetailImgHolder createHolder() {
					return new DetailImgHolder();
				}
			}, photoList);
			// A single image gets no dot indicator and no auto-scroll.
			if (photoList.size() > 1) {
				mBanner.setPageIndicator(new int[]{R.mipmap.ic_shop_banner_dot_unselect, R.mipmap.ic_shop_banner_dot_select});
				// Pages advance every 3000 ms.
				mBanner.startTurning(3000);
			}
		}
	}

	/**
	 * A banner page holder that creates one centre-cropped ImageView per page. UpdateUI loads the
	 * page's URL into it with Picasso, showing the error image both while loading and when loading
	 * fails.
	 */
	public static class DetailImgHolder implements Holder<String> {

		private ImageView iv;

		@Override
		public View createView(Context context) {
			iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return iv;
		}
		@Override
		public void UpdateUI(Context context, int position, String data) {
			Picasso.with(context).load(data).error(R.mipmap.ic_shop_loading_error_view).
					placeholder(R.mipmap.ic_shop_loading_error_view).into(iv);
		}
	}

	/**
	 * Splits a comma-separated image string into URLs. For example, "a.jpg,b.jpg" gives [a.jpg,
	 * b.jpg] and "a.jpg" gives [a.jpg]. String.split drops trailing empty pieces, so "a.jpg,"
	 * gives [a.jpg].
	 */
	private List<String> getPhotoList(String photo) {
		List<String> galleryList = new ArrayList<>();
		if (photo.contains(",")) {
			String[] split = photo.split(",");
			for (int i = 0; i < split.length; i++) {
				galleryList.add(i, split[i]);
			}
		} else {
			galleryList.add(0, photo);
		}
		return galleryList;
	}

	private void initContent() {
		ProductDetailInfo.ResultBean.TreasureBean treasure = mTopData.getResult().getTreasure();
		if (treasure != null) {
			mTvProductName.setText(treasure.getName());
			setGoodPrice(treasure);
			setCountStyle(treasure);
		}
	}

	private void setCountStyle(ProductDetailInfo.ResultBean.TreasureBean treasure) {
		// Concatenating with "" turns the count into its decimal text.
		String count = "" + treasure.getGetcounts();
		SpannableString spannableString = new SpannableString("数量"+count);
		// The "数量" prefix is two characters, so the span starts at index 2. For a count of 15 the
		// text is "数量15" and the colour covers indices 2 to 4.
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.price_color)), 2,
				2 + count.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The same range is also drawn at 1.5 times the normal size.
		spannableString.setSpan(new RelativeSizeSpan(1.5f),2,2+count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvProductCount.setText(spannableString);
	}

	private void setGoodPrice(ProductDetailInfo.ResultBean.TreasureBean treasure) {
		double price = treasure.getPrice();
		// Always prints two decimals with at least one integer digit. For example, 12 gives
		// "12.00" and 0.5 gives "0.50".
		DecimalFormat df = new DecimalFormat("######0.00");
		String value = mContext.getString(R.string.treasure_vaule) + ":";
		SpannableString spannableString = new SpannableString(value + "￥" + df.format(price));
		// The span starts at the fixed index 5, not at the label's real length. With a
		// three-character label plus ":" it begins at "￥" and runs to the end.
		spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.price_color)),
				5, spannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Sets the size to 60 pixels, since this constructor does not use dip units.
		spannableString.setSpan(new AbsoluteSizeSpan(60),5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvProductVaule.setText(spannableString);
	}
}
