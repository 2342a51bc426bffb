/*
 * Fills the upper page of the product detail screen with the combo's image banner, name and price,
 * taken from a ResultBean passed in the argument bundle. init reads that bean, builds the banner
 * and sets the texts. Tapping a banner image opens AgencyImageActivity with the whole gallery and
 * the tapped position. When scrollOritention is called, it passes the scroll offset and the bottom
 * edge of the country text to the host activity, which fades its toolbar.
 */
package com.hzy.baoxin.theagentcooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.util.AgencyImageActivity;
import com.hzy.baoxin.view.ProductDetailScrollView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class AgencyProductDetailTopFragment extends BaseFragment implements ProductDetailScrollView.ScrollListener{
    @BindView(R.id.tv_product_detail_top_name)
    TextView mTvProductDetailTopName;
    @BindView(R.id.tv_product_detail_top_price)
    TextView mTvProductDetailTopPrice;
    @BindView(R.id.tv_product_detail_top_country)
    TextView mTvProductDetailTopCountry;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_product_detail_top_marketprice)
    TextView mTvProductDetailTopMarketprice;
    /**
     * Kept in a field so the click listener sends the same list that the banner shows.
     */
    private List<AgencyProductdetailInfo.ResultBean.GalleryBean> mGallery;
    AgencyProductdetailInfo.ResultBean resultBean;

    @Override
    public int setLayout() {
        return R.layout.fr_agencyproductdetailtop;
    }

    @Override
    public void init() {
        // Needs the bundle from newInstance, because getArguments() is null otherwise.
        resultBean = (AgencyProductdetailInfo.ResultBean) getArguments().getSerializable(Contest.GOODS_ID);
        initBanner();
        mTvProductDetailTopPrice.setText("¥"+ resultBean.getCombo().getPrice());
        // The market price view is always hidden here.
        mTvProductDetailTopMarketprice.setVisibility(View.GONE);
        mTvProductDetailTopName.setText(resultBean.getCombo().getName());
    }

    private void initBanner() {
       mGallery = resultBean.getGallery();
        banner.setPages(new CBViewHolderCreator<DetailImgHolder>() {
            @Override
            public DetailImgHolder createHolder() {
                return new DetailImgHolder();
            }
        }, mGallery);

        // A single image gets neither an indicator nor auto-turning. With two or more images, the
        // banner moves on every 3000 ms.
        if (mGallery.size() > 1) {
            banner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            banner.startTurning(3000);
        }
        //单击事件
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), AgencyImageActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("url", (Serializable) mGallery);
                intent.putExtras(mBundle);
                // The index lets the viewer open at the tapped image, for example position 2 of a
                // five-image gallery.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * 注意自定义的Holder必须放在外面或加static修饰，不然会有异常，需要一个holder的默认构造方法
     */
    public static class DetailImgHolder implements Holder<AgencyProductdetailInfo.ResultBean.GalleryBean> {
        /**
         * Filled by createView and reused by UpdateUI, so the banner must call createView first
         * for each holder.
         */
        private ImageView iv;
        @Override
        public View createView(Context context) {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        @Override
        public void UpdateUI(Context context, int position, AgencyProductdetailInfo.ResultBean.GalleryBean data) {
            // The same drawable stands in while the thumbnail loads and when it fails to load.
            Picasso.with(context).load(data.getThumbnail()).error(R.mipmap.ic_shop_errorview).placeholder(R.mipmap.ic_shop_errorview).into(iv);
        }
    }

    public static   AgencyProductDetailTopFragment newInstance(AgencyProductdetailInfo.ResultBean resultBean){
        AgencyProductDetailTopFragment top = new AgencyProductDetailTopFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(Contest.GOODS_ID, resultBean);
        top.setArguments(bundle);
        return top;
    }

    @Override
    public void scrollOritention(int l, int t, int oldl, int oldt) {
        // This only works when the host is AgencyProductdetailActivity, because any other host
        // makes this cast throw ClassCastException. With t = 150 and the country text ending at
        // 300 px, the toolbar alpha becomes 0.5.
        AgencyProductdetailActivity activity = (AgencyProductdetailActivity) mActivity;
        activity.setToolbarAlpha(t,mTvProductDetailTopCountry.getY() + mTvProductDetailTopCountry.getHeight());
        System.out.println("l="+l+",t="+t+",oldl="+oldl+",oldt="+oldt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the root view that the base class returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }
}
