/*
 * Holds one shared request object per remote endpoint and sets up the process-wide state those
 * requests and the log store use. HaierFactory builds each request object from a URL in
 * HaierConstants and the result class its JSON is parsed into. init must be called before
 * storeTVLog or any request so that the context, database helper and MAC address in HaierConstants
 * are filled.
 */
package com.galdarix.api.game;

import android.content.Context;

import com.galdarix.api.game.result.ResultAppStore;
import com.galdarix.api.game.result.ResultPosterList;
import com.galdarix.api.game.result.ResultPushTVLog;

public class HaierApi {

    public static final IHaierApiServer<ResultPosterList> HaierPosterList =
        HaierFactory.buildHaierApi(HaierConstants.GET_POSTER_URL, ResultPosterList.class);

    public static final IHaierApiServer<ResultPushTVLog> PushTVLog =
        HaierFactory.buildHaierApi(HaierConstants.SEND_LOG_URL, ResultPushTVLog.class);

    public static final IHaierApiServer<ResultAppStore> HaierAppStore =
        HaierFactory.buildHaierApi(HaierConstants.APP_STORE_URL, ResultAppStore.class);

    public static final IHaierApiServer<ResultAppStore> HaierAppStore_rtk2995 =
        HaierFactory.buildHaierApi(HaierConstants.APP_STORE_RTK2995, ResultAppStore.class);
    
    public static final IHaierApiServer<ResultAppStore> HairAppStore_2995 =
    		HaierFactory.buildHaierApi(HaierConstants.APP_STROE_HAIER2995, ResultAppStore.class);
    
    public static final IHaierApiServer<ResultAppStore> HairAppStore_2982d =
    		HaierFactory.buildHaierApi(HaierConstants.APP_STROE_HAIER2982d, ResultAppStore.class);

    public static void init(Context ctx, String macAddress) {
        // The application context is stored, so these static fields keep no reference to the
        // calling activity.
        HaierConstants.mDBHelper = new HaierDBHelper(ctx.getApplicationContext());
        HaierConstants.mDBHelper.openHaierGameDB();

        HaierConstants.mContext = ctx.getApplicationContext();
        
        HaierConstants.setMacAddress(macAddress);
    }

    public static void setMacAddress(String address) {
        HaierConstants.setMacAddress(address);
    }

    public static void storeTVLog(String adbm, String cpbm, String clicktime, String showtime, int ifgotodetail) {

        // Creates and opens the helper from the stored context when none exists yet, then inserts
        // one log row with the given fields unchanged.
        if (HaierConstants.mDBHelper == null) {
            HaierConstants.mDBHelper = new HaierDBHelper(HaierConstants.mContext);
            HaierConstants.mDBHelper.openHaierGameDB();
        }

        HaierConstants.mDBHelper.insertHaierGameInfo(adbm, cpbm, clicktime, showtime, ifgotodetail);
    }
}
