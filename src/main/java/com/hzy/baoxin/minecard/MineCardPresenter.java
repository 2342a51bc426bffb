/*
 * Connects a MineCardView to a MineCardModel. Each presenter method starts the matching model
 * request and forwards its outcome to a pair of view callbacks, one for success and one for error.
 * The presenter creates and owns its model, passing the activity on to it.
 */
package com.hzy.baoxin.minecard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.MineCardInfo;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.main.shopcarfragment.YouhuijsyInfo;

import java.util.Map;

public class MineCardPresenter implements MineCardContract.MineCardPresenterImpl {

  private MineCardContract.MineCardView mMineCardView;
  private MineCardModel mMineCardModel;

  /**
   * The activity is passed only to the model, which uses it to tag its requests.
   */
  public MineCardPresenter(MineCardContract.MineCardView baseView, Activity activity) {
    this.mMineCardView = baseView;
    mMineCardModel = new MineCardModel(activity);
  }

  @Override public void getContentByPresenter(Map<String, String> m) {
    mMineCardModel.getContentByModel(m, new BaseCallBack<MineCardInfo>() {

      @Override public void onSucceed(MineCardInfo mineCardInfo) {
        mMineCardView.onSucceed(mineCardInfo);
      }

      // mCurrentPager here holds the error message the model passed on.
      @Override public void onError(String mCurrentPager) {
        mMineCardView.onError(mCurrentPager);
      }
    });
  }

  @Override public void YzyouhuiqPresenter() {
    mMineCardModel.YzyouhuiqModel(new BaseCallBack<YouhuiqInfo>() {

      @Override public void onSucceed(YouhuiqInfo status_info) {
        mMineCardView.onSucceedYouhuiq(status_info);
      }

      @Override public void onError(String mCurrentPager) {
        mMineCardView.onErrorYouhuiq(mCurrentPager);
      }
    });
  }

  @Override
  public void YzuseonePresenter(int bonusid) {
    // The id is passed straight through, and the reply goes to the Yzuseone pair of view
    // callbacks.
    mMineCardModel.YzuseoneModel(bonusid,new BaseCallBack<YouhuijsyInfo>() {

      @Override public void onSucceed(YouhuijsyInfo status_info) {
        mMineCardView.onSucceedYzuseone(status_info);
      }

      @Override public void onError(String mCurrentPager) {
        mMineCardView.onErrorYzuseone(mCurrentPager);
      }
    });
  }
}
