/*
 * Quick adapter for order item beans that shows each product's name in its row. It also keeps a
 * list of per-row photo adapters, and updatePhoto pushes new image paths into them.
 */
package com.hzy.baoxin.publishevaluate;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.OrdeitemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布评论适配器
 */

public class PublishEvaluateAdapter extends BaseQuickAdapter<OrdeitemInfo.ResultBean> {

    private final int MAX_IMGS = 6;
    /**
     * Indexed by row and empty after construction; updatePhoto needs an adapter stored at the
     * given index, or get throws.
     */
    private List<CustomerAdapter> mCustomerAdapters;
    private List<String> photoList;
    private ArrayList<String> imgs = new ArrayList<>();
    private Context mContext;
    private ArrayList<String> data = new ArrayList<>();

    public PublishEvaluateAdapter(int layoutResId, List<OrdeitemInfo.ResultBean> data, Context context) {
//         导入数据
        super(layoutResId, data);
        this.mCustomerAdapters = new ArrayList<>();
        this.photoList = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * 更新适配器图片
     */
    public void updatePhoto(final int item, final List<String> imgs) {
        CustomerAdapter adapter = mCustomerAdapters.get(item);
        // The cast needs an ArrayList; setImages copies it and adds the upload placeholder again
        // if the list is under that adapter's cap.
        adapter.setImages((ArrayList<String>) imgs);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrdeitemInfo.ResultBean resultBean) {
        TextView edt_evaluate_content = (TextView) baseViewHolder.getView(R.id.edt_evaluate_content);
        edt_evaluate_content.setText(resultBean.getNAME());
    }
}
