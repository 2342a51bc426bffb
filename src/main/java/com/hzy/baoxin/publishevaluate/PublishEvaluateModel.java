/*
 * Model for publishing comments that passes the activity to CommonModel and keeps its own
 * reference.
 */
package com.hzy.baoxin.publishevaluate;

import android.app.Activity;

import com.hzy.baoxin.impl.CommonModel;

/**
 * 用户发布评论的model层
 */
public class PublishEvaluateModel extends CommonModel {
    private Activity mActivity;
    public PublishEvaluateModel(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }
}
