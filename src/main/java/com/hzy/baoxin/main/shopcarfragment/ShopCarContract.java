/*
 * Groups the interfaces of the shopping-cart screen. The model runs the list, quantity, select-all
 * and delete requests and answers through BaseCallBack. The presenter offers matching operations,
 * and the view receives each success or error outcome.
 */
package com.hzy.baoxin.main.shopcarfragment;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ShopCarInfo;

public class ShopCarContract {
    interface ShopCarView extends BaseView<ShopCarInfo> {
        void onSucceedCheckAll(BaseInfo info);

        void onErrorCheckAll(String info);

        void onSucceedDelete(BaseInfo info);

        void onErrorDelete(String info);

        /**
         * Carries the requested quantity and row position back with the result, so the view can
         * update that row.
         */
        void onSucceedChangeCount(BaseInfo info, int newNum, int position);

        void onErrorChangeCount(String msg);
    }
    interface ShopCarModelImpl {
        void getShopCarListByModel(boolean isTrue,BaseCallBack<ShopCarInfo> baseCallBack);

        void changeCountByModel(int product_id, int num, int position,BaseCallBack<BaseInfo> baseCallBack);

        void getCheckAllByModel(int state,BaseCallBack<BaseInfo> baseCallBack);

        void deleteCheckByModel(String carID,BaseCallBack<BaseInfo> baseCallBack);
    }
  interface ShopCarPresenterImpl {
        void getShopCarListByPresenter(boolean isTrue);

      void changeCountByPresenter(int product_id, int num,int position, int isChange);

      void getAllByModelByPresenter(int state);

      void deleteCheckByPresenter(String carID);
  }
}
