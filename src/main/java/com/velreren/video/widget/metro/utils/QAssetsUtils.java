/*
 * Loads an asset file whole into a String, decoding its bytes as UTF-8.
 */
package com.velreren.video.widget.metro.utils;

import android.content.Context;

import com.velreren.video.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class QAssetsUtils {

    /**
     * Reads a text file from the assets, or returns null when it cannot be read.
     */
    public static String getDataFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies 4096-byte chunks into an in-memory buffer until read returns -1 at end of
            // stream, so the whole file is held in memory at once.
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file or read error is logged with the file name and reaches the caller as
            // null, not as an exception.
            LogUtils.e("EPG/MetroUI/QAssetsUtils", "getDataFromAssets() -> " + fileName, e);
            return null;
        } finally {
            // The stream is closed on every path; an error while closing is ignored so it cannot
            // replace the result already chosen.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
