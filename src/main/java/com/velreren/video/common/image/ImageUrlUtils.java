package com.velreren.video.common.image;

import com.velreren.video.utils.StringUtils2;

/**
 * Image addresses as the image provider takes them.
 */
public class ImageUrlUtils {

    /** The address of a picture, or null when there is none. */
    public static String getImageUrl(String url) {
        return StringUtils2.isEmpty(url) ? null : url.trim();
    }
}
