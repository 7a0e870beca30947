package com.velreren.video.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /** The MD5 of the text's UTF-8 bytes as 32 lower-case hex digits, "" when it cannot be made. */
    public static String MD5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
