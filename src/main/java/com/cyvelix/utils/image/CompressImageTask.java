/*
 * Compresses one image file off the main thread: it reads only the bounds first, picks a
 * power-of-two sample size so the longest side comes near MAX_SIDE, decodes, rotates by the EXIF
 * orientation, and writes a JPEG at QUALITY into a new temp file. AsyncTask runs onPreExecute,
 * doInBackground and onPostExecute in order, so the listener sees onStart, then onSuccess or
 * onError. A failure in the background is kept in error and reported on the main thread.
 */
package com.cyvelix.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 在后台线程压缩图片：按比例缩小到最长边不超过 MAX_SIDE，按拍摄方向转正，再以 JPEG 格式写入临时文件，
 * 结果在主线程回调给 OnCompressListener
 */
public class CompressImageTask extends AsyncTask<Void, Void, File> {

    /** 压缩后图片最长边的上限（像素） */
    private static final int MAX_SIDE = 1280;
    /** JPEG 压缩质量 */
    private static final int QUALITY = 80;

    private final String filePath;
    private final OnCompressListener compressListener;
    /**
     * Set on the background thread and read in onPostExecute; AsyncTask orders the two.
     */
    private Throwable error;

    public CompressImageTask(String filePath, OnCompressListener compressListener) {
        this.filePath = filePath;
        this.compressListener = compressListener;
    }

    @Override
    protected void onPreExecute() {
        if (compressListener != null) {
            compressListener.onStart();
        }
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            return compress(filePath);
        } catch (Exception e) {
            // Every exception, runtime ones included, is caught so onPostExecute still runs and
            // can report it.
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (compressListener == null) {
            return;
        }
        if (file != null) {
            compressListener.onSuccess(file);
        } else {
            // A null file without a stored error gets a generic IOException naming the path.
            compressListener.onError(error != null ? error : new IOException("图片压缩失败：" + filePath));
        }
    }

    private static File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Data that is not a decodable image leaves the dimensions at -1 or 0, stopping before any
        // pixel decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不是有效的图片文件：" + path);
        }
        options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("图片解码失败：" + path);
        }

        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same object when nothing changes, so the old bitmap is
            // recycled only when a new one came back.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }

        // The temp file is not deleted here; it outlives the task and goes to the listener.
        File target = File.createTempFile("compress_", ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("图片写入失败：" + target.getAbsolutePath());
            }
            out.flush();
        } finally {
            // Runs even when writing fails: the stream is closed and the bitmap freed, while the
            // partly written temp file stays.
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /**
     * 缩小倍数：每次减半，直到最长边不超过 MAX_SIDE
     */
    private static int computeSampleSize(int width, int height) {
        // For example 4000x3000: 4000/1 and 4000/2 exceed 1280, 4000/4 = 1000 does not, so 4; a
        // longest side of 1280 or less keeps 1.
        int longSide = Math.max(width, height);
        int sampleSize = 1;
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * 读取照片的拍摄方向（需要旋转的角度）
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal; mirrored orientations also fall to 0 below, so only
            // pure rotations are corrected.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Unreadable EXIF leaves the image unrotated instead of failing the whole compression.
            return 0;
        }
    }
}
