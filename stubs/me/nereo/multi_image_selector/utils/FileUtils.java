/* Stand-in for the multi-image-selector library (not served): the file a camera shot is written to. */
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /** Makes a new empty .jpg file in the app's pictures folder (its cache folder when there is no external storage). */
    public static File createTmpFile(Context context) throws IOException {
        // This stub uses the app's own pictures folder, unlike the library, which uses shared
        // DCIM.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return File.createTempFile("multi_image_" + timeStamp, ".jpg", dir);
    }
}
