/*
 * Compresses a list of image files on a background thread and reports each result. startCompress
 * runs BitmapHelper.compressBitmap on every path set through setFilePath. It delivers each output
 * path on the UI thread to the listener and as a CompressImgEvent, then sends one final "done"
 * signal with an empty path. An empty list produces only the done signal, right away.
 */
package com.hzy.baoxin.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hzy.baoxin.event.CompressImgEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 压缩图片子线程
 */
public class CompressThread {
    private Context            context;
    private OnCompressImg      listener;
    private ArrayList<String> filePath = new ArrayList<>();
    public CompressThread(Context context) {
        this.context = context;
        // The context must implement OnCompressImg, or this cast throws. startCompress also casts
        // it to Activity for runOnUiThread.
        this.listener = (OnCompressImg) context;
    }
    /**
     * 开始压缩，每张图片压缩完成后回调，全部完成后再回调一次
     */
    public void startCompress() {
        Log.e("compressThread", "compressThread:" + filePath.toString());
       // With nothing to compress, the done signal is sent at once on the calling thread and no
       // thread is started.
       if (filePath.size() == 0 || filePath == null) {
            EventBus.getDefault().post(new CompressImgEvent(true, ""));
            listener.onCompressDone(true, "");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < filePath.size(); i++) {
                    final String imgUrl1 = filePath.get(i);
                    // Each image is compressed in turn, with 480, 800 and false passed through.
                    // The returned path is what gets reported.
                    final String path = BitmapHelper.compressBitmap(imgUrl1, 480, 800, false);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCompressDone(false, path);
                            EventBus.getDefault().post(new CompressImgEvent(false, path));
                        }
                    });

                }

                    // These final done notifications run directly on the worker thread, not
                    // through runOnUiThread as the per-image ones do.
                    EventBus.getDefault().post(new CompressImgEvent(true, ""));
                    listener.onCompressDone(true, "");

            }
        }).start();
    }
    /**
     * Called with done=false and a compressed path once per image, then with done=true and "" once
     * at the end.
     */
    public interface OnCompressImg {
        public void onCompressDone(boolean done, String imgUrl);
    }
    /**
     * Replaces the previous paths with copies of the given entries and returns this, so calls can
     * chain. For example, setFilePath(two paths).startCompress() gives two per-image callbacks,
     * then one done callback.
     */
    public CompressThread setFilePath( ArrayList<String> imgUrl) {
        this.filePath.clear();
        if (imgUrl.size()==0){
            return this;
        }
        for (int i = 0; i <imgUrl.size() ; i++) {
            this.filePath.add(imgUrl.get(i));
        }

        return this;
    }
}
