/*
 * Starts the vendor API layer with this device's Ethernet MAC address, then requests the app-store
 * advertisement list for one store profile and logs each returned package and picture path, or a
 * failure line. HaierApi.init must run first because it stores the application context, opens the
 * local database and records the MAC that the static API objects read later. The other request
 * helpers build a header from a HaierGameInfo, or pass null, and call the matching static endpoint
 * on HaierApi. Every outcome reaches an IHaierApiCallback and is only logged.
 */
package com.galdarix.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.galdarix.api.game.HaierApi;
import com.galdarix.api.game.HaierGameInfo;
import com.galdarix.api.game.HaierHeader;
import com.galdarix.api.game.IHaierApiCallback;
import com.galdarix.api.game.result.AppInfo;
import com.galdarix.api.game.result.Placard;
import com.galdarix.api.game.result.ResultAppStore;
import com.galdarix.api.game.result.ResultPosterList;
import com.galdarix.api.game.result.ResultPushTVLog;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The MAC is read from sysfs on the main thread before init; if the read fails, init
        // receives whatever text was gathered, which may be empty.
        HaierApi.init(this, getEthMAC());

        // Goes through HaierApiServer.call, so a missing app key is fetched before the
        // advertisement request is sent.
        getAppStore_RTK2995();
    }


    private void testPosterList() {
        HaierGameInfo gameInfo = new HaierGameInfo();
        
        // The poster request uses the header HaierGameInfo builds for this endpoint;
        // HaierApiServer wraps it in a new HaierHeader and adds the appkey header before sending.
        HaierHeader header = gameInfo.getPosterHeader();
        HaierApi.HaierPosterList.call(new IHaierApiCallback<ResultPosterList>() {
            @Override
            public void onSuccess(ResultPosterList obj) {
                if (obj != null) {
                    for (Placard pel : obj.placardlist) {
                        Log.d("HaierApi", pel.title);
                    }
                }
            }

            @Override
            public void onFailure(ApiException result) {
                Log.e("HaierApi", "failed");
            }
        }, header);
    }



    private void testPushTVLog() {
        HaierGameInfo gameInfo = new HaierGameInfo();

        HaierHeader header = gameInfo.getPushTVLogHeader();
        HaierApi.PushTVLog.call(new IHaierApiCallback<ResultPushTVLog>() {
            @Override
            public void onSuccess(ResultPushTVLog obj) {
                Log.d("HaierApi", "push log successful");
            }

            @Override
            public void onFailure(ApiException result) {
                Log.d("HaierApi", "push log failed");
            }
        }, header);
    }



    /**
     * Reads the first Ethernet interface's address file in chunks of up to 20 characters, drops
     * every carriage return and trims the result. The file normally holds one 17-character address
     * plus a newline, so an 18-character read fits one chunk: 00:11:22:33:44:55 followed by a
     * newline comes back as those 17 characters after trim. Any exception is logged, and whatever
     * was appended so far is returned, possibly an empty string.
     */
    private String getEthMAC() {
        Reader input = null;
        StringBuffer buffer = new StringBuffer();

        try {
            char[] ch = new char[20];
            input = new InputStreamReader(new FileInputStream("/sys/class/net/eth0/address"));
            while (true) {
                int readed = input.read(ch);
                if (readed == -1) {
                    break;
                }

                if (readed == ch.length && ch[ch.length - 1] != '\r') {
                    continue;
                }

                for (int i = 0; i < readed; i++) {
                    if (ch[i] != '\r') {
                        buffer.append(ch[i]);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("HaierApi", "failed to read eth0 MAC address", e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
        }
        return buffer.toString().trim();
    }

    /**
     * Same flow as getAppStore_RTK2995 but against the APP_STORE_URL profile.
     */
    private void getAppStore() {
        HaierApi.HaierAppStore.call(new IHaierApiCallback<ResultAppStore>() {
            @Override
            public void onSuccess(ResultAppStore obj) {
                if (obj != null) {
                    List<AppInfo> lai = obj.getAdvertisements();
                    
                    for (AppInfo item : lai) {
                        Log.d("HaierApi", item.pkg + " " + item.picturePath);
                    }
                }
            }

            @Override
            public void onFailure(ApiException result) {
                Log.e("HaierApi", "fail");
            }
        }, null);
    }
    
    private void getAppStore_RTK2995() {
        HaierApi.HaierAppStore_rtk2995.call(new IHaierApiCallback<ResultAppStore>() {
            @Override
            public void onSuccess(ResultAppStore obj) {
                if (obj != null) {
                    List<AppInfo> lai = obj.getAdvertisements();
                    
                    for (AppInfo item : lai) {
                        Log.d("HaierApi", item.pkg + " " + item.picturePath);
                    }
                }
            }

            @Override
            public void onFailure(ApiException result) {
                Log.e("HaierApi", "fail");
            }
        }, null);
    }

}
