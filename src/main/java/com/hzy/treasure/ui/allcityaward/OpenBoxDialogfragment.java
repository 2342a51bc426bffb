/*
 * Shows a dialog with an animated open-box image and one button; pressing the button hands the
 * marker given at construction to the host activity through OpenBoxListener, then closes the
 * dialog. initData loads the image and takes the host activity as the listener, so that activity
 * must implement OpenBoxListener.
 */
package com.hzy.treasure.ui.allcityaward;

import android.net.Uri;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.Marker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.treasure.base.BaseDialogFragment;

public class OpenBoxDialogfragment extends BaseDialogFragment{

    @BindView(R.color.folder_text_color)
    SimpleDraweeView mSimpleAward;
    @BindView(R.id.btn_open)
    Button mBtnOpen;

    private Marker mMarker;

    /**
     * When the system recreates the fragment it calls this constructor, so mMarker stays null and
     * a click only dismisses.
     */
    public OpenBoxDialogfragment() {
    }

    public OpenBoxDialogfragment(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return com.hzy.treasure.R.layout.dialog_open_box;
    }

    @Override
    public void initData() {


        loadDrawable();

        // The cast throws ClassCastException if the host activity does not implement
        // OpenBoxListener.
        mListener = (OpenBoxListener) getActivity();
    }

    // 资源图片需通过 res:// URI 加载，并用 controller 播放动画
    private void loadDrawable() {

        Uri draweeUri=Uri.parse("res://"+mContext.getPackageName()+"/"+com.hzy.treasure.R.drawable.bg_open_box);
        mSimpleAward.setImageURI(draweeUri);

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                            .setUri(draweeUri)
                                            .setAutoPlayAnimations(true)
                                            .build();
        mSimpleAward.setController(controller);
    }
    private OpenBoxListener mListener;

    @OnClick(R.id.btn_open)
    public void onClick() {
      // Without both a listener and a marker the callback is skipped, but the dialog still closes.
      if (mListener!=null && mMarker!=null)
      {
          mListener.openBoxClick(mMarker);
      }
        dismiss();
    }

    public interface OpenBoxListener{
        void openBoxClick(Marker marker);
    }
}
