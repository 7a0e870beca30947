/*
 * Maps a corner mark to its drawable resource id through the shared CornerResUtil table.
 */
package com.velreren.video.ui.album4.utils;

import com.velreren.tvapi.type.CornerMark;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;

/**
 * The picture of a corner mark.
 */
public class CornerMarkUtils {

    public static int getCornerIconResId(CornerMark mark) {
        return CornerResUtil.getCornerImageResId(mark);
    }
}
