/*
 * Keeps one process-wide JSON object, parsed from the last play-info string passed in from
 * outside, and lets callers read single fields from it. An empty or unparsable string, or a clear,
 * drops the object. After that every getter returns its default: false, an empty string or 0.
 */
package com.velreren.video.openplay.broadcast.utils;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

import org.json.JSONObject;

/**
*缓存Open传过来的信息
*/
public class OpenPlayInfoCacheHelper {
    
    private static JSONObject outSideDict;
    
    public static synchronized void setLastOutSidePlayInfo(String playInfo) {
        if (StringUtils.isEmpty(playInfo)) {
            outSideDict = null;
            return;
        }
        
        try {
            // A parse failure also resets the cache rather than keeping the earlier object.
            outSideDict = new JSONObject(playInfo);
        } catch (Exception e) {
            outSideDict = null;
            LogUtils.e("outSidePlayInfo", "Parse OutSidePlayInfo error:" + playInfo);
        }
    }
    
    public static boolean optBoolean(String key) {
        return outSideDict != null ? outSideDict.optBoolean(key, false) : false;
    }
    
    public static String optString(String key) {
        return outSideDict != null ? outSideDict.optString(key, "") : "";
    }
    
    public static int optInt(String key) {
        return outSideDict != null ? outSideDict.optInt(key, 0) : 0;
    }
    
    public static void clearOutSidePlayInfo() {
        setLastOutSidePlayInfo(null);
    }
}
