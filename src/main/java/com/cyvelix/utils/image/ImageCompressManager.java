/*
 * Holds an image file and a completion listener set through chained calls, then hands both to a
 * CompressImageTask when launch runs; load must come before launch.
 */
package com.cyvelix.utils.image;

import java.io.File;

public class ImageCompressManager {

    private OnCompressListener compressListener;
    private File mFile;

    public ImageCompressManager launch() {
        Preconditions.checkNotNull(mFile, "the image file cannot be null, please call .load() before this method!");

        // Each launch starts a separate task, and the listener is passed as it stands, even if
        // null.
        new CompressImageTask(mFile.getAbsolutePath(), compressListener).execute();

        return this;
    }

    public ImageCompressManager load(File file) {
        mFile = file;
        return this;
    }

    public ImageCompressManager setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }
}
