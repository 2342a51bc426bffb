/*
 * Binds the home page's floor items into a list, using one of four row layouts chosen by each
 * item's type and then filling views according to the floor's show_type. Show type 1 gives a tall
 * category image beside two ad images, type 2 gives one category banner, type 3 gives three
 * category images, and type 4 gives a horizontal nested list of goods. Tapping an image starts
 * either the hot-sale listing, given a category id and name, or the product detail screen, given a
 * goods id, through the inner listener classes. The fields name, cat_id, clasname and cat_idcas
 * are written while one row is bound and then read by the listener built in that same bind, so
 * they keep the last written value across rows.
 */
package com.hzy.baoxin.main.homefragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.util.DisplayUtil;

import java.util.List;

/**
 * Multi-item adapter: the item type registered in the constructor decides which layout a row
 * inflates, and convert then fills that layout.
 */
public class HomeAdapter1 extends BaseMultiItemQuickAdapter<MultipleItem1> {


    /**
     * Holder position of the row most recently bound; overwritten on every convert and passed on
     * to initRecy.
     */
    private int mPosition;
    /**
     * Nested goods list of the most recently bound type-4 row.
     */
    private RecyclerView mRecy_item4;

    /**
     * Category of the tall image in a show-type-1 row; only case 1 writes these, so a row whose
     * cat_list is empty reuses the values of the last such row (null and 0 before any).
     */
    private String name;
    private int cat_id;

    /**
     * Same role as name and cat_id, but for the show-type-2 banner, written only in case 2.
     */
    private int cat_idcas;
    private String clasname;

    /**
     * Maps item types 1 to 4 onto their layouts; the context argument is not kept, and binding
     * uses the base class's mContext instead.
     */
    public HomeAdapter1(List<MultipleItem1> data, Context context) {
        super(data);
        addItemType(1, R.layout.home_item1);
        addItemType(2, R.layout.home_item2);
        addItemType(3, R.layout.home_item3);
        addItemType(4, R.layout.home_item4);

    }

    /**
     * Switches on show_type, not on the item type that picked the layout, so the view ids looked
     * up below exist only when the two values agree; any show_type outside 1 to 4 leaves the row
     * as the recycled view last showed it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MultipleItem1 item) {
        mPosition = helper.getPosition();
        item.getItemType();
        item.getContent();

        int show_type = item.getFloorData().getShow_type();

        switch (show_type)
        {


            case 1:
                SimpleDraweeView image_headeview1 = helper.getView(R.id.image_headeview1);
                SimpleDraweeView image_headeview2 = helper.getView(R.id.image_headeview2);
                SimpleDraweeView image_headeview3 = helper.getView(R.id.image_headeview3);

                TextView tv_home_type = helper.getView(R.id.tv_home_type);

                // Display width minus two spacing dimensions; a third of it is the height of each
                // ad image, and the tall category image gets two thirds, e.g. 1080 px minus 60 px
                // gives 1020, so 340 px each and 680 px tall.
                int width = DisplayUtil.getDisplayWidth(mContext) - DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_10dp)) - DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_5dp)) ;

                int  iv3Hegiht = width / 3;

                image_headeview1.getLayoutParams().height=iv3Hegiht;
                image_headeview2.getLayoutParams().height=iv3Hegiht;
                image_headeview3.getLayoutParams().height=iv3Hegiht*2;

                // Only the first category in cat_list feeds this row.
                if (item.getFloorData().getOthers().getCat_list().size()!=0)
                {
                    if ("".equals(item.getFloorData().getOthers().getCat_list().get(0).getImage())||item.getFloorData().getOthers().getCat_list().get(0).getImage()!=null)
                    {
                        String image3 = item.getFloorData().getOthers().getCat_list().get(0).getImage();

                        image_headeview3.setScaleType(ImageView.ScaleType.FIT_XY);
                        image_headeview3.setImageURI(Uri.parse(image3));
                    }
                    name = item.getFloorData().getOthers().getCat_list().get(0).getName();
                    cat_id = item.getFloorData().getOthers().getCat_list().get(0).getCat_id();
                }

                // Set even when cat_list is empty, in which case it carries the name and id left
                // in the fields by an earlier row.
                image_headeview3.setOnClickListener(new classimagcilck(name,cat_id));

                tv_home_type.setText(item.getFloorData().getTitle());
                // Needs at least two ads; with fewer, the two ad images keep the picture and click
                // listener from the view's previous binding.
                if (item.getFloorData().getOthers().getAdv_list().size() >= 2)
                {
                String thumbnail1 =  item.getFloorData().getOthers().getAdv_list().get(0).getAtturl();
                String thumbnail2 =  item.getFloorData().getOthers().getAdv_list().get(1).getAtturl();

                // Both goods_id and cat_id are read from each ad's skip target; initimagcilck uses
                // the skip type to decide which one the tap follows.
                String goods_id1=  item.getFloorData().getOthers().getAdv_list().get(0).getAdv_skip().goods_id;
                String goods_id2=  item.getFloorData().getOthers().getAdv_list().get(1).getAdv_skip().goods_id;

                String cat_id11 = item.getFloorData().getOthers().getAdv_list().get(0).getAdv_skip().cat_id;
                String cat_id22 = item.getFloorData().getOthers().getAdv_list().get(1).getAdv_skip().cat_id;

                image_headeview1.setOnClickListener(new initimagcilck(goods_id1,cat_id11,item.getFloorData().getOthers().getAdv_list().get(0).getAdv_skip().type));
                image_headeview2.setOnClickListener(new initimagcilck(goods_id2,cat_id22,item.getFloorData().getOthers().getAdv_list().get(1).getAdv_skip().type));

                image_headeview1.setImageURI(Uri.parse(thumbnail1));
                image_headeview2.setImageURI(Uri.parse(thumbnail2));

                image_headeview1.setScaleType(ImageView.ScaleType.FIT_XY);
                image_headeview2.setScaleType(ImageView.ScaleType.FIT_XY);
                }


                break;


            case 2:
                SimpleDraweeView simp_home_item2 = helper.getView(R.id.simp_home_item2);
                TextView tv_home_type2= helper.getView(R.id.tv_home_type2);


                item.getFloorData().getOthers().getCat_list().size();


                if (item.getFloorData().getOthers().getCat_list().size()!=0)
                {
                    simp_home_item2.setImageURI(Uri.parse(item.getFloorData().getOthers().getCat_list().get(0).getImage()));
                }

                if (item.getFloorData().getOthers().getCat_list().size()!=0)
                {
                    String image2 = item.getFloorData().getOthers().getCat_list().get(0).getImage();
                    clasname = item.getFloorData().getOthers().getCat_list().get(0).getName();
                    simp_home_item2.setImageURI(Uri.parse(image2));
                    cat_idcas = item.getFloorData().getOthers().getCat_list().get(0).getCat_id();
                }
                tv_home_type2.setText(item.getFloorData().getTitle());

                // As in case 1, this uses whatever clasname and cat_idcas hold when cat_list is
                // empty.
                simp_home_item2.setOnClickListener(new classimagcilck(clasname,cat_idcas));


                break;
            case 3:


                int width1 = DisplayUtil.getDisplayWidth(mContext);

                SimpleDraweeView simp1_home_item3 = helper.getView(R.id.simp1_home_item3);
                SimpleDraweeView simp2_home_item3 = helper.getView(R.id.simp2_home_item3);
                SimpleDraweeView simp3_home_item3 = helper.getView(R.id.simp3_home_item3);

                // Each of the two lower images is half of the display width after subtracting
                // twice the 8dp dimension and once the 10dp one, e.g. (1080 − 48 − 30) / 2 = 501
                // px.
                simp2_home_item3.getLayoutParams().height=(width1-DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_8dp))*2-DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_10dp))) / 2;
                simp3_home_item3.getLayoutParams().height=(width1-DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_8dp))*2-DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_10dp))) / 2;

                TextView tv_home3_type= helper.getView(R.id.tv_home3_type);

                // With fewer than three categories, none of the three images, the title or the
                // listeners are set for this row.
                if (item.getFloorData().getOthers().getCat_list().size()>=3)
                {
                    String time_thumbnail1  =  item.getFloorData().getOthers().getCat_list().get(0).getImage();
                    String time_thumbnail2 =  item.getFloorData().getOthers().getCat_list().get(1).getImage();
                    String time_thumbnail3 =  item.getFloorData().getOthers().getCat_list().get(2).getImage();
                    simp1_home_item3.setImageURI(Uri.parse(time_thumbnail1));
                    simp2_home_item3.setImageURI(Uri.parse(time_thumbnail2));
                    simp3_home_item3.setImageURI(Uri.parse(time_thumbnail3));

                    tv_home3_type.setText(item.getFloorData().getTitle());

                    int cat_idcas1  = item.getFloorData().getOthers().getCat_list().get(0).getCat_id();
                    String classcas1 =  item.getFloorData().getOthers().getCat_list().get(0).getName();

                    int cat_idcas2  = item.getFloorData().getOthers().getCat_list().get(1).getCat_id();
                    String classcas2 =  item.getFloorData().getOthers().getCat_list().get(1).getName();

                    int cat_idcas3  = item.getFloorData().getOthers().getCat_list().get(2).getCat_id();
                    String classcas3 =  item.getFloorData().getOthers().getCat_list().get(2).getName();


                    simp1_home_item3.setOnClickListener(new classimagcilck(classcas1,cat_idcas1));
                    simp2_home_item3.setOnClickListener(new classimagcilck(classcas2,cat_idcas2));
                    simp3_home_item3.setOnClickListener(new classimagcilck(classcas3,cat_idcas3));
                }

                break;
            case 4:

                initRecy(helper,item.getFloorData().getOthers().getGoods_list(),mPosition);

                TextView tv_home4_type= helper.getView(R.id.tv_home4_type);
                tv_home4_type.setText(item.getFloorData().getTitle());
                break;
        }

    }

    /**
     * Builds a fresh horizontal layout manager and a fresh Recy_item4Adapter over the goods list
     * on every bind; no item click listener is attached here.
     */
    private void initRecy(BaseViewHolder helper, List<HomeInfo1.ResultBean.FloorDataBean.OthersBean.GoodsListBean> goodsListBeen, int mPosition) {

        mRecy_item4 = helper.getView(R.id.recy_item4);
        //指定横向
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
        mRecy_item4.setLayoutManager(linearLayoutManager);
        Recy_item4Adapter recy_item4Adapter=new Recy_item4Adapter(goodsListBeen);
        mRecy_item4.setAdapter(recy_item4Adapter);
    }

    /**
     * Opens the product detail screen for the tapped entry of the goods list it was built with;
     * the stored position is not read when a tap is handled.
     */
    class Recycilck extends OnItemClickListener
    {
        List<HomeInfo1.ResultBean.FloorDataBean.OthersBean.GoodsListBean> goodsListBeen;
        int position;
        public Recycilck(List<HomeInfo1.ResultBean.FloorDataBean.OthersBean.GoodsListBean> goodsListBeen,int position)
        {

            this.goodsListBeen =goodsListBeen;
            this.position=position;
        }

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int i) {

            Intent intent=new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID,goodsListBeen.get(i).getGoods_id());
            intent.putExtra("i",1);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the hot-sale listing for one category, passing its id, its name and an isHotSale flag
     * of 1.
     */
    class classimagcilck implements View.OnClickListener {
        int Cat_id;
        String name;
        public classimagcilck(String name, int Cat_id)
        {
            this.name =name;
            this.Cat_id=Cat_id;


        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(mContext, HotSaleActivity.class);
            // The int id is sent as a String extra.
            intent.putExtra(Contest.CAT_ID, Cat_id+"");
            intent.putExtra(Contest.NAME, name);
            intent.putExtra("isHotSale", 1);
            mContext.startActivity(intent);
        }
    }


    /**
     * Routes an ad tap by its skip type: type 1 opens product detail for goods_ids, and any other
     * type opens the hot-sale listing with only cat_id, without a name or the isHotSale flag.
     */
    class initimagcilck implements View.OnClickListener {

        String goods_ids;
        int type;
        String cat_id;
        public initimagcilck(String goods_ids,String cat_id,int type)
        {
            this.goods_ids =goods_ids;
            this.type=type;
            this.cat_id=cat_id;
        }

        @Override
        public void onClick(View v) {

            if (type == 1)
            {
                //跳转到商品详情
                Intent intent=new Intent(mContext, ProductDetailActivity.class);
                // Integer.valueOf throws NumberFormatException when goods_ids is null or not a
                // decimal integer.
                intent.putExtra(Contest.GOODS_ID, Integer.valueOf(goods_ids));
                intent.putExtra("i",1);

                mContext.startActivity(intent);
            }
            else
            {
                //跳转到热销页面
                Intent intent=new Intent(mContext, HotSaleActivity.class);
                intent.putExtra(Contest.CAT_ID,cat_id);
                mContext.startActivity(intent);
            }

        }
    }


}
