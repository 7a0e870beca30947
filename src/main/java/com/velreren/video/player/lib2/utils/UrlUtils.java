/*
 * Formats URLs by UTF-8 URL-encoding every argument before String.format substitutes it.
 */
package com.velreren.video.player.lib2.utils;

import com.velreren.sdk.utils.StringUtils;
import com.velreren.video.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlUtils {

    /**
     * 封面展示格式
     */
    public enum PhotoSize {
        _260_360,
        _320_180,
        _354_490,
        _195_270,
        _230_230,
        _470_230,
        _280_280,
        _480_270,
        _160_90,
        _128_128,
        _495_495
    }

    /**
     * Arguments are cast to String and replaced in the caller's array by their encoded form, so
     * format("q=%s", "a b&c") gives "q=a+b%26c". A null array returns url unchanged.
     */
    public static String format(String url, Object... args) {
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                args[i] = urlEncode((String) args[i]);
            }
            url = String.format(url, args);
        }
        return url;
    }

    /**
     * Empty input, or an encoding failure (which is logged), yields an empty string.
     */
    private static String urlEncode(String str) {
        if (!StringUtils.isEmpty(str)) {
            try {
                return URLEncoder.encode(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.e("urlEncode", e.getMessage());
            }
        }
        return "";
    }
}
