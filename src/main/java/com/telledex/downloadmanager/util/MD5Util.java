/*
 * Hashes a file with MD5 in 8 KiB chunks and compares the lowercase hex digest with the given
 * string, ignoring case. Any failure, such as a missing file or a read error, returns false.
 */
package com.telledex.downloadmanager.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Util {

    /** Whether the file's MD5 (hex, any case) is md5. */
    public static boolean checkMd5(String path, String md5) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0..255, so byte -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            // A null md5 compares unequal, so the result is false.
            return sb.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
