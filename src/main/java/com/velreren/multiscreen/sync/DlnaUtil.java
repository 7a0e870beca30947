/*
 * Provides helpers for the multiscreen JSON messages. DES encryption and decryption fall back to
 * the input text; the put overloads swallow JSONException and return the same object for chaining;
 * the get overloads reparse the JSON on each call and fall back to a default. It also classifies
 * paths by extension and parses floats with 0 as the fallback. Its only shared state is the lazily
 * created DesUtils instance.
 */
package com.velreren.multiscreen.sync;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DlnaUtil {
    private static final String TAG = "DlnaUtil";
    /**
     * These are lower case with the leading dot, as getFileType returns them; other extensions,
     * such as .jpeg, match nothing.
     */
    private final static String[] ACCEPTABLE_IMAGE_TYPES = new String[]{".jpg", ".png", ".gif"};
    private final static String[] ACCEPTABLE_VIDEO_TYPES = new String[]{".mp4"};

    private static DesUtils sDesUtils = null;

    /**
     * Created on first use under the class lock; if the constructor throws, the field stays null
     * and the next call tries again.
     */
    private static synchronized DesUtils getDesUtils() {
        if (sDesUtils == null) {
            try {
                sDesUtils = new DesUtils();
            } catch (Exception e) {
                Log.w(TAG, "getDesUtils()", e);
            }
        }
        return sDesUtils;
    }

    /**
     * DES加密，失败则根据非加密处理
     *
     * @param str 加密前的字符串
     * @return 返回加密后的字符串
     */
    public static String encrypt(String str) {
        // Starting from the input gives plain text on failure: if DesUtils could not be created,
        // the call on null throws NullPointerException and str comes back unchanged.
        String result = str;
        try {
            result = getDesUtils().encrypt(str);
        } catch (Exception e) {
            Log.w(TAG, "encrypt()", e);
        }
        return result;
    }

    /**
     * DES解密，失败则根据非加密处理
     *
     * @param str 解密前的字符串
     * @return 返回解密后的字符串
     */
    public static String decrypt(String str) {
        // If decryption throws for any reason, str comes back as given.
        String result = str;
        try {
            result = getDesUtils().decrypt(str);
        } catch (Exception e) {
            Log.w(TAG, "decrypt()", e);
        }
        return result;
    }


    /**
     * Returns the same object for chaining; a JSONException is only printed, while a null json
     * still throws NullPointerException.
     */
    public static JSONObject put(JSONObject json, String key, int value){
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, long value){
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null value removes the key instead of storing null.
     */
    public static JSONObject put(JSONObject json, String key, String value){
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, JSONObject value){
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, boolean value){
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parses the whole string on every call; unparsable JSON or a missing key gives defValue. For
     * example, get("{\"control\":\"play\"}", "control", "") returns "play".
     */
    public static String get(String json, String key, String defValue){
        String value = defValue;
        try {
            JSONObject object = new JSONObject(json);
            value = object.optString(key, defValue);
        } catch (Exception e) {
        }
        Log.v(TAG, "get[" + key + "=" + value + "]");
        return value;
    }

    public static int get(String json, String key, int defValue){
        int value = defValue;
        try {
            JSONObject object = new JSONObject(json);
            // optInt coerces numbers and numeric strings, so 3.7 gives 3 and "42" gives 42.
            value = object.optInt(key, defValue);
        } catch (Exception e) {
        }
        Log.v(TAG, "get[" + key + "=" + value + "]");
        return value;
    }

    public static long get(String json, String key, long defValue){
        long value = defValue;
        try {
            JSONObject object = new JSONObject(json);
            value = object.optLong(key, defValue);
        } catch (Exception e) {
        }
        Log.v(TAG, "get[" + key + "=" + value + "]");
        return value;
    }

    public static boolean get(String json, String key, boolean defValue){
        boolean value = defValue;
        try {
            JSONObject object = new JSONObject(json);
            // optBoolean also accepts the strings "true" and "false" in any letter case.
            value = object.optBoolean(key, defValue);
        } catch (Exception e) {
        }
        Log.v(TAG, "get[" + key + "=" + value + "]");
        return value;
    }

    public static boolean isPicture(String filePath) {
        // Null and empty paths are never pictures; "photo.JPG" matches after lower-casing, while
        // "photo.jpeg" does not.
        if (!TextUtils.isEmpty(filePath)) {
            return containType(getFileType(filePath), ACCEPTABLE_IMAGE_TYPES);
        }
        return false;
    }

    public static boolean isVideo(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            return containType(getFileType(filePath), ACCEPTABLE_VIDEO_TYPES);
        }
        return false;
    }

    private static String getFileType(String fileName) {
        if (fileName != null) {
            // The last dot may lie in a directory name: "dir.v1/file" yields ".v1/file", which
            // matches no type.
            int typeIndex = fileName.lastIndexOf(".");
            if (typeIndex != -1) {
                return fileName.substring(typeIndex).toLowerCase();
            }
        }
        return "";
    }

    /**
     * This is an exact, case-sensitive match, so callers pass lower-cased types.
     */
    private static boolean containType(String type, String[] types) {
        boolean contain = false;
        for (String tmpType : types) {
            if (tmpType.equals(type)) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    /**
     * 将字符串转为浮点数
     *
     * @param value 要转换的字符串
     * @return 转换后的浮点数
     */
    public static float parseFloat(String value) {
        float result = 0.0F;
        // Null, empty and unparsable text all give 0, so a 0 result cannot tell bad input from a
        // real zero; "1.5" gives 1.5.
        if (value != null && !value.equals("")) {
            try {
                result = Float.valueOf(value);
            } catch (NumberFormatException e) {
                result = 0.0F;
                e.printStackTrace();
            }
        }
        return result;
    }

}
