package com.cyvelix.api;

import android.view.View;

import com.zaldarix.emojicon.emoji.Emojicon;

/**
 * 表情面板的点击回调, 由聊天页面实现
 */
public interface EmojiFragmentClickCallBack {

    /** 点击了一个表情 */
    void onEmojiconClicked(Emojicon emojicon);

    /** 点击了删除 */
    void onEmojiconBackspaceClicked(View view);
}
