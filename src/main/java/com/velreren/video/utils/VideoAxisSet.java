/*
 * Writes and reads the video display rectangle through the sysfs node /sys/class/video/axis,
 * stored as four space-separated integers. Both methods stop early when the node is missing. I/O
 * errors are printed rather than thrown, so callers never see an exception from them.
 */
package com.velreren.video.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class VideoAxisSet {

    private static final String TAG = "VideoAxisSet";

    private static final String mVideoAxisConfigFilePath = "/sys/class/video/axis";

    /**
     * Returns without writing when the path is missing or is not a regular file. Write errors are
     * only printed.
     */
    public static void setVideoRect(int left, int top, int right, int bottom) {
        File file = new File(mVideoAxisConfigFilePath);
        if (!file.exists() || !file.isFile()) {
            return;
        }
        LogUtils.i(TAG, "file can be write ? " + file.canWrite());
        BufferedWriter output = null;
        try {
            output = new BufferedWriter(new FileWriter(file));
            // For example, left 0, top 0, right 1919 and bottom 1079 produce the text "0 0 1919
            // 1079".
            String str = String.valueOf(left) + " " + String.valueOf(top)
                    + " " + String.valueOf(right) + " "
                    + String.valueOf(bottom);
            output.write(str);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The close sits in finally so the writer is released even when the write throws.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns an empty string when the node is missing, is not a file, cannot be read, or cannot
     * be decoded.
     */
    public static String readVideoRect() {
        File file = new File(mVideoAxisConfigFilePath);
        if (!file.exists() || !file.isFile()) {
            return "";
        }
        if (!file.canRead()) {
            return "";
        }
        FileInputStream fis = null;
        byte[] buffer = null;
        try {
            fis = new FileInputStream(file);
            int available = fis.available();
            // Reads at most 21 bytes, whatever the stream reports as available.
            if (available > 21) {
                available = 21;
            }
            buffer = new byte[available];
            fis.read(buffer);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String value = "";
        if (buffer != null) {
            try {
                // The raw bytes are decoded as GBK. If that charset is unsupported, the empty
                // string from the line above is returned.
                value = new String(buffer, "GBK");
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            }
        }
        return value;
    }
}
