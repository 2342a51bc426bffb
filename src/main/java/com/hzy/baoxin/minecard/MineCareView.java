/*
 * Implements MineCardContract.MineCardView with all six callbacks left empty, so any result or
 * error delivered to an instance of it is discarded.
 */
package com.hzy.baoxin.minecard;

import com.hzy.baoxin.info.MineCardInfo;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.main.shopcarfragment.YouhuijsyInfo;

public class MineCareView implements MineCardContract.MineCardView {

  @Override public void onSucceed(MineCardInfo result) {

  }

  @Override public void onError(String errorInfo) {

  }

  @Override
  public void onSucceedYouhuiq(YouhuiqInfo youhuiqInfo) {

  }

  @Override
  public void onErrorYouhuiq(String info) {

  }

  @Override
  public void onSucceedYzuseone(YouhuijsyInfo youhuijsyInfo) {

  }

  @Override
  public void onErrorYzuseone(String info) {

  }
}
