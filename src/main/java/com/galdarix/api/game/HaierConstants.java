/*
 * Gathers the endpoint URLs, each passed once through HaierFactory.localize when the class loads.
 * It also holds static process-wide state that other classes read and write: the app key, the MAC
 * address, the database helper and the application context. HaierApi.init fills the helper,
 * context and MAC, and HaierApiServer reads and stores the app key.
 */
package com.galdarix.api.game;

import android.content.Context;

public class HaierConstants {

    public static final String TAG = "HaierApi";

    // gets game poster info
    public static final String GET_POSTER_URL = HaierFactory.localize("http://recommend.tvvendor.example/getPosterGameInfo");

    // gets app key
    public static final String GET_APPKEY_URL = HaierFactory.localize("http://recommend.tvvendor.example/getAppKey");

    // send log
    public static final String SEND_LOG_URL = HaierFactory.localize("http://recommend.tvvendor.example/pushTvLog");

    /**
     * Every app-store URL points at the same advertisement path on the client host at port 8080,
     * which HaierApiServer accepts without a success-status check. The four differ only in their
     * fixed query parameters.
     */
    public static final String APP_STORE_URL =
            HaierFactory.localize("http://client.tvvendor.example:8080/ckapi/api/home/advertisement?store=com.tvvendor.tv7366.vstoresubclient&aver=15&arel=4.0.4&model=sdk&cpu=armeabi-v7a&brand=generic&cver=202000193&lang=en_US&tzid=GMT&tzrawoffset=0&time=1409206220026&vsign=VSIGN_PLACEHOLDER&imei=000000000000000&mac=52%3A54%3A00%3A12%3A34%3A56&imsi=310260000000000&iccid=89014103211118510720&dvc=sdk&wpx=1238&hpx=752&appfilter=0&snum=SNUM_PLACEHOLDER");

    public static final String APP_STORE_RTK2995 =
            HaierFactory.localize("http://client.tvvendor.example:8080/ckapi/api/home/advertisement?store=com.tvvendor.box.tv2995.vstoresubclient&aver=18&arel=4.3&model=MODEL918&cpu=armeabi-v7a&brand=VENDOR&cver=202000132&lang=zh_CN&tzid=Asia/Shanghai&tzrawoffset=28800000&time=1417750890166&vsign=VSIGN_PLACEHOLDER&imei=0&mac=02:00:00:00:00:01&imsi=0&iccid=0&dvc=MODEL918&wpx=1920&hpx=1080&appfilter=0&snum=SNUM_PLACEHOLDER");
    
    public static final String APP_STROE_HAIER2995 = 
    		HaierFactory.localize("http://client.tvvendor.example:8080/ckapi/api/home/advertisement?store=com.tvvendor.tv2995.vstoresubclient&aver=18&arel=4.3&model=VENDOR%20Android%20TV&cpu=armeabi-v7a&brand=VENDOR&cver=202000193&lang=zh_CN&tzid=Asia/Shanghai&tzrawoffset=28800000&time=1421821023013&vsign=VSIGN_PLACEHOLDER&imei=0&mac=00:00:00:00:11:22&imsi=0&iccid=0&dvc=VENDOR%20Android%20TV&wpx=1920&hpx=1080&appfilter=0&snum=SNUM_PLACEHOLDER");
    
    public static final String APP_STROE_HAIER2982d = 
    		HaierFactory.localize("http://client.tvvendor.example:8080/ckapi/api/home/advertisement?store=com.tvvendor.tv2982.vstoresubclient&aver=18&arel=4.3&model=sdk&cpu=armeabi-v7a&brand=generic&cver=202000171&lang=en_US&tzid=America%2FNew_York&tzrawoffset=-18000000&time=1425377377892&vsign=VSIGN_PLACEHOLDER&imei=000000000000000&mac=52%3A54%3A00%3A12%3A34%3A56&imsi=310260000000000&iccid=89014103211118510720&dvc=sdk&wpx=1280&hpx=752&appfilter=0&snum=SNUM_PLACEHOLDER");

    /**
     * Starts empty, which HaierApiServer treats the same as null, so the first request fetches a
     * key before sending.
     */
    private static String appKey = "";
    private static String macAddr = "";

    /**
     * Set by HaierApi.init, or created by storeTVLog from mContext when it is still null.
     */
    public static HaierDBHelper mDBHelper = null;
    public static Context mContext = null;

    /**
     * Sets the appkey.
     *
     * @param key the new appkey
     */
    public static void setAppkey(String key) {
        // Overwritten by each successful key fetch; a null or empty value makes the next request
        // fetch again.
        appKey = key;
    }

    /**
     * Gets the appkey.
     *
     * @return appkey
     */
    public static String getAppkey() {
        return appKey;
    }

    /**
     * Set our mac address.
     *
     * @param address the ethernet mac address
     */
    public static void setMacAddress(String address) {
        // Called from HaierApi.init and HaierApi.setMacAddress with the value as given, including
        // an empty string when the sysfs read failed.
        macAddr = address;
    }

    /**
     * Gets the mac address.
     *
     * @return mac address
     */
    public static String getMacAddress() {
        return macAddr;
    }
}
