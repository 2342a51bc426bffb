/*
 * Shows the combo's intro HTML in a web view on the lower page of the product detail screen. The
 * combo arrives in the argument bundle from newInstance and init reads it back. loadUrl renders
 * the HTML only when it is called, so the page stays empty until then.
 */
package com.hzy.baoxin.theagentcooperation;

import android.os.Bundle;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.view.CustWebView;

public class AgencyProductDetailBottomFragment extends BaseFragment {
    @BindView(R.id.fr_webview)
    CustWebView mWebview;
    private AgencyProductdetailInfo.ResultBean.ComboBean comboBean;
    /**
     * Prepended to the intro so that images shrink to the view width and tables fill it.
     */
    private String css="<head><style>img{max-width:100%;height:auto!important;}table{width:100%!important;}</style></head>";

    @Override
    public int setLayout() {
        return R.layout.fr_agencyproductdetailbottom;
    }

    @Override
    public void init() {
        // Relies on the bundle set by newInstance, because getArguments() is null for a fragment
        // created without one.
        comboBean = (AgencyProductdetailInfo.ResultBean.ComboBean) getArguments().getSerializable(Contest.GOODS_ID);
    }
    public static   AgencyProductDetailBottomFragment  newInstance(AgencyProductdetailInfo.ResultBean.ComboBean comboBean){
        AgencyProductDetailBottomFragment top = new AgencyProductDetailBottomFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(Contest.GOODS_ID, comboBean);
        top.setArguments(bundle);
        return top;
    }

    public void loadUrl(){
        mWebview.loadDataWithBaseURL(null, css + comboBean.getIntro(), "text/html", "UTF-8", null);
    }
}
