/*
 * Shrinks an image file by a power-of-two sample size and writes it as JPEG at quality 80 into the
 * image cache directory. compressBitmap reads only the bounds first, picks the sample size with
 * calculateInSampleSize, then decodes and writes. Each failure along the way returns the source
 * path instead of throwing.
 */
package com.hzy.baoxin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class BitmapHelper {

    private BitmapHelper() {
    }

    /**
     * 按目标宽高缩小图片并以 JPEG 存到图片缓存目录
     *
     * @param srcPath   原图路径
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @param delSrc    压缩后是否删除原图
     * @return 压缩后图片的路径；压缩失败时返回原图路径
     */
    public static String compressBitmap(String srcPath, int reqWidth, int reqHeight, boolean delSrc) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without loading pixels; an unreadable
        // file leaves them non-positive.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return srcPath;
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File dir = new File(DirManeger.getImgCachePath());
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return srcPath;
        }
        // The millisecond prefix keeps repeated compressions of one source from reusing a name,
        // e.g. photo.jpg becomes compress_<millis>_photo.jpg.
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(srcPath).getName());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                // The finally block still recycles the bitmap and closes the stream before this
                // return takes effect.
                return srcPath;
            }
            fos.flush();
        } catch (IOException e) {
            return srcPath;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The source is deleted only after a successful write; the boolean result of delete is
        // ignored.
        if (delSrc) {
            new File(srcPath).delete();
        }
        return out.getAbsolutePath();
    }

    /**
     * Doubles the factor while the halved size still meets both targets: 4000x3000 toward 800x600
     * goes 1, 2 (2000x1500), 4 (1000x750), and stops because 8 would give 375 height, below 600,
     * so 4 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
