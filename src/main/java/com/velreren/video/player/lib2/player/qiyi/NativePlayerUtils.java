/*
 * Static helpers for the native player layer. Lookup tables map each PlayerPlatforms value to the
 * codes given to the native player and to pingbacks, formatters render native settings, errors and
 * movie params for logs, and small parsers pull VIP stream ids and a mid-roll ad time out of JSON
 * responses. Codec support (normal, Dolby, H.265, 4K) comes from a white list fetched once through
 * TVWhiteList. The support queries and isNativePlayerSupport2 call loadWhiteListSync on first use,
 * which blocks callers on the class monitor until the callback parses the JSON into the shared
 * SupportState. Class initialization has a side effect: computing nativePath moves or deletes an
 * old directory on external storage and sends a pingback about it, and getConfigPath and
 * getDataPath build on that path.
 */
package com.velreren.video.player.lib2.player.qiyi;

import android.os.Environment;
import android.os.SystemClock;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iqiyi.player.nativemediaplayer.TVWhiteList;
import com.iqiyi.player.qyplayer.QYPlayerError;
import com.iqiyi.player.qyplayer.QYPlayerMovieParams;
import com.iqiyi.player.qyplayer.QYPlayerSettings;
import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.constants.PlayerPlatforms;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.ModuleUtils;
import com.velreren.video.player.lib2.utils.PlayerLog;
import com.velreren.video.player.lib2.utils.StringUtils;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NativePlayerUtils
{
    /**
     * Source codes per platform, read only by buildPingbackParams for pushed videos; only five
     * platforms have an entry, so any other platform gets no k_src parameter.
     */
    private static final HashMap<PlayerPlatforms, String> platformSourceCodes = new HashMap();
    /**
     * Numeric platform ids returned by getQyPlatform; platforms without an entry fall back to 3
     * there.
     */
    private static final HashMap<PlayerPlatforms, Integer> platformQyCodes;
    /**
     * Platform code strings returned by getPlatformCode; a platform without an entry, such as
     * P_TCL, yields null.
     */
    private static final HashMap<PlayerPlatforms, String> platformCodes;

    static {
        platformSourceCodes.put(PlayerPlatforms.P_GPad, "03022001010000000000");
        platformSourceCodes.put(PlayerPlatforms.P_GPhone, "02022001010000000000");
        platformSourceCodes.put(PlayerPlatforms.P_Ipad, "03032001010000000000");
        platformSourceCodes.put(PlayerPlatforms.P_Iphone, "02032001010000000000");
        platformSourceCodes.put(PlayerPlatforms.P_TV, "04022001010000000000");
        platformQyCodes = new HashMap();
        platformQyCodes.put(PlayerPlatforms.P_GPad, 7);
        platformQyCodes.put(PlayerPlatforms.P_GPhone, 6);
        platformQyCodes.put(PlayerPlatforms.P_GStick, 8);
        platformQyCodes.put(PlayerPlatforms.P_Ipad, 4);
        platformQyCodes.put(PlayerPlatforms.P_Iphone, 5);
        platformQyCodes.put(PlayerPlatforms.P_Mobile, 100);
        platformQyCodes.put(PlayerPlatforms.P_TV, 3);
        platformCodes = new HashMap();
        platformCodes.put(PlayerPlatforms.P_GPad, "00020000000000000000-04000000001000000000");
        platformCodes.put(PlayerPlatforms.P_GPhone, "00020000000000000000-04000000001000000000");
        platformCodes.put(PlayerPlatforms.P_GStick, "00020000000000000000-04000000001000000000");
        platformCodes.put(PlayerPlatforms.P_Ipad, "00030000000000000000-04000000001000000000");
        platformCodes.put(PlayerPlatforms.P_Iphone, "00030000000000000000-04000000001000000000");
        platformCodes.put(PlayerPlatforms.P_Mobile, "00020000000000000000-04000000001000000000");
        platformCodes.put(PlayerPlatforms.P_TV, "04022001010000000000");
        platformCodes.put(PlayerPlatforms.P_SkyWorth, "04022002061000000000");
        platformCodes.put(PlayerPlatforms.P_Hisense, "04022002071000000000");
        platformCodes.put(PlayerPlatforms.P_Hola, "04022002111000000000");
        platformCodes.put(PlayerPlatforms.P_Shiyun, "04022002121000000000");
        platformCodes.put(PlayerPlatforms.P_StormTV, "04022002041000000000");
        platformCodes.put(PlayerPlatforms.P_CVTE, "04022002131000000000");
        platformCodes.put(PlayerPlatforms.P_DrPeng, "04022002091000000000");
        platformCodes.put(PlayerPlatforms.P_YinheShanXiMobile, "05025032161000000000");
    }

    /**
     * Shared support flags, all false until parseWhiteListJson2 reads a non-empty white list; read
     * by the support queries.
     */
    private static SupportState sSupportState = new SupportState();
    /**
     * Raw white list text stored by the fetch callback; a non-empty value is what
     * isWhiteListLoaded treats as loaded.
     */
    private static String sTVWhiteList = null;
    /**
     * Number of white list fetches started; written only under the class monitor in
     * loadWhiteListSync, where any value above zero stops a further fetch.
     */
    private static int sTryCount = 0;
    /**
     * Set by the fetch callback once the list has arrived; waiting callers loop on it together
     * with sTryCount.
     */
    private static boolean sFinished = false;

    /**
     * Both directories are resolved from external storage once, at class initialization.
     */
    private static final String iqiyiDir = Environment.getExternalStorageDirectory() + "/iqiyi";
    private static final String qcacheDir = Environment.getExternalStorageDirectory() + "/qcache";
    /**
     * Must stay declared after iqiyiDir and qcacheDir: static initializers run in textual order,
     * and checkNativePath reads both fields, which would still be null if this came first. The
     * value is always qcacheDir.
     */
    private static final String nativePath = checkNativePath();
    /**
     * Player state codes are single bits (0, 1, 2, 4 up to 128), so a combined value such as 3 has
     * no entry and getStateName returns "<unknown>" for it.
     */
    private static final SparseArray<String> stateNames;

    static {
        stateNames = new SparseArray();
        stateNames.put(0, "idle");
        stateNames.put(1, "initialized");
        stateNames.put(2, "preparing");
        stateNames.put(4, "prepared");
        stateNames.put(8, "adplaying");
        stateNames.put(16, "movieplaying");
        stateNames.put(32, "completed");
        stateNames.put(64, "error");
        stateNames.put(128, "end");
    }

    private NativePlayerUtils() {}

    /**
     * Moves the old iqiyi directory to qcache (deleting it if the move fails),
     * reports the outcome and returns the native path.
     */
    private static String checkNativePath()
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/NativePlayerUtils", ">>checkNativePath");
        }
        // The returned path is qcacheDir whether or not the move or the delete succeeds; only the
        // pingback records the outcome.
        String path = qcacheDir;
        File oldDir = new File(iqiyiDir);
        File newDir = new File(qcacheDir);
        if (oldDir.exists()) {
            // Timings use uptimeMillis, so each duration is a monotonic millisecond count
            // unaffected by wall-clock changes.
            long renameStart = SystemClock.uptimeMillis();
            boolean renamed = oldDir.renameTo(newDir);
            long renameTime = SystemClock.uptimeMillis() - renameStart;
            long deleteTime = 0L;
            boolean deleted;
            // renameTo can fail, for instance when the target already exists or lies on another
            // file system; the old tree is then removed recursively instead.
            if (!renamed) {
                long deleteStart = SystemClock.uptimeMillis();
                deleteFile(oldDir);
                deleteTime = SystemClock.uptimeMillis() - deleteStart;
                // deleteFile returns nothing, so success is judged by whether the directory is
                // gone afterwards.
                deleted = !oldDir.exists();
            } else {
                deleted = true;
            }
            Map params = new HashMap();
            params.put("ct", "160906_rename_path");
            params.put("rename_st", renamed ? "1" : "0");
            params.put("rename_tm", String.valueOf(renameTime));
            // delete_st and delete_tm are sent only when the rename failed, since no delete was
            // tried otherwise. Example: a failed rename taking 3 ms followed by a full delete
            // taking 40 ms sends rename_st=0, rename_tm=3, delete_st=1, delete_tm=40.
            if (!renamed) {
                params.put("delete_st", deleted ? "1" : "0");
                params.put("delete_tm", String.valueOf(deleteTime));
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Pingback/MyPingback", "sendRenamePathPingback params" + params);
            }
            // Runs during class initialization, so the pingback goes out the first time anything
            // touches this class, and only when the old directory exists.
            QiyiPingBack2.get().sendCustomT11(params);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/NativePlayerUtils", "<<checkNativePath ret=" + path);
        }
        return path;
    }

    private static void parseWhiteListJson2(String jsonString)
    {
        PlayerLog.debug("Player/Player/NativePlayerUtils", "parseWhiteListJson(jsonString:" + jsonString + ")");
        // A null or empty string leaves every flag unchanged, so they stay false.
        if (!StringUtils.isEmpty(new String[] { jsonString })) {
            JSONObject json = JSON.parseObject(jsonString);
            // normal is set for any non-empty list, while the three codec flags come from
            // getBooleanValue, which reads a missing key as false.
            sSupportState.normal = true;
            sSupportState.h265 = json.getBooleanValue("SupportH265");
            sSupportState.dolby = json.getBooleanValue("SupportDolby");
            sSupportState.bs4K = json.getBooleanValue("Support4K");
            PlayerLog.debug("Player/Player/NativePlayerUtils", "parseWhiteListJson, normal:" + sSupportState.normal + ",h265:" + sSupportState.h265 + ",dolby:" + sSupportState.dolby + ",bs4K:" + sSupportState.bs4K);
        }
    }

    /**
     * 将信息封装成json格式
     * @return  封装后的json格式字符串
     */
    public static String buildStatusJson(String key,Object value){
        // Example: buildStatusJson("state", 2) gives {"state":2}.
        JSONObject obj = new JSONObject();
        obj.put(key,value);
        return obj.toString();
    }


    public static String settingsToString(QYPlayerSettings settings)
    {
        // Null yields the literal "NULL" so the result can be joined into log lines; the two
        // formatters below do the same.
        if (settings == null) {
            return "NULL";
        }

        StringBuilder str = new StringBuilder();
        // The hex identity hash tells separate settings objects apart in logs.
        str.append("Settings@").append(Integer.toHexString(settings.hashCode())).append("{");
        str.append("preload_offset_endtime=").append(settings.preload_offset_endtime);
        str.append(", skip_titles=").append(settings.skip_titles);
        str.append(", skip_trailer=").append(settings.skip_trailer);
        str.append(", mute=").append(settings.mute);
        str.append(", adaptive_bitstream=").append(settings.adaptive_bitstream);
        str.append(", bs_lowest=").append(settings.bs_lowest);
        str.append(", bs_highest=").append(settings.bs_highest);
        str.append(", scale=").append(settings.scale);
        str.append(", bitstream=").append(settings.bitstream);
        str.append(", audiotrack_lang=").append(settings.audiotrack_lang);
        str.append(", subtitle_lang=").append(settings.subtitle_lang);
        str.append(", extend_info=").append(settings.extend_info);
        str.append(", codec_type=").append(settings.codec_type);
        str.append("}");
        return str.toString();
    }

    public static String errorToString(QYPlayerError error)
    {
        if (error == null) {
            return "NULL";
        }

        StringBuilder str = new StringBuilder();
        str.append("PumaError@").append(Integer.toHexString(error.hashCode())).append("{");
        str.append("puma_error_code=").append(error.code);
        str.append(", server_code=").append(error.server_code);
        str.append(", http_response_code=").append(error.response_code);
        str.append(", extend_info=").append(error.extend_info);
        str.append("}");
        return str.toString();
    }

    public static String movieParamsToString(QYPlayerMovieParams params)
    {
        if (params == null) {
            return "NULL";
        }

        StringBuilder str = new StringBuilder();
        str.append("MovieInitParams@").append(Integer.toHexString(params.hashCode())).append("{");
        str.append("type=").append(params.type);
        str.append(", tvid=").append(params.tvid);
        str.append(", vid=").append(params.vid);
        str.append(", cupid_vvid=").append(params.cupid_vvid);
        str.append(", start_time=").append(params.start_time);
        str.append(", filename=").append(params.filename);
        str.append(", is_charge=").append(params.is_charge);
        str.append(", is_video_offline=").append(params.is_video_offline);
        str.append(", vrs_param=").append(params.vrs_param);
        str.append(", extend_info=").append(params.extend_info);
        str.append("}");
        return str.toString();
    }

    public static String buildPingbackParams(IHybridProfile profile)
    {
        boolean isPushVideo = profile.isPushVideo();


        // Example: a pushed video on P_TV with client version v gives vt=2&k_src=<P_TV source
        // code>&k_from=2&k_ver=v; a normal video gives vt=0&k_from=1&k_ver=v with no k_src.
        StringBuilder builder = new StringBuilder();
        builder.append("vt=").append(isPushVideo ? "2" : "0");
        if (isPushVideo) {
            // k_src is added only for pushed videos whose platform is among the five in
            // platformSourceCodes; otherwise the parameter is left out rather than sent empty.
            if (platformSourceCodes.containsKey(profile.getPlayerPlatform())) {
                builder.append("&k_src=").append(platformSourceCodes.get(profile.getPlayerPlatform()));

            }

        }
        builder.append("&k_from=").append(isPushVideo ? "2" : "1");
        builder.append("&k_ver=").append(profile.getClientVersion());


        return builder.toString();
    }

    public static String createModulePathJson(String modulePath)
    {
        String ret = "";
        // Returns an empty string, not null, when ModuleUtils reports the modules missing, so
        // callers must test for emptiness.
        if (!ModuleUtils.isModulesExist(modulePath)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Player/NativePlayerUtils", "createModulePathJsonString: modules is not exist, return ");
            }
            return "";
        }
        JSONObject modulePathJson = new JSONObject();
        // A trailing slash is added so each entry joins cleanly; example: /data/mods becomes
        // /data/mods/, and each key maps to /data/mods/ plus that module's file name.
        if ((!StringUtils.isEmpty(new String[] { modulePath })) && (!modulePath.endsWith("/"))) {
            modulePath = modulePath + "/";
        }
        // Each MODULE_FILES row pairs a JSON key (index 0) with a file name (index 1), and every
        // row adds one entry.
        for (int i = 0; i < ModuleUtils.MODULE_FILES.length; i++) {
            modulePathJson.put(ModuleUtils.MODULE_FILES[i][0], modulePath + ModuleUtils.MODULE_FILES[i][1]);
        }
        ret = modulePathJson.toString();
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/NativePlayerUtils", "createModulePathJsonString: return " + ret);
        }
        return ret;
    }

    public static int getQyPlatform(PlayerPlatforms platform)
    {
        // 3 is the fallback for any platform missing from platformQyCodes, including null; e.g.
        // P_SkyWorth has no entry and so shares the value of P_TV.
        int qyPlatform = 3;
        if (platformQyCodes.containsKey(platform)) {
            qyPlatform = ((Integer)platformQyCodes.get(platform)).intValue();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/NativePlayerUtils", "mapPlatform: nPlatform=" + platform + ", QYPlayerPlatform=" + qyPlatform);
        }

        return qyPlatform;
    }

    public static String getPlatformCode(PlayerPlatforms platform)
    {
        // Returns null when the platform has no entry, including a null platform; callers must
        // handle that.
        String platformCode = null;
        if (platformCodes.containsKey(platform)) {
            platformCode = (String)platformCodes.get(platform);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/NativePlayerUtils", "mapPlatform: platformCode=" + platform + ", QYPlayerPlatform=" + platformCode);
        }

        return platformCode;
    }

    public static boolean isDolbySupported()
    {
        // Each support query first makes sure the white list was fetched, so the first call can
        // block until the native callback fires.
        if (!isWhiteListLoaded()) {
            loadWhiteListSync();
        }
        return sSupportState.isDolbySupported();
    }

    public static boolean isH265Supported()
    {
        if (!isWhiteListLoaded()) {
            loadWhiteListSync();
        }
        return sSupportState.isH265Supported();
    }

    public static boolean isBs4KSupported()
    {
        if (!isWhiteListLoaded()) {
            loadWhiteListSync();
        }
        return sSupportState.isBs4KSupported();
    }

    public static BitStream getStreamSetting(IBasicVideo video, IPlayerLibProfile profile)
    {
        BitStream bitStream = video.getCurrentBitStream();
        int streamType = profile.getDefaultStreamType();
        PlayerLog.debug("Player/Player/NativePlayerUtils", "getStreamSetting: streamType=" + streamType);
        // Decision table: current Dolby and default Dolby gives the default stream; current Dolby
        // and default not Dolby keeps the current stream; current not Dolby or null with a Dolby
        // default gives the stream for the default's setting weight; otherwise the default stream.
        if ((bitStream != null) && (bitStream.isDolby()))
        {
            if (BitStream.isDolby(streamType)) {
                bitStream = BitStream.get(streamType, profile);
            }
        }
        else if (BitStream.isDolby(streamType))
        {
            // BitStream.get receives the setting weight rather than the Dolby type itself when the
            // current stream is not Dolby.
            bitStream = BitStream.get(BitStream.getSettingWeight(streamType), profile);
        }
        else {
            bitStream = BitStream.get(streamType, profile);
        }
        PlayerLog.debug("Player/Player/NativePlayerUtils", "getStreamSetting: bitStream=" + bitStream);
        return bitStream;
    }

    public static int chooseStreamType2(BitStream bit) {
        // Dolby streams are reported by their setting weight, the same substitution
        // getStreamSetting makes for a Dolby default.
        int stream = bit.isDolby() ? bit.getSettingWeight() : bit.getValue();
        PlayerLog.debug("Player/Player/NativePlayerUtils", "chooseStreamType(" + bit + ") return " + stream);
        return stream;
    }

    public static boolean isNativePlayerSupport2(IBasicVideo video) {
        PlayerLog.debug("Player/Player/NativePlayerUtils", "isNativePlayerSupport(is dolby?" + video.isDolby()
        + ", isH265?" + video.isH265() + ", is4K?" + video.is4K() + ")");
        // Flags are checked in a fixed order, Dolby, then H.265, then 4K, so a video that is both
        // H.265 and 4K is judged only by the H.265 flag.
        if (!isWhiteListLoaded()) {
            loadWhiteListSync();
        }
        boolean isSupport2;
        if (video.isDolby()) {
            isSupport2 = sSupportState.isDolbySupported();
        } else if (video.isH265()) {
            isSupport2 = sSupportState.isH265Supported();
        } else if (video.is4K()) {
            isSupport2 = sSupportState.isBs4KSupported();
        } else {
            // Plain videos depend on normal, which becomes true once any non-empty white list is
            // parsed.
            SupportState state = sSupportState;
            PlayerLog.debug("BSSupport", "supportNormal return " + state.normal);
            isSupport2 = state.normal;
        }
        PlayerLog.debug("Player/Player/NativePlayerUtils", "isNativePlayerSupport, return " + isSupport2);
        return isSupport2;
    }

    public static boolean isWhiteListLoaded() {
        // Called both inside loadWhiteListSync's lock and without it from the support queries;
        // true means the callback has stored a non-empty list.
        boolean isLoaded = !StringUtils.isEmpty(new String[] { sTVWhiteList });
        PlayerLog.debug("Player/Player/NativePlayerUtils", "isWhiteListLoaded() return " + isLoaded);
        return isLoaded;
    }

    public static void loadWhiteListSync() {
        PlayerLog.debug("Player/Player/NativePlayerUtils", ">> loadWhiteListSync()");
        // Only one load is ever attempted per process: once sTryCount is above zero, later calls
        // wait for that load to finish and then return, even if the list came back empty, so the
        // support flags then stay at their false defaults.
        synchronized (NativePlayerUtils.class) {
            // Callers arriving while a fetch is in progress wait here until the callback's
            // notifyAll. An interrupt breaks out early, and the check below then returns because
            // sTryCount is already above zero, leaving the caller with whatever flags are set at
            // that moment.
            while ((sTryCount > 0) && (!sFinished)) {
                try {
                    NativePlayerUtils.class.wait();
                } catch (InterruptedException e) {
                    PlayerLog.warn("Player/Player/NativePlayerUtils", "loadWhiteListSync(), exception occurs when try lock.wait()", e);
                    break;
                }
            }
            if ((sTryCount > 0) || (isWhiteListLoaded())) {
                PlayerLog.warn("Player/Player/NativePlayerUtils", "<< loadWhiteListSync(), no need load, current tried times is " + sTryCount + ", sTVWhiteList is " + sTVWhiteList);
                return;
            }
            String soDir = PlayerManager.getInstance().getLibPath();
            String domain = "";
            // The domain is passed through to the fetch; it stays empty when no hybrid profile is
            // set.
            IHybridProfile profile = PlayerManager.getInstance().getHybridProfile();
            if (profile != null) {
                domain = profile.getDomainName();
            }
            // A slash is appended when missing, e.g. a lib path /data/lib gives /data/lib/
            // followed by the whitelist .so name.
            if ((!StringUtils.isEmpty(new String[] { soDir })) && (!soDir.endsWith("/"))) {
                soDir = soDir + "/";
            }
            String soFilePath = soDir + "libiqiyi_media_player_whitelist.so";

            PlayerLog.debug("Player/Player/NativePlayerUtils", "loadWhiteListSync(), so Path is " + soFilePath + ",domian is " + domain + ", current tried times is " + sTryCount);

            // The counter rises before the fetch starts, so any thread that gets the monitor while
            // this one waits sees sTryCount above zero and waits instead of starting a second
            // fetch.
            sTryCount += 1;
            sFinished = false;
            // The callback takes the same class monitor. If it runs on another thread, it can
            // enter only once this thread releases the monitor in wait below; it then stores and
            // parses the list, marks completion and wakes every waiter.
            TVWhiteList.GetTVWhitelist(3, soFilePath, domain, "", new TVWhiteList.Callback()
            {
                public final void finished(String whilteList) {
                    synchronized (NativePlayerUtils.class) {
                        PlayerLog.debug("Player/Player/NativePlayerUtils", "loadWhiteListSync(), white list fetched: " + whilteList);
                        NativePlayerUtils.sTVWhiteList = whilteList;
                        NativePlayerUtils.parseWhiteListJson2(NativePlayerUtils.sTVWhiteList);
                        NativePlayerUtils.sFinished = true;
                        NativePlayerUtils.class.notifyAll();
                    }
                }
            });
            // If the callback already ran on this thread before GetTVWhitelist returned, sFinished
            // is true and the wait is skipped; otherwise this waits once for the callback's
            // notifyAll.
            if (!sFinished) {
                try {
                    PlayerLog.debug("Player/Player/NativePlayerUtils", "loadWhiteListSync(), wait load finished");
                    NativePlayerUtils.class.wait();
                } catch (InterruptedException e) {
                    // On interrupt the method returns without the list, so the support flags may
                    // still be false.
                    PlayerLog.warn("Player/Player/NativePlayerUtils", "loadWhiteListSync(), exception occurs when try lock.wait()", e);
                }
            }
            PlayerLog.debug("Player/Player/NativePlayerUtils", "<< loadWhiteListSync()");
        }
    }

    public static String getConfigPath() {
        // Both paths derive from nativePath, which class initialization set to qcacheDir; example:
        // external storage /sdcard gives /sdcard/qcache/config/.
        return nativePath + "/config/";
    }

    public static String getDataPath() {
        return nativePath + "/data/";
    }


    private static void deleteFile(File file)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/NativePlayerUtils", "deleteFile:" + file.getPath());
        }
        // Children are removed first because File.delete fails on a non-empty directory; listFiles
        // returns null on an I/O error, and the children are then skipped.
        if ((file != null) && (file.exists()))
        {
            if (file.isDirectory())
            {
                File[] files = file.listFiles();
                if ((files != null) && (files.length > 0)) {
                    for (File f : files) {
                        deleteFile(f);
                    }
                }
            }
            // The result of delete is ignored; checkNativePath checks existence afterwards.
            file.delete();
        }
    }


    public static int[] parseVipStreams(String jdata)
    {
        // Walks data, vp, ctl, vip and bids in turn; null is returned when any of the first three
        // levels is absent, and also when vip or bids is missing.
        JSONObject json = JSON.parseObject(jdata);
        if ((json == null) || (json.getJSONObject("data") == null) ||
                (json.getJSONObject("data").getJSONObject("vp") == null) ||
                (json.getJSONObject("data").getJSONObject("vp").getJSONObject("ctl") == null)) {
            return null;
        }
        JSONObject vip = json.getJSONObject("data").getJSONObject("vp").getJSONObject("ctl").getJSONObject("vip");
        PlayerLog.debug("Player/Player/NativePlayerUtils", "vipStreams=" + (vip != null ? vip.toJSONString() : "null"));
        int[] vipStreams = (int[])null;
        try {
            if ((vip == null) || (vip.getJSONArray("bids") == null))
            {
                return vipStreams;
            }
            JSONArray array = vip.getJSONArray("bids");
            // Example: bids ["4","5"] gives {4, 5}, each element converted by
            // StringUtils.parseInt; i and j advance together, so slot j holds element i.
            vipStreams = new int[array.size()];
            int i = 0;
            for (int j = 0; i < vipStreams.length; j++) {
                String s = array.getString(i);
                vipStreams[j] = StringUtils.parseInt(s);

                i++;
            }
        } catch (Exception e) {
            PlayerLog.error("Player/Player/NativePlayerUtils", "vipStreams json format error!");
        }return vipStreams;
    }

    public static String getStateName(int state) {
        // Unknown codes map to "<unknown>" rather than null, so the result is never null.
        String name = (String)stateNames.get(state, "<unknown>");
        return name;
    }

    public static List<FutureAdSlotInfo> getMiddleAdInfo2(String cupidData) {
        // Returns null, not an empty list, when the data is empty, parses to null, or mid_time is
        // missing or not positive.
        List list = null;
        if (!StringUtils.isEmpty(new String[] { cupidData })) {
            JSONObject json = JSON.parseObject(cupidData);
            // Example: {"mid_time":300} yields a single MIDDLE slot at 300; getIntValue reads a
            // missing key as 0, which yields null.
            int time = json != null ? json.getIntValue("mid_time") : 0;
            if (time > 0) {
                list = new ArrayList();
                list.add(new FutureAdSlotInfo(time, AdItem.AdType.MIDDLE));
                PlayerLog.debug("Player/Player/NativePlayerUtils", "getMiddleAdInfo(" + cupidData + "), return " + list);
            }
        }
        return list;
    }

    public static boolean isTvPlatform(PlayerPlatforms platform) {
        // Ten platforms count as TV here, including P_TCL, for which getPlatformCode returns null.
        return (platform == PlayerPlatforms.P_TV) || (platform == PlayerPlatforms.P_CVTE) || (platform == PlayerPlatforms.P_Hisense) || (platform == PlayerPlatforms.P_Hola) || (platform == PlayerPlatforms.P_DrPeng) || (platform == PlayerPlatforms.P_Shiyun) || (platform == PlayerPlatforms.P_SkyWorth) || (platform == PlayerPlatforms.P_TCL) || (platform == PlayerPlatforms.P_StormTV) || (platform == PlayerPlatforms.P_YinheShanXiMobile);
    }

    /** Codec support flags parsed from the TV white list. */
    private static final class SupportState
    {
        /**
         * Set by parseWhiteListJson2 for any non-empty list; the other three flags come from the
         * list's own keys.
         */
        boolean normal;
        boolean dolby;
        boolean h265;
        boolean bs4K;

        private SupportState() {}

        /**
         * The getters only log and return a flag; loading is left to the caller, through
         * isWhiteListLoaded and loadWhiteListSync.
         */
        public final boolean isDolbySupported() {
            PlayerLog.debug("BSSupport", "supportDolby return " + dolby);
            return dolby;
        }

        public final boolean isH265Supported() {
            PlayerLog.debug("BSSupport", "supportH265 return " + h265);
            return h265;
        }

        public final boolean isBs4KSupported() {
            PlayerLog.debug("BSSupport", "supportBs4K return " + bs4K);
            return bs4K;
        }
    }

    /** Creates numbered threads that run with the given priority. */
    public static final class NamedThreadFactory implements ThreadFactory
    {
        /**
         * Numbering starts at 0 for each factory, so threads are named prefix-0, prefix-1 and so
         * on.
         */
        private final AtomicInteger threadCount = new AtomicInteger();
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
            // Priority is fixed at 1 for every factory.
            priority = 1;
        }

        @Override
        public final Thread newThread(Runnable r) {
            return new Thread(r, namePrefix + "-" + threadCount.getAndIncrement()) {
                @Override
                public final void run() {
                    // Process.setThreadPriority changes the calling thread, which is why it runs
                    // inside run() on the new thread rather than in newThread; the value is a
                    // Linux priority, not a java.lang.Thread priority.
                    if (NamedThreadFactory.this.priority > 0) {
                        android.os.Process.setThreadPriority(NamedThreadFactory.this.priority);
                    }
                    super.run();
                }
            };
        }
    }


}
