/*
 * Fragment offering two choices, camera and image, and reporting a tap as a numeric type to
 * whoever implements onChoiceListener. onAttach takes that listener first from the host activity,
 * then from the parent fragment, and refuses to attach otherwise. attachViews finds both text
 * views by id name and sends their clicks to onClick.
 */
package com.cyvelix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 更多
 * 拍照或者从相册中选取图片
 */

public class ChatByOtherFragment extends BaseFragment implements View.OnClickListener {
    // 用 textview代替ImageView
    private TextView tvChatByCamera;// 拍照
    private TextView tvChatByImg;// 从相册中选取
    private onChoiceListener listener;


    @SuppressLint("ValidFragment")
    public ChatByOtherFragment() {
    }

    public static ChatByOtherFragment getInstance() {
        ChatByOtherFragment fragment = new ChatByOtherFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity wins when both it and the parent fragment implement the interface. If
        // neither does, attaching throws, so every host must implement it.
        if (activity instanceof onChoiceListener) {
            this.listener = (onChoiceListener) activity;
        } else if (getParentFragment() instanceof onChoiceListener) {
            this.listener = (onChoiceListener) getParentFragment();
        } else {
            throw new IllegalArgumentException(activity + " must implement interface " + onChoiceListener.class.getSimpleName());
        }

    }

    @Override
    protected void attachViews(View layoutView) {
        tvChatByCamera = getWidgetByID("kf5_textview_choice_from_camera");
        tvChatByCamera.setOnClickListener(this);

        tvChatByImg = getWidgetByID("kf5_textview_choice_from_image");
        tvChatByImg.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "kf5_layout_chat_by_other";
    }


    @Override
    public void onClick(View v) {
        // Camera maps to 1 and image to 2; clicks from any other view are ignored.
        if (v == tvChatByCamera) {
            if (listener != null) {
                listener.onChoice(1);
            }
        } else if (v == tvChatByImg) {
            if (listener != null) {
                listener.onChoice(2);
            }
        }
    }

    public interface onChoiceListener {
        public void onChoice(int type);
    }
}
