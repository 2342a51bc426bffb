/*
 * Declares the view contract for a screen receiving MineCardInfo results.
 */
package com.hzy.baoxin.mineserve;

import base.callback.BaseView;

import com.hzy.baoxin.info.MineCardInfo;

public class ServeContract {

    interface ServeView extends BaseView<MineCardInfo> {

    }
}
