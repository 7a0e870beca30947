/*
 * Holds two static helpers. One scans the device's network interfaces for any that is up and not
 * loopback. The other percent-encodes the UTF-8 bytes of a URI that are controls, space or
 * non-ASCII.
 */
package com.telledex.downloadmanager.util;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class UrlUtil {

    /** Whether any network interface other than loopback is up. */
    public static boolean checkNetworkAvailable() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration, like an exception, ends in false.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** The uri with spaces and non-ASCII characters percent-encoded (UTF-8). */
    public static String encodeUrl(String uri) {
        if (uri == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (byte b : uri.getBytes("UTF-8")) {
                // & 0xff maps multibyte UTF-8 bytes to 128..255 instead of negatives, so they take
                // the encoding branch; é becomes %C3%A9. '%' and reserved characters pass through
                // unchanged.
                int c = b & 0xff;
                if (c <= 0x20 || c >= 0x7f) {
                    sb.append('%').append(String.format("%02X", c));
                } else {
                    sb.append((char) c);
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // The unencoded uri is returned only if the charset lookup throws.
            return uri;
        }
        return sb.toString();
    }
}
