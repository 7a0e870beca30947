/*
 * Gathers device facts: a MAC address read from the wired interface or Wi‑Fi, cached and hashed
 * into an identifier; whether the model and its codecs allow Dolby audio and H.265 video; and a
 * clock aligned to server time. The static initializer runs once at class load, matching
 * Build.MODEL against fixed model lists and scanning MediaCodecList, so the support flags stay
 * fixed for the process. fetchServerTimeAsync stores one server timestamp, and getServerTimeMillis
 * advances it by monotonic elapsed time, using the device clock until a result arrives.
 */
package com.velreren.video.player.lib2.utils;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import com.velreren.sdk.utils.StringUtils;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultSysTime;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.MD5Utils;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SysUtils {
    /**
     * Holds whatever the first lookup produced, which may be null or empty; getMacAddr2 repeats
     * the lookup while StringUtils.isEmpty reports it empty.
     */
    private static String cachedMacAddr;
    /**
     * Model flags come from the name lists and supported flags from the codec scan; the public
     * checks need both to be true.
     */
    private static final boolean isDolbyModel;
    private static final boolean isDolbySupported;
    private static final boolean isH265Model;
    private static final boolean isH265Supported;
    /**
     * Elapsed-realtime reading taken when serverTimeMillis was stored, used as the base for
     * advancing it.
     */
    private static long elapsedRealtimeAtSync;
    private static boolean serverTimeRequested;
    /**
     * Zero means no server time has been stored, and getServerTimeMillis then uses the device
     * clock.
     */
    private static long serverTimeMillis;
    private static final String[] errorCodes;
    private static final String[] errorCodeValues;
    private static final String[] h265Models;
    private static final String[] dolbyModels;

    /**
     * Separators '-', ':' and '.' are removed and the result upper-cased before hashing, so
     * "aa:bb:cc:dd:ee:ff" and "AA-BB-CC-DD-EE-FF" both hash "AABBCCDDEEFF".
     */
    public static String getMacAddrMd5(Context ctx) {
        String macAddr = SysUtils.getMacAddr2(ctx);
        macAddr = macAddr.replaceAll("-", "");
        macAddr = macAddr.replaceAll(":", "");
        macAddr = macAddr.replaceAll("\\.", "");
        return MD5Utils.MD5(macAddr.toUpperCase());
    }

    public static boolean isDeviceSupportDolby() {
        boolean prod = SysUtils.isDolbyModel && SysUtils.isDolbySupported;
        // The debug force flag overrides the model and codec result.
        if(PlayerDebugUtils.getInstance().isForceH265()) {
            prod = true;
        }

        if(LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Utils/SysUtils", "isDeviceSupportDolby=" + prod);
        }

        return prod;
    }

    public static boolean isDeviceSupportH265() {
        boolean prod = SysUtils.isH265Model && SysUtils.isH265Supported;
        // The debug force flag overrides the model and codec result.
        if(PlayerDebugUtils.getInstance().isForceH265()) {
            prod = true;
        }

        if(LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Utils/SysUtils", "isDeviceSupportH265=" + prod);
        }

        return prod;
    }

    public static String getMacAddr2(Context context) {
        String macAddr;
        // A non-empty cached value skips both the file read and the Wi‑Fi query.
        if(!StringUtils.isEmpty(SysUtils.cachedMacAddr)) {
            macAddr = SysUtils.cachedMacAddr;
        } else {
            // The wired interface is tried first, and Wi‑Fi only when it yields nothing.
            macAddr = SysUtils.readEthernetMac();
            if(StringUtils.isEmpty(macAddr)) {
                macAddr = SysUtils.getWifiMacAddr(context.getApplicationContext());
            }

            // The raw result is cached before null is turned into "", so callers never get null
            // from here.
            SysUtils.cachedMacAddr = macAddr;
            if(macAddr == null) {
                macAddr = "";
            }

            LogUtils.d("Player/Lib/Utils/SysUtils", "getMacAddr() returns" + macAddr);
        }

        return macAddr;
    }

    public static String readEthernetMac() {
        StringBuffer buffer = new StringBuffer();
        Reader reader = null;
        try {
            char[] chunk = new char[20];
            // The sysfs file holds the eth0 address as text; a missing file throws, is logged, and
            // leaves the buffer empty.
            reader = new InputStreamReader(new FileInputStream("/sys/class/net/eth0/address"), Charset.forName("UTF-8"));
            while(true) {
                int read = reader.read(chunk);
                if(-1 == read) {
                    break;
                }

                // A read shorter than the 20-char buffer is appended minus any carriage returns; a
                // typical 17-character address plus newline is 18 chars and goes in whole.
                if(read != chunk.length || chunk[chunk.length - 1] == '\r') {
                    for(int index = 0; index < read; ++index) {
                        if(chunk[index] != '\r') {
                            buffer.append(chunk[index]);
                        }
                    }
                }
            }
        } catch(Exception e) {
            LogUtils.e("Player/Lib/Utils/SysUtils", e.getMessage());
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch(Exception ignored) {
                }
            }
        }

        // trim removes the trailing newline the file ends with.
        return buffer.toString().trim();
    }

    public static String getWifiMacAddr(Context context) {
        String macAddr = null;
        try {
            // "wifi" is the value of Context.WIFI_SERVICE.
            WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
            WifiInfo info = null;
            // Returns null if the service, the connection info or the call fails.
            if(wifiManager != null) {
                info = wifiManager.getConnectionInfo();
            }

            if(info != null) {
                macAddr = info.getMacAddress();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return macAddr;
    }

    public static void fetchServerTimeAsync() {
        // The request is issued at most once per process.
        if(!SysUtils.serverTimeRequested) {
            if(LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Utils/SysUtils", ">> fetchServerTimeAsync");
            }

            TVApi.sysTime.call(new IApiCallback() {
                @Override
                public void onSuccess(Object o) {
                    ApiResultSysTime result = (ApiResultSysTime) o;
                    // The parsed time is multiplied by 1000 to give milliseconds; a negative
                    // result falls back to the device clock.
                    SysUtils.serverTimeMillis = TimeUtils.parseSysTime(result.data.sysTime) * 1000L;
                    if(SysUtils.serverTimeMillis < 0) {
                        SysUtils.serverTimeMillis = System.currentTimeMillis();
                    }

                    // Recording the monotonic clock here lets later reads add the time passed
                    // since this moment.
                    SysUtils.elapsedRealtimeAtSync = SystemClock.elapsedRealtime();
                    if(LogUtils.mIsDebug) {
                        LogUtils.d("Player/Lib/Utils/SysUtils", "fetchServerTimeAsync.onSuccess(" + result + "), serverTime=" + SysUtils.serverTimeMillis + ", elapsedRealTime=" + SysUtils.elapsedRealtimeAtSync);
                    }

                }

                @Override
                public void onException(ApiException e) {
                    if(LogUtils.mIsDebug) {
                        LogUtils.d("Player/Lib/Utils/SysUtils", "fetchServerTimeAsync.onException:", e);
                    }

                }
            });
            // The flag is set as soon as the request is sent, so later calls do nothing whether it
            // succeeds or fails.
            SysUtils.serverTimeRequested = true;
        }

    }

    public static long getServerTimeMillis() {
        long elapsed = SystemClock.elapsedRealtime();
        long curTime = System.currentTimeMillis();
        long ret;
        // Before any server time is stored the device wall clock is returned unchanged.
        if(SysUtils.serverTimeMillis == 0) {
            ret = curTime;
        } else {
            // Elapsed realtime is monotonic and ignores wall-clock changes; with server 1,000,000
            // stored at elapsed 5,000, a call at elapsed 8,000 returns 1,003,000.
            ret = SysUtils.serverTimeMillis + elapsed - SysUtils.elapsedRealtimeAtSync;
        }

        if(LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Utils/SysUtils", "getServerTimeMillis: currentTimeMillis=" + curTime + ", serverTimeMillis=" + SysUtils.serverTimeMillis + ", elapsed=" + SysUtils.elapsedRealtimeAtSync + "~" + elapsed + ", ret=" + ret);
        }

        return ret;
    }

    public static String getDateString() {
        // Gives an eight-digit year-month-day string in the default time zone, based on the
        // server-aligned clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(new Date(getServerTimeMillis()));
        return dateStr;
    }

    /**
     * Also triggers the MAC lookup, which may read the sysfs file on the first call.
     */
    public static String getHardwareInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("HardwareAndOsInfo{");
        sb.append("MODEL=");
        sb.append(Build.MODEL);
        sb.append(", ");
        sb.append("HARDWARE=");
        sb.append(Build.HARDWARE);
        sb.append(", ");
        sb.append("SDK_INT=");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(", ");
        sb.append("DEVICE=");
        sb.append(Build.DEVICE);
        sb.append(", ");
        sb.append("BRAND=");
        sb.append(Build.BRAND);
        sb.append(", ");
        sb.append("macAddr=");
        sb.append(getMacAddr2(context));
        sb.append("}");
        return sb.toString();
    }

    static {

        errorCodes = new String[]{"E000000", "E000006", "E000007", "E000011", "E000012", "E000013", "E000020", "E000021", "E000022", "E000023", "E000025", "E000026", "E000027", "E000028", "E000029", "E000030", "E000031", "E000033", "E000034", "E000035", "E000036", "E000038", "E000039", "E000040", "E000041", "E000042", "E000044", "E000048", "E000057", "E000058", "E000059", "E000060", "E000061", "E000062", "E000063", "E000064", "E000065", "E000066"};
        errorCodeValues = new String[]{"100", "201", "201", "202", "204", "315001", "201", "201", "201", "201", "315001", "315001", "315001", "315001", "315001", "315001", "100", "315002", "315001", "315001", "315002", "315001", "315001", "100", "315003", "315002", "315002", "201", "315003", "315003", "315003", "315003", "315003", "315003", "315003", "315003", "315003", "202"};
        h265Models = new String[]{"i71S+", "M321", "M330", "HIMEDIA_3798M", "DB2116", "INPHIC_I10M", "MagicBox_M11_MEIZU", "MagicBox_M16C"};
        dolbyModels = new String[]{"i71", "i71S", "i71S+", "M321", "M330", "INPHIC_I9S1", "INPHIC_I10M"};
        String[] dolbyModelList = SysUtils.dolbyModels;
        int found = 0;
        int length = dolbyModelList.length;
        int index;
        for(index = 0; index < length; ++index) {
            // Model names are compared case-insensitively against Build.MODEL.
            if(dolbyModelList[index].equalsIgnoreCase(Build.MODEL)) {
                found = 1;
                break;
            }
        }

        isDolbyModel = found == 0 ? false : true;
        found = 0;
        String[] h265ModelList = SysUtils.h265Models;
        length = h265ModelList.length;
        for(index = 0; index < length; ++index) {
            if(h265ModelList[index].equalsIgnoreCase(Build.MODEL)) {
                found = 1;
                break;
            }
        }

        isH265Model = found == 0 ? false : true;
        boolean h265Found = false;
        boolean dolbyFound = false;
        // MediaCodecList.getCodecCount and getCodecInfoAt exist from API 16, so older devices keep
        // both codec flags false.
        if(Build.VERSION.SDK_INT >= 16) {
            int codecIndex = 0;
            while(true) {
                try {
                    // The codec count is read again on each pass inside the try, so a failure
                    // there also ends the scan.
                    if(codecIndex >= MediaCodecList.getCodecCount()) {
                        break;
                    }

                    MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(codecIndex);
                    if(codecInfo != null) {
                        LogUtils.d("Player/Lib/Utils/SysUtils", "[Check dolby]  Codec name="+codecInfo.getName());
                        for(String supportedType: codecInfo.getSupportedTypes()) {
                            LogUtils.d("Player/Lib/Utils/SysUtils", "[Check dolby]  Supported type="+supportedType);
                            // Three MIME strings count as Dolby; every other type is checked for
                            // H.265.
                            if(!"audio/eac3".equals(supportedType) && !"audio/ec3".equals(supportedType) && !"audio/ac3".equals(supportedType)) {
                                // Matching is by substring on the lower-cased type, so
                                // "video/hevc" counts as H.265.
                                if(supportedType != null && (supportedType.toLowerCase().contains("hevc") || supportedType.toLowerCase().contains("h265") || supportedType.toLowerCase().contains("h.265"))) {
                                    LogUtils.d("Player/Lib/Utils/SysUtils", "[Check H265] FOUND, current type = "+supportedType);
                                    h265Found = true;
                                }

                                // Stops reading this codec's types once both features are found.
                                if(dolbyFound && h265Found) {
                                    break;
                                }
                            } else {
                                // A matched Dolby type counts as supported even if its capabilities cannot be read
                                dolbyFound = true;
                                LogUtils.d("Player/Lib/Utils/SysUtils", "[Check dolby] FOUND, current type = "+supportedType);
                                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(supportedType);
                                if(capabilities != null) {
                                    LogUtils.d("Player/Lib/Utils/SysUtils", "[Check dolby]  ProfileLevels size:"+capabilities.profileLevels.length);
                                    MediaCodecInfo.CodecProfileLevel[] levels = capabilities.profileLevels;
                                    int k = levels.length;
                                    int j = 0;
                                    while(j < k) {
                                        MediaCodecInfo.CodecProfileLevel level = levels[j];
                                        if(level != null) {
                                            LogUtils.d("Player/Lib/Utils/SysUtils", "[Check dolby]  CodecProfileLevel(profile:"+level.profile+", level:"+level.level+")");
                                        }

                                        ++j;
                                    }
                                }

                                // After a Dolby match the codec's remaining types are skipped, so
                                // an H.265 type listed after it in the same codec is not checked.
                                break;
                            }
                        }
                    }

                    // The scan over codecs ends early once both flags are set.
                    if(dolbyFound && h265Found) {
                        break;
                    }

                    ++codecIndex;
                    continue;
                } catch(Exception e) {
                    // An exception ends the scan, keeping any flags already found.
                    LogUtils.d("Player/Lib/Utils/SysUtils", "[Check dolby]  Exception occurs! ", e);
                }

                break;
            }
        }

        isDolbySupported = dolbyFound;
        isH265Supported = h265Found;
        LogUtils.d("Player/Lib/Utils/SysUtils", "DEVICE_SUPPORT_DOLBY="+isDolbySupported+", DEVICE_SUPPORT_H265="+isH265Supported);
        // Time state starts unsynced, so getServerTimeMillis uses the device clock until
        // fetchServerTimeAsync succeeds.
        serverTimeMillis = 0;
        elapsedRealtimeAtSync = 0;
        SysUtils.serverTimeRequested = false;
    }

}
