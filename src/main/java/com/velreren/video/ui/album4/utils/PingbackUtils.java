/*
 * Logs the fifteen page-show fields as one list in their fixed parameter order.
 */
package com.velreren.video.ui.album4.utils;

import com.velreren.video.utils.LogUtils;

import java.util.Arrays;

/** Page pingbacks of the album pages; they are logged. */
public class PingbackUtils {

    public static void sendPageShow(String qtcurl, String block, String c1, String qpId, String isSerial,
            String loadTime, String keyword, String rfr, String tabSrc, String from, String tvId,
            String rseat, String position, String eventId, String buySource) {
        // Arrays.asList keeps null arguments, so fields that were not given appear as null in the
        // log.
        LogUtils.d("PagePingback", Arrays.asList(qtcurl, block, c1, qpId, isSerial, loadTime, keyword, rfr,
                tabSrc, from, tvId, rseat, position, eventId, buySource));
    }
}
