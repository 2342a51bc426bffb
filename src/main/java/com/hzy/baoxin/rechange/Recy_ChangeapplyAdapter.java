/*
 * Binds each returnable goods entry to a list row. The row shows the entry's image, its price
 * prefixed with ¥, its name and an editable quantity, and has click handlers for a select toggle
 * and for minus and plus buttons. Row state lives in the bean: its select flag and numTemp, the
 * quantity chosen for the request. The buttons change these values, and convert reads them back on
 * every bind, so recycled rows show current values. The select toggle refreshes the whole list,
 * while quantity clicks update only that row's count text.
 */
package com.hzy.baoxin.rechange;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class Recy_ChangeapplyAdapter extends CommonAdapter<ReturngoodslistInfo.ResultBean.GoodsListBean> {
    private Boolean isselect=true;
    private Boolean isselectnum=false;
    private ImageView iv_rechange_select;
    private int coment;
    private int num;


    public Recy_ChangeapplyAdapter(Context context, List<ReturngoodslistInfo.ResultBean.GoodsListBean> Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    /**
     * Each bind creates new listeners that capture this row's views and bean, so a recycled view
     * never acts on the item it showed before.
     */
    @Override
    public void convert(ViewHolder holder, ViewGroup parent, final ReturngoodslistInfo.ResultBean.GoodsListBean ordersListBean, int position) {
        SimpleDraweeView simple_itemrechange_photo = holder.getView(R.id.simple_itemrechange_photo);
        iv_rechange_select = holder.getView(R.id.iv_rechange_select);
        ImageView iv_rechange_car_reduce = holder.getView(R.id.iv_rechange_car_reduce);
        ImageView iv_rechange_car_add = holder.getView(R.id.iv_rechange_car_add);
        simple_itemrechange_photo.setImageURI(Uri.parse(ordersListBean.getImage()));
        TextView tv_itemrechange_price = holder.getView(R.id.tv_itemrechange_price);
        TextView tv_rechange_count= holder.getView(R.id.tv_rechange_count);
        TextView tv_itemrechange_name = holder.getView(R.id.tv_itemrechange_name);
        tv_itemrechange_price.setText("¥" + ordersListBean.getPrice());
        tv_itemrechange_name.setText(ordersListBean.getName());
        tv_rechange_count.setText("" + ordersListBean.getNumTemp());
        // The icon is chosen from the bean's select flag, not from an adapter field. A rebind
        // after notifyDataSetChanged therefore paints the toggled state.
        iv_rechange_select.setImageResource(ordersListBean.getSelect() ? R.mipmap.ic_shop_shop_car_unselect_goods : R.mipmap.ic_shop_shop_car_select_goods);
        iv_rechange_select.setOnClickListener(new Ivselectlistener(isselect,iv_rechange_select,ordersListBean));
        iv_rechange_car_reduce.setOnClickListener(new Ivreducelistener(tv_rechange_count,ordersListBean));
        num = ordersListBean.getNum();
        iv_rechange_car_add.setOnClickListener(new Ivaddlistener(tv_rechange_count, ordersListBean,num));
    }
    /**
     * Flips the bean's select flag and sets the icon that convert would pick for the new value,
     * then notifies the adapter so every row is rebound from its bean. The isselect field only
     * carries the new value into setSelect; the value passed to the constructor is never read,
     * because onClick overwrites it first.
     */
    class  Ivselectlistener implements View.OnClickListener{

            Boolean isselect;
            ImageView iv_rechange_select;
            ReturngoodslistInfo.ResultBean.GoodsListBean goodsListBean;
        public Ivselectlistener(Boolean isselect,ImageView iv_rechange_select,ReturngoodslistInfo.ResultBean.GoodsListBean goodsListBean) {
                this.isselect=isselect;
                this.iv_rechange_select=iv_rechange_select;
                this.goodsListBean=goodsListBean;
            }
            @Override
            public void onClick(View v) {
                if(goodsListBean.getSelect()){
                    iv_rechange_select.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                    isselect=false;
                    goodsListBean. setSelect(isselect);
                    notifyDataSetChanged();
                }else {
                    iv_rechange_select.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                    isselect=true;
                    goodsListBean. setSelect(isselect);
                    notifyDataSetChanged();
                }
            }
        }

    /**
     * 减少数量的按钮点击效果
     */
    class Ivreducelistener implements View.OnClickListener {
        ReturngoodslistInfo.ResultBean.GoodsListBean goodsListBean;
        TextView tv_rechange_count;
        public Ivreducelistener(TextView tv_rechange_count, ReturngoodslistInfo.ResultBean.GoodsListBean goodsListBean) {
            this.tv_rechange_count=tv_rechange_count;
            this.goodsListBean = goodsListBean;
        }
        @Override
        public void onClick(View v) {
            // The current quantity is read from the bean rather than parsed from the text view.
            // For example, numTemp 3 becomes 2 and the text shows 2. At 1 nothing changes and a
            // toast says it cannot go below 1, so the quantity never drops under 1.
            int num =goodsListBean.getNumTemp();
            if (num > 1) {
                goodsListBean.setNumTemp(num - 1);
                tv_rechange_count.setText("" + (num - 1));
            } else {
                Toast.makeText(context, "不能小于1", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 增加数量的按钮点击效果
     */
    class Ivaddlistener implements View.OnClickListener {
        ReturngoodslistInfo.ResultBean.GoodsListBean goodsListBean;
        TextView tv_rechange_count;
        int num;
        public Ivaddlistener( TextView tv_rechange_count, ReturngoodslistInfo.ResultBean.GoodsListBean goodsListBean, int num) {
            this.tv_rechange_count=tv_rechange_count;
            this.goodsListBean = goodsListBean;
            this.num=num;
        }

        @Override
        public void onClick(View v) {
            // The upper limit is the bean's getNum(), read on each click; the num captured at
            // construction is not used here. For example, with getNum() 3 and numTemp 2, one click
            // gives 3, and the next click only shows the toast saying the amount cannot be
            // exceeded.
            int num1 =goodsListBean .getNumTemp();
            int num2 = goodsListBean.getNum();
            if(num1<num2) {
                goodsListBean.setNumTemp(num1 + 1);
                tv_rechange_count .setText("" + (num1 + 1));
                isselectnum=true;
            }else {
                Toast.makeText(context, "不能超出数量", Toast.LENGTH_LONG).show();
            }
        }
    }
}
