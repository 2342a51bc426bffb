/*
 * Builds one row per product specification in a spec picker, each row a flow of tappable value
 * tags. The chosen combination is matched against the product list to fill header views borrowed
 * from the hosting ProductDetailActivity with the matching product's name, price and stock.
 * Selections live in the static selectedMap, keyed by row index, holding a one-element set of the
 * chosen tag position. mSpecValues holds each row's chosen text. Once every row has a selection,
 * the values are joined in row order with "、" and compared with each product's specs string; a
 * match is passed to the listener's getProduct_id, and deselecting a tag calls clearProduct_id.
 */
package com.hzy.baoxin.productdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ProdectDetailInfo1;
import com.liaoinstan.springview.utils.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductDetailAttrAdapter extends BaseAdapter {

    private List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.SpecListBean> mSpecList;
    private List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.ProductListBean> mProductList;
    /**
     * Sized to the number of spec rows; an entry stays null until that row is chosen.
     */
    private final String[] mSpecValues;
    /**
     * The joined selection key; it is rebuilt from empty before each comparison.
     */
    String mSizeStr = "";
    private Context mContext;
    private TextView mTvAttrName;
    private TextView mTvAttrPrice;
    private TextView mTvAttrExtraCount;
    private SimpleDraweeView mSimpleAttrPhoto;
    private static final String TAG = "ProductDetailAttrAdapte";
    /**
     * Static, so selections made through one adapter instance are seen by every later instance
     * until something removes them.
     */
    public static Map<Integer, Set<Integer>> selectedMap = new HashMap<>();

    private OnSizeClickListner listner;

    public ProductDetailAttrAdapter(Context context, List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.SpecListBean> size, List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.ProductListBean> data) {
        mContext = context;
        this.mProductList = data;
        this.mSpecList = size;
        mSpecValues = new String[size.size()];
        // Requires the context to be a ProductDetailActivity, or the cast throws; its getTopView
        // list is read by position as name, price, stock and photo views.
        getPopView();
        // This only triggers if another class has assigned null to the public static field.
        if (selectedMap == null) {
            selectedMap = new HashMap<>();
        }
    }

    private void getPopView() {
        ProductDetailActivity activity = (ProductDetailActivity) mContext;
        List<View> topView = activity.getTopView();
        mTvAttrName = (TextView) topView.get(0);
        mTvAttrPrice = (TextView) topView.get(1);
        mTvAttrExtraCount = (TextView) topView.get(2);
        mSimpleAttrPhoto = (SimpleDraweeView) topView.get(3);
    }

    public int getCount() {
        return mSpecList.size();
    }

    /**
     * No item objects or ids are exposed; rows are produced only from getCount and getView.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int index, View view, ViewGroup viewGroup) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A fresh row is inflated on every call and the recycled view is ignored, so each row's
        // state is rebuilt from selectedMap.
        View mView = View.inflate(mContext, R.layout.item_product_detail_attr_list, null);
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) mView.findViewById(R.id.id_flowlayout);
        final TextView tv_size = (TextView) mView.findViewById(R.id.tv_size);
        tv_size.setText(mSpecList.get(index).getSpec_name());
        final TagAdapter tagAdapter = new TagAdapter(mSpecList.get(index).getValueList()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_product_detail_attr_text,
                        parent, false);
                List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.SpecListBean.ValueListBean> valueList = mSpecList.get(index).getValueList();
                String spec_value = valueList.get(position).getSpec_value();
                // Values under five characters get a fixed quarter-screen width: the screen width
                // minus five 10dp gaps, divided by four. For example, a 1080px screen at density 3
                // gives 10dp = 30px, so the width is (1080 - 150) / 4 = 232px. Longer values keep
                // their layout width with 10dp side padding.
                if (spec_value.length() < 5) {
                    ViewGroup.LayoutParams params = tv.getLayoutParams();
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int px = DensityUtil.dip2px(mContext, 10);
                    int relayWidth = (width - px * 5) / 4;
                    params.width = relayWidth;
                    tv.setLayoutParams(params);
                } else {
                    int padding = DensityUtil.dip2px(mContext, 10);
                    tv.setPadding(padding, 0, padding, 0);
                }
                tv.setText(spec_value);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Restores a saved selection for this row, both on screen and in mSpecValues.
        if (selectedMap.get(index) != null) {
            tagAdapter.setSelectedList(selectedMap.get(index));
            // For a HashSet holding one Integer, hashCode equals that integer, so a set {2} yields
            // position 2.
            String value = mSpecList.get(index).getValueList().get(selectedMap.get(index).hashCode()).getSpec_value();
            mSpecValues[index] = value;
            mSizeStr = "";
            // The lookup runs only when every row has an entry; for two rows chosen as A and B the
            // key is "A、B".
            if (selectedMap.size() == mSpecList.size()) {
                for (int x = 0; x < mSpecValues.length; x++) {
                    mSizeStr += mSpecValues[x];
                    if (x < mSpecValues.length - 1) {
                        mSizeStr += "、";
                    }
                }
                for (int x = 0; x < mProductList.size(); x++) {
                    String specs = mProductList.get(x).getSpecs();
                    if (mSizeStr.equals(specs)) {
                        mTvAttrName.setText(mProductList.get(x).getName());
                        mTvAttrPrice.setText("￥:" + mProductList.get(x).getPrice());
                        mTvAttrExtraCount.setText("库存:" + mProductList.get(x).getEnable_store());
                        if (listner != null) {
                            Toast.makeText(mContext, mProductList.get(x).getProduct_id() + "", Toast.LENGTH_SHORT);
                            listner.getProduct_id(mProductList.get(x).getProduct_id());
                        }
                    }
                }

            }
        }
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (selectedMap.get(index) != null) {//selectedMap中存在那个item
                    // Tapping the already selected tag clears this row and tells the listener;
                    // tapping a different tag replaces the set with the new position.
                    if (selectedMap.get(index).hashCode() == position) {
                        if (listner != null) {
                            //当清除选中的颜色尺寸时
                            listner.clearProduct_id();
                        }
                        //单击再次清除
                        selectedMap.remove(index);
                    } else {
                        //覆盖原本的
                        Set<Integer> set = new HashSet<>();
                        set.add(position);
                        selectedMap.put(index, set);
                    }
                } else {
                    //那个item不存在
                    Set<Integer> set = new HashSet<>();
                    set.add(position);
                    selectedMap.put(index, set);
                }
                //selectedMap中选中的规格字符串
                mSizeStr = "";
                // The tapped value is stored even after a deselect, but selectedMap is then one
                // row short, so the comparison below is skipped.
                String value = mSpecList.get(index).getValueList().get(position).getSpec_value();
                mSpecValues[index] = value;
                if (mSpecList.size() == selectedMap.size()) {
                    for (int x = 0; x < mSpecValues.length; x++) {
                        mSizeStr += mSpecValues[x];
                        if (x < mSpecValues.length - 1) {
                            mSizeStr += "、";
                        }
                    }
                    //mProductList中与选中规格字符串对应的商品
                    for (int y = 0; y < mProductList.size(); y++) {
                        String specs = mProductList.get(y).getSpecs();
                        // Every product whose specs string equals the key is applied, so with
                        // duplicates the last match wins the header text.
                        if (mSizeStr.equals(specs)) {
                            mTvAttrName.setText(mProductList.get(y).getName());
                            System.out.println("name=" + mProductList.get(y).getName());
                            System.out.println("size=" + mProductList.get(y).getEnable_store());
                            mTvAttrPrice.setText(mProductList.get(y).getPrice() + "");
                            mTvAttrExtraCount.setText("库存:" + mProductList.get(y).getEnable_store());
                            if (listner != null) {
                                Toast.makeText(mContext, mProductList.get(y).getProduct_id() + "", Toast.LENGTH_SHORT);
                                listner.getProduct_id(mProductList.get(y).getProduct_id());
                            }
                        }
                    }
                }
                return false;
            }
        });
        return mView;
    }

    /**
     * Implemented by the caller to receive the matched product id, or a notice that a selection
     * was cleared.
     */
    public interface OnSizeClickListner {
        void getProduct_id(int product_id);

        void clearProduct_id();
    }

    public void setOnSizeClickListner(OnSizeClickListner listner) {
        this.listner = listner;
    }
}
