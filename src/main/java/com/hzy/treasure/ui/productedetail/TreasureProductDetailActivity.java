/*
 * Shows one treasure product, identified by the treasure_id intent extra. A RecyclerView carries a
 * header view for the banner, name, price and count, and a footer view for the HTML description.
 * init builds the list, attaches the header and footer, then asks ProductDetailPresenter for the
 * data. onSucceed fills both views, and onError switches StateLayout to its error view, whose
 * retry click calls againLoadingData with the same parameters. The bottom button either closes the
 * screen or opens AllCityAwardActivity, depending on the mine_treasure extra.
 */
package com.hzy.treasure.ui.productedetail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;
import com.hzy.treasure.base.SystemBarTintManager;
import com.hzy.treasure.info.ProductDetailInfo;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;
import com.hzy.baoxin.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */

public class TreasureProductDetailActivity extends BaseActivity implements
		ProductDetailContract.GoodsDetailView, StateLayout.OnErrorClickListener {

	@BindView(R.id.status_bar_fix2)
	View mStatusBarFix2;
	@BindView(R.id.status_bar_fix)
	View mStatusBarFix;
	@BindView(R.id.bg)
	View mBg;
	@BindView(R.id.iv_product_detail_shape_back)
	ImageView mIvProductDetailShapeBack;
	@BindView(R.id.iv_toolbar_common_back)
	ImageView mIvToolbarCommonBack;
	@BindView(R.id.recycler)
	RecyclerView mRecycler;
	@BindView(R.id.state_layout)
	StateLayout mStateLayout;
	@BindView(R.id.btn_to_treasure)
	Button mBtnToTreasure;
	private int mGoods_id;
	/**
	 * Set to true only in setWindowsState on API 19 and above. setTransTitlebar reads it to size
	 * the status-bar spacer.
	 */
	private boolean isTrans = false;
	private ProductDetailPresenter mGoodsDetailPresenter;
	private ProductDetailAdapter mAdapter;
	private List<String> mData = new ArrayList<>();
	private ProductFooterView mFooterView;
	private ProductTopHeaderView mTopHeaderView;

	@Override
	public int setLayout() {
		return R.layout.activity_treasure_product_detail;
	}

	/**
	 * When true, the button reads "去预约" and a click just finishes this activity.
	 */
	private boolean isMineTreasureJump = false;
	@Override
	public void init() {
		Intent intent = getIntent();
		// A missing extra gives id 0, which is still sent in the request.
		mGoods_id = intent.getIntExtra("treasure_id", 0);
		isMineTreasureJump = getIntent().getBooleanExtra("mine_treasure", false);
		if (isMineTreasureJump){
			mBtnToTreasure.setText("去预约");
		}
		setTransTitlebar();
		mStateLayout.setErrorAction(this);
		mRecycler.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
		mAdapter = new ProductDetailAdapter(mData);
		mRecycler.setAdapter(mAdapter);
		// The header and footer are created here before the request starts, so mTopHeaderView and
		// mFooterView already exist when onSucceed fills them.
		mAdapter.addHeaderView(getHeader());
		mAdapter.addFooterView(getFooter());
		mGoodsDetailPresenter = new ProductDetailPresenter(this, this);
		mGoodsDetailPresenter.getContentByPresenter(getParm());
		mIvToolbarRight.setVisibility(View.GONE);
		mIvToolbarRight.setImageResource(R.mipmap.ic_shop_title_share_dash);
		mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Builds the request map, for example id 42 gives {"treasure_id": "42"}.
	 */
	private Map<String, String> getParm() {
		Map<String, String> map = new HashMap<>();
		map.put("treasure_id", "" + mGoods_id);
		return map;
	}

	private void setTransTitlebar() {
		if (isTrans) {
			// The spacer gets the status bar's height so content under a translucent status bar is
			// pushed down, and alpha 0 keeps it invisible.
			mStatusBarFix.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					DisplayUtil.getStatusHeight(this)));
			mStatusBarFix.setAlpha(0);
		}
		// The toolbar background starts fully transparent and only the shaped back button is left
		// showing. Its click closes the screen.
		mBg.setAlpha(0);
		mStatusBarFix2.setVisibility(View.GONE);
		mIvToolbarCommonBack.setVisibility(View.GONE);
		mIvProductDetailShapeBack.setVisibility(View.GONE);
		// Ends visible even though the line above hides it.
		mIvProductDetailShapeBack.setVisibility(View.VISIBLE);
		mIvProductDetailShapeBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void setWindowsState() {
		super.setWindowsState();

		// FLAG_TRANSLUCENT_STATUS needs API 19 (KITKAT), and the same check records isTrans.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			isTrans = true;
		}
		// The status bar tint is enabled but set to transparent, so the header shows through.
		tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(android.R.color.transparent);
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// on ORs the translucent-status bit into the window flags, while off clears only that bit
		// with AND NOT. The attributes must be set back on the window to take effect.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	public void initToolbar() {
		setToolbar("");
	}

	@Override
	public void onSucceed(ProductDetailInfo productDetailInfo) {
		// Content replaces any loading or error state before the header and footer are filled.
		mStateLayout.showContentView();
		mIvToolbarRight.setVisibility(View.GONE);
		mIvToolbarRight.setImageResource(R.mipmap.ic_shop_title_share_dash);
		mTopHeaderView.setData(productDetailInfo);
		mFooterView.setData(productDetailInfo);
	}

	/**
	 * Moves the state layout down by distance pixels and switches the title bar between two fixed
	 * states. A distance of 0 gives alpha 0 with the shaped back button, and any other value gives
	 * alpha 1 with the common back button.
	 */
	private void changeTitleState(int distance) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.setMargins(0, distance, 0, 0);
		mStateLayout.setLayoutParams(params);
		int alpha;
		if (distance == 0) {
			alpha = 0;
			mIvToolbarCommonBack.setVisibility(View.GONE);
			mIvProductDetailShapeBack.setVisibility(View.VISIBLE);
		} else {
			alpha = 1;
			mIvToolbarCommonBack.setVisibility(View.VISIBLE);
			mIvProductDetailShapeBack.setVisibility(View.GONE);
		}
		mStatusBarFix.setAlpha(alpha);
		mBg.setAlpha(alpha);
	}

	@Override
	public void onError(String content) {
		// Only the error view is shown, and the message content is not displayed.
		mStateLayout.showErrorView();
		mIvToolbarRight.setVisibility(View.GONE);
	}

	@Override
	public void againLoadingData() {
		mGoodsDetailPresenter.getContentByPresenter(getParm());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the presenter's view and model references after the activity itself has been torn
		// down.
		mGoodsDetailPresenter.onDestory();
	}

	@OnClick(R.id.btn_to_treasure)

    public void onClick() {
		if(isMineTreasureJump){
			finish();
		}else{
			Intent intent = new Intent(mContext, AllCityAwardActivity.class);
			// CLEAR_TOP removes activities above an existing AllCityAwardActivity instead of
			// stacking a new one on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
    }

	private View getHeader() {
		mTopHeaderView = new ProductTopHeaderView(mContext);
		return mTopHeaderView.getView();
	}

	private View getFooter() {
		mFooterView = new ProductFooterView(mContext);
		return mFooterView.getView();
	}
}
