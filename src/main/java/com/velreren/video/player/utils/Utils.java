/*
 * Static helpers for the player: lenient number parsing, time formatting, a list membership test,
 * null-safe string equality, picking the closest stream version, finding an episode's list
 * position, a network check, and three ways to build layout params that match an existing params
 * object's class. The helpers are independent of one another and share only the log tag; several
 * of them log through LogUtils only when its debug flag is on. The three layout helpers differ in
 * what they keep: copyLayoutParams copies from the source, createNewLayoutParamsByType makes a
 * zero-sized instance of a listed type, and createEmptyLayoutParamsWithSameType does the same by
 * reflection for any class. getCookie returns a login cookie or a default user id depending on the
 * login state.
 */
package com.velreren.video.player.utils;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.model.Version;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.lang.reflect.Constructor;
import java.util.List;

public class Utils
{
    /**
     * Log tag passed to every log call in this class.
     */
    private static final String TAG = "Player/Utils";

    // sharedpreference file name and variables
    public static final String SHARED_PREF_NAME = "player_playerview";
    public static final String SHARED_PREF_TAG_3D_HINT_SHOWN = "player_3d_hint_shown";
    /**
     * Private constructor, because every member is static and the class is never instantiated.
     */
    private Utils()
    {
    }

    /**
     * 转换成int型，转换错误则返回默认值
     */
    public static int parse(String strInt, int defaultInt)
    {
        // Starts from the default so that any failed parse returns it unchanged: parse("12", -1)
        // gives 12, while parse(" 12", -1), parse("3000000000", -1) and parse(null, -1) all throw
        // NumberFormatException and give -1, since nothing is trimmed and the value must fit in an
        // int.
        int intValue = defaultInt;
        try {
            intValue = Integer.parseInt(strInt);
        }
        catch (NumberFormatException e) {
            // Only NumberFormatException is caught, and the warning is logged whatever the debug
            // flag is.
            LogUtils.w(TAG, "parse(" + strInt + ") error!");
        }

        return intValue;
    }
    
    /**
     * 转换成long型，转换错误则返回默认值
     */
    public static long parse(String strInt, long defaultInt)
    {
        // Same scheme as the int version but with the long range: parse("3000000000", 0L) gives
        // 3000000000, while "12L" or null falls back to the default.
        long longValue = defaultInt;
        try {
            longValue = Long.parseLong(strInt);
        }
        catch (NumberFormatException e) {
            LogUtils.w(TAG, "parse(" + strInt + ") error!");
        }

        return longValue;
    }

    /**
     * Only logs, and only when the condition holds and debug logging is on; a false condition
     * produces no log, no exception and no return value.
     */
    public static void assertTrue(boolean condition, String comments)
    {
        if (condition) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "assertTrue() pass! msg=" + comments);
            }
        }
    }

    /**
     * Linear scan that stops at the first match; a null or empty array gives false.
     */
    public static boolean contain(int[] values, int value)
    {
        boolean results = false;

        if (null != values) {
            for (int val : values) {
                if (value == val) {
                    results = true;
                    break;
                }
            }
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "contain() return " + results);
        }

        return results;
    }

    public static String stringForTime(long timeMs)
    {
        // The whole seconds are split into hours, minutes and seconds: 3725000 ms gives 3725 s, so
        // 5 s, 2 min and 1 h, which formats as "1:02:05", while 65000 ms gives "01:05" because a
        // zero hours field is left out.
        int totalSeconds = (int) timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Minutes and seconds are padded to two digits, but hours are neither padded nor capped,
        // so 36000000 ms gives "10:00:00".
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Returns the version whose version field equals definition, or else the one closest to it by
     * absolute difference.
     */
    public static Version getMostSuitableVersion(List<Version> versionList, int definition)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getMostSuitableVersion(" + versionList + ", " + definition + ")");
        }
        // Stays null, and is returned as null, when the list is empty or definition is zero or
        // negative.
        Version version = null;
        if (!ListUtils.isEmpty(versionList) && definition > 0) {
            int avlVersion, tempValue;
            int minValue = Integer.MAX_VALUE;
            for (Version v : versionList) {
                LogUtils.d(TAG, "getMostSuitableVersion: version=" + v.version);
                avlVersion = v.version;
                // An exact match ends the search at once, even if an earlier entry was a near
                // miss.
                if (definition == avlVersion) {
                    version = v;
                    break;
                }
                tempValue = Math.abs(definition - avlVersion);
                // Because the test is <=, ties go to the later entry: definition 4 over versions
                // [2, 6] gives 6, and over [2, 6, 5] the differences 2, 2, 1 give 5.
                if (tempValue <= minValue) {
                    minValue = tempValue;
                    version = v;
                }
            }
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getMostSuitableVersion() streamType=" + definition
                    + ", selected definition=" + (version == null ? "null" : String.valueOf(version.version)));
        }

        return version;
    }

    public static boolean isNetworkAvaliable()
    {
        // The state code comes from the NetWorkManager singleton; any code other than 1 or 2 gives
        // false.
        int state = NetWorkManager.getInstance().getNetState();
        boolean results = false;
        
        // net states 1 and 2 mean connected
        if (1 == state || 2 == state) {
            results = true;
        }
        
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "isNetworkAvaliable() state=" + state + ", return " + results);
        }
        
        return results;
    }
    
    public static boolean equals(String str1, String str2)
    {
        // Two nulls count as equal and one null against a string does not; otherwise String.equals
        // decides, so case matters.
        boolean results = (null == str1 && null == str2) || (null != str1 && str1.equals(str2));
        
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "equal(" + str1 + ", " + str2 + ") return " + results);
        }
        
        return results;
    }

    /**
     * Returns a list position, not an episode number: with orders [3, 4, 5], episodeNum 4 gives 1.
     */
    public static int getEpisodeIndex(List<Episode> episodeList, int episodeNum)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getEpisodeIndex(" + episodeNum + ", " + episodeList + ")");
        }
        int episodeIndex = -1;
        // Gives -1 for an empty list, an episodeNum of zero or less, or no match; with duplicate
        // orders the first match wins.
        if (!ListUtils.isEmpty(episodeList) && episodeNum > 0) {
            int size = episodeList.size();
            Episode episode;
            for (int i = 0; i < size; i++) {
                episode = episodeList.get(i);
                if (episodeNum == episode.order) {
                    episodeIndex = i;
                    break;
                }
            }
        }
        
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getEpisodeIndex() return " + episodeIndex);
        }

        return episodeIndex;
    }
    
    /**
     * The annotation only silences lint's API-level check for the constructors used here and does
     * nothing at runtime.
     */
    @SuppressLint("NewApi")
    public static ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams p)
    {
        // Every branch builds from p, including the fallback, so p must not be null.
        ViewGroup.LayoutParams rst;
        // Order matters. Subclasses must be tested before their parents, or a parent branch would
        // catch them and lose the subtype. The RadioGroup, TableLayout and TableRow params extend
        // LinearLayout's, and every type above the margin branch extends MarginLayoutParams.
        // Because p is declared as ViewGroup.LayoutParams, each copy except the LinearLayout one uses
        // the constructor overload that takes that type.
        if (p instanceof RadioGroup.LayoutParams) {
            rst = new RadioGroup.LayoutParams(p);
        }
        else if (p instanceof TableLayout.LayoutParams) {
            rst = new TableLayout.LayoutParams(p);
        }
        else if (p instanceof TableRow.LayoutParams) {
            rst = new TableRow.LayoutParams(p);
        }
        else if (p instanceof LinearLayout.LayoutParams) {
            rst = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) p);
        }
        else if (p instanceof FrameLayout.LayoutParams) {
            rst = new FrameLayout.LayoutParams(p);
        }
        else if (p instanceof RelativeLayout.LayoutParams) {
            rst = new RelativeLayout.LayoutParams(p);
        }
        else if (p instanceof ActionBar.LayoutParams) {
            rst = new ActionBar.LayoutParams(p);
        }
        else if (p instanceof GridLayout.LayoutParams) {
            rst = new GridLayout.LayoutParams(p);
        }
        else if (p instanceof ViewGroup.MarginLayoutParams) {
            rst = new ViewGroup.MarginLayoutParams(p);
        }
        else {
            // A params class that extends none of the listed types ends up here and comes back as
            // plain ViewGroup.LayoutParams.
            rst = new ViewGroup.LayoutParams(p);
        }

        return rst;
    }
    
    /**
     * Uses the same branch order as copyLayoutParams, but returns a new instance of the matched
     * type with width and height 0 instead of a copy.
     */
    @SuppressLint("NewApi")
    public  static ViewGroup.LayoutParams createNewLayoutParamsByType(ViewGroup.LayoutParams p)
    {
        ViewGroup.LayoutParams rst;
        if (p instanceof RadioGroup.LayoutParams) {
            rst = new RadioGroup.LayoutParams(0, 0);
        }
        else if (p instanceof TableLayout.LayoutParams) {
            rst = new TableLayout.LayoutParams(0, 0);
        }
        else if (p instanceof TableRow.LayoutParams) {
            rst = new TableRow.LayoutParams(0, 0);
        }
        else if (p instanceof LinearLayout.LayoutParams) {
            rst = new LinearLayout.LayoutParams(0, 0);
        }
        else if (p instanceof FrameLayout.LayoutParams) {
            rst = new FrameLayout.LayoutParams(0, 0);
        }
        else if (p instanceof RelativeLayout.LayoutParams) {
            rst = new RelativeLayout.LayoutParams(0, 0);
        }
        else if (p instanceof ActionBar.LayoutParams) {
            rst = new ActionBar.LayoutParams(0, 0);
        }
        else if (p instanceof GridLayout.LayoutParams) {
            // GridLayout params use the no-argument constructor rather than (0, 0).
            rst = new GridLayout.LayoutParams();
        }
        else if (p instanceof ViewGroup.MarginLayoutParams) {
            rst = new ViewGroup.MarginLayoutParams(0, 0);
        }
        else {
            // The fallback copies p instead of zeroing it, so only here do width and height match
            // the source.
            rst = new ViewGroup.LayoutParams(p);
        }
        
        return rst;
    }

    /**
     * Reflective counterpart of createNewLayoutParamsByType that keeps the concrete class of any
     * params type, including types not listed there.
     */
    public static ViewGroup.LayoutParams createEmptyLayoutParamsWithSameType(ViewGroup.LayoutParams p)
    {
        // Stays null when p is null, and null is then the return value.
        ViewGroup.LayoutParams rst = null;

        Class<?> clz;
        if (null != p) {
            clz = p.getClass();
            // 1st: use (int, int) constructor
            Constructor<?> con;
            try {
                // getConstructor finds public constructors only, so a class without a public (int,
                // int) constructor throws NoSuchMethodException and falls through to the next
                // attempt.
                con = clz.getConstructor(int.class, int.class);
                rst = (ViewGroup.LayoutParams) con.newInstance(0, 0);
            }
            catch (Exception e1) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "createEmptyLayoutParamsWithSameType: exception happened with (int, int) constructor:", e1);
                }

                // 2nd: use default constructor
                try {
                    // Class.newInstance needs an accessible no-argument constructor; any failure
                    // is caught and leaves rst null.
                    rst = (ViewGroup.LayoutParams) clz.newInstance();
                }
                catch (Exception e2) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG, "createEmptyLayoutParamsWithSameType: exception happened with default constructor:", e2);
                    }
                }
            }

            // FINALLY: use the source object to create an object of the same type
            if (rst == null) {
                // This last resort keeps width and height but loses the subtype.
                rst = new ViewGroup.LayoutParams(p);
            }
        }

        return rst;
    }
    
    // 如果不登录，则返回默认用户id
    public static String getCookie(final Context context)
    {
        // The returned string is either the stored cookie or a user id, depending on the login
        // state at call time.
        if (PassportPreference.isLogin(context)) {
            return PassportPreference.getCookie(context);
        } else {
            return QiyiVideoClient.get().getDefaultUserId();
        }
    }
    
    public static final String ICHANNEL_TYPE_LOADING_IMAGE = "2";
    public static final String PREF_TAG_LOADING_IMAGE_URL = "player_loading_image_url";
    /**
     * Compile-time constant that evaluates to "PLAYER_LOADING_IMAGE.jpeg".
     */
    public static final String LOADING_IMAGE_CACHE_FILE_NAME = "PLAYER_LOADING_IMAGE" + ".jpeg";
}
