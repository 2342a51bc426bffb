/*
 * Shows a product's HTML description in a web view. The product data arrives through fragment
 * arguments, which newInstance sets.
 */
package com.hzy.baoxin.productdetail;

import android.os.Bundle;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ProdectDetailInfo1;
import com.hzy.baoxin.view.CustWebView;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProductDetailBottomFragment extends BaseFragment {

    private ProdectDetailInfo1.ResultBean mContent;
    @BindView(R.id.webview)
    CustWebView mWebview;

    /**
     * Prepended to the description so images scale down to the view width and tables span the full
     * width.
     */
    private String css = "<head><style>img{max-width:100%!important;height:auto!important;}"
            +"table{width:100%!important;}</style></head>";

    @Override
    public int setLayout() {
        return R.layout.fragment_product_detal_bottom;
    }

    @Override
    public void init() {
        // Expects the arguments set by newInstance; a fragment created any other way has no bundle
        // here and this call throws.
        mContent = (ProdectDetailInfo1.ResultBean) getArguments().getSerializable(Contest.GOODS_ID);
    }

    public static ProductDetailBottomFragment newInstance(ProdectDetailInfo1.ResultBean commodityBena) {
        ProductDetailBottomFragment top = new ProductDetailBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Contest.GOODS_ID, commodityBena);//传递值
        top.setArguments(bundle);
        return top;
    }

    public void loadUrl() {
        // Needs init to have run and the web view to be bound; a null base URL means relative
        // links in the description have no base to resolve against.
        mWebview.loadDataWithBaseURL(null, css+mContent.getGoods_detail().getIntro(), "text/html", "UTF-8", null);
    }

}
