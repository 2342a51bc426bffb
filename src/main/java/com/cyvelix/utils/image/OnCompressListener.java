package com.cyvelix.utils.image;

import java.io.File;

/**
 * 图片压缩的回调，均在主线程调用
 */
public interface OnCompressListener {

    /**
     * 开始压缩
     */
    void onStart();

    /**
     * 压缩完成
     *
     * @param file 压缩后的图片文件
     */
    void onSuccess(File file);

    /**
     * 压缩失败
     */
    void onError(Throwable e);
}
