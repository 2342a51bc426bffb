/*
 * Fills the spec list of the product detail pop-up. Each row shows a group name and a
 * TagFlowLayout of that group's values. The tapped value is matched against the product list, and
 * the matching product's name, price and stock appear in header views taken from
 * ProductDetailActivity. The chosen value of each group is stored as a one-element set in the
 * static selectedMap under the row index, so it survives getView calls and later adapter
 * instances. A matched product id goes to the registered listener, and tapping the chosen value
 * again clears it.
 */
package com.hzy.baoxin.productdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ProdectDetailInfo1;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

//规格
public class ProductDetailSpecAdapter extends BaseAdapter {

    /**
     * Maps a row index to a set holding one tag position. Because the map is static, every
     * instance shares it and entries stay until they are removed, so a new adapter starts with any
     * choice an earlier one left behind.
     */
    public static Map<Integer, Set<Integer>> selectedMap = new HashMap<>();
    private Context mContext;
    private List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.ProductListBean> mProductList;

    /**
     * Rebuilt on every tag click from the tapped value alone, then compared with each product's
     * specs string.
     */
    String mSizeStr = "";
    private TextView mTvAttrName;//规格名字
    private TextView mTvAttrPrice;//规格单独价格
    private TextView mTvAttrExtraCount;//规格单独库存
    private SimpleDraweeView mSimpleAttrPhoto;//规格单独图片

    /**
     * The context must be a ProductDetailActivity, because getPopView casts it.
     */
    public ProductDetailSpecAdapter(Context context, List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.ProductListBean> productList) {
        this.mContext = context;
        this.mProductList = productList;
        //初始化弹窗头部视图
        getPopView();
        // selectedMap is already set where it is declared, so this only re-creates it if the
        // static field was set to null elsewhere.
        if (selectedMap == null) {
            selectedMap = new HashMap<>();
        }
    }

    /**
     * Expects getTopView to return at least four views in this order: name TextView, price
     * TextView, stock TextView, then a SimpleDraweeView. Fewer views throw
     * IndexOutOfBoundsException, and a view of another type throws ClassCastException.
     */
    private void getPopView() {
        ProductDetailActivity activity = (ProductDetailActivity) mContext;
        List<View> topView = activity.getTopView();
        mTvAttrName = (TextView) topView.get(0);
        mTvAttrPrice = (TextView) topView.get(1);
        mTvAttrExtraCount = (TextView) topView.get(2);
        mSimpleAttrPhoto = (SimpleDraweeView) topView.get(3);
    }


    @Override
    public int getCount() {
        // There is one row per entry of mSpecList.
        return mSpecList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater.from(mContext);
        // A fresh row is inflated on every call and the recycled view is ignored, so a row's
        // chosen state lives only in selectedMap.
        View mView = View.inflate(mContext, R.layout.item_product_detail_attr_list, null);


        TagFlowLayout tagFlowLayout = (TagFlowLayout) mView.findViewById(R.id.id_flowlayout);
        TextView tv_size = (TextView) mView.findViewById(R.id.tv_size);
        // Row i reads spec group i of result entry i, so both lists need more than i entries.
        tv_size.setText(mSpecList.get(i).getGoods_spec().getSpec_list().get(i).getSpec_name());

        // When the row is redrawn, this restores the choice made earlier for it.
        if (selectedMap.get(i) != null) {
            // The stored set always holds one Integer. A HashSet's hashCode is the sum of its
            // elements' hash codes, and an Integer's hash code is its value. A set holding only 2
            // therefore gives 2, and value index 2 is read.
            String specValue = mSpecList.get(i).getGoods_spec().getSpec_list().get(i).getValueList()
                    .get(selectedMap.get(i).hashCode()).getSpec_value();
            // Every product whose specs string equals the value updates the header and is reported
            // to the listener, so with several matches the last one stays shown.
            for (int x = 0; x < mProductList.size(); x++) {
                String specs = mProductList.get(x).getSpecs();

                //对比规格,如果名字和规格相同的话,就对应相应的商品
                if (specValue.equals(specs)) {
                    mTvAttrName.setText(mProductList.get(x).getName());
                    mTvAttrPrice.setText("￥:" + mProductList.get(x).getPrice());
                    mTvAttrExtraCount.setText("库存:" + mProductList.get(x).getEnable_store());
                    if (listner != null) {
                        Toast.makeText(mContext,""+mProductList.get(x).getProduct_id(),Toast.LENGTH_SHORT);
                        listner.getProduct_id(mProductList.get(x).getProduct_id());
                    }
                }
            }
        }

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the stored position again tells the listener and removes the choice.
                // Tapping any other position replaces the set for this row.
                if (selectedMap.get(i) != null) {//尺寸中的一个位置,现点击的点
                    if (selectedMap.get(i).hashCode() == position) {
                        //两者都不为空,相同,点了以前点过的,则是取消点击
                        if (listner != null) {
                            listner.clearProduct_id();
                        }
                        selectedMap.remove(i);
                    } else {
                        Set<Integer> set = new HashSet<>();
                        set.add(position);
                        selectedMap.put(i, set);//这里i表示尺寸在第几组
                    }
                } else {
                    Set<Integer> set = new HashSet<>();
                    set.add(position);
                    selectedMap.put(i, set);//这里i表示尺寸在第几组
                }
                // Only the tapped group's value is used, so a product matches only when its whole
                // specs string equals that single value.
                mSizeStr = "";//初始化
                String pic = mSpecList.get(i).getGoods_spec().getSpec_list().get(i).getValueList()
                        .get(position)
                        .getSpec_value();
                mSizeStr += pic;
                for (int y = 0; y < mProductList.size(); y++) {
                    String specs = mProductList.get(y).getSpecs();
                    //对比规格,如果名字和规格相同的话,就对应相应的商品
                    if (mSizeStr.equals(specs)) {
                        mTvAttrName.setText(mProductList.get(y).getName());
                        System.out.println("name="+mProductList.get(y).getName());
                        System.out.println("size="+mProductList.get(y).getEnable_store());
                        mTvAttrPrice.setText(""+mProductList.get(y).getPrice());
                        mTvAttrExtraCount.setText("库存:" + mProductList.get(y).getEnable_store());
                        if (listner != null) {
                            Toast.makeText(mContext,""+mProductList.get(y).getProduct_id(),Toast.LENGTH_SHORT);
                            listner.getProduct_id(mProductList.get(y).getProduct_id());
                        }
                    }
                }

                //返回是否消费掉本次点击事件
                return false;
            }
        });
        return mView;
    }

    /**
     * While this is null, a match only updates the header views.
     */
    private ProductDetailAttrAdapter.OnSizeClickListner listner;

    /**
     * getProduct_id is called for each product that matches a chosen value. clearProduct_id is
     * called when the current choice is tapped again and removed.
     */
    public interface OnSizeClickListner {
        void getProduct_id(int product_id);

        void clearProduct_id();
    }

    public void setOnSizeClickListner(ProductDetailAttrAdapter.OnSizeClickListner listner) {
        this.listner = listner;
    }


    /**
     * Package-visible and never assigned in this class, so whoever creates the adapter must fill
     * it before getCount or getView runs.
     */
    List<ProdectDetailInfo1.ResultBean> mSpecList;
}
