package com.velreren.video.startup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velreren.report.LogRecord;
import com.velreren.video.downloadengine.httpserver.HttpServerBuilder;
import com.velreren.video.openplay.sdk.SDKDataRequest;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.project.PlayerSettings;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.Arrays;

public class StartupService extends Service
{
    private SDKDataRequest sdkDataRequest = PlayerConfigProvider.getInstance().getSettings()
            .getSDKDataRequest();

    @Override
    public void onCreate()
    {
        super.onCreate();
        if ((PlayerConfigProvider.getInstance().getSettings().isSupportAndroidCache() || PlayerConfigProvider.getInstance()
                .getSettings().isAddOffLine()) && !HttpServerBuilder.isAlive())
        {
            LogUtils.i("EPG/home/StartupService", "onCreate()  start native http server");
            LogRecord.i("EPG/home/StartupService", "onCreate()  start native http server");
            HttpServerBuilder.start((!PlayerConfigProvider.getInstance()
                    .getSettings().isSupportAndroidCache())
                    && (PlayerConfigProvider.getInstance()
                            .getSettings().isSupportCachedPoolServer()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        LogUtils.i("EPG/home/StartupService", "onStartCommand intent = " + intent);
        LogRecord.i("EPG/home/StartupService", "onStartCommand intent =" + intent);
        return PlayerConfigProvider.getInstance().getSettings()
                .isDisableServiceBootup() ? Service.START_NOT_STICKY
                : Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        LogUtils.e("EPG/home/StartupService", "init check start !!!");
        LogRecord.e("EPG/home/StartupService", "init check start !!!");
        PlayerSettings settings = PlayerConfigProvider.getInstance().getSettings();
        Class clazz2 = settings.getClass();
        LogUtils.e("EPG/home/StartupService", clazz2.getPackage().getName());
        LogRecord.e("EPG/home/StartupService", clazz2.getPackage().getName());
        boolean connectCheckValid = false;

        String[] pkgArray = settings.getCustomerPkgName();
        String localPackageName = null;
        String localUUID = settings.getVrsUUID();

        String clientPkgNameFromIntent = intent.getStringExtra("customer_package");
        String clientUUIDFromIntent = intent.getStringExtra("customer_uuid");

        for (String tempPkgName : pkgArray)
        {
            if (tempPkgName.equals(clientPkgNameFromIntent))
            {
                connectCheckValid = true;
                localPackageName = tempPkgName;
                break;
            }
        }
        if ((StringUtils2.isEmpty((CharSequence) localUUID)) || (pkgArray.length <= 0))
        {
            LogUtils.e("EPG/home/StartupService",
                    "localPackageName or localUUID is empty ! package = "
                            + Arrays.toString(pkgArray) + ", uuid = " + localUUID);
            LogRecord.e("EPG/home/StartupService",
                    "localPackageName or localUUID is empty ! package = "
                            + Arrays.toString(pkgArray) + ", uuid = " + localUUID);
            sdkDataRequest.setInitCheckPassed(false);
        }
        else
        {
            if (StringUtils2.isAnyEmpty(clientPkgNameFromIntent, clientUUIDFromIntent))
            {
                LogUtils.e("EPG/home/StartupService",
                        "clientPkgName or clientUUID is empty ! package = "
                                + clientPkgNameFromIntent + ", uuid = " + clientUUIDFromIntent);
                LogRecord.e("EPG/home/StartupService",
                        "clientPkgName or clientUUID is empty ! package = "
                                + clientPkgNameFromIntent + ", uuid = " + clientUUIDFromIntent);
                sdkDataRequest.setInitCheckPassed(false);
            }
            else if (!localUUID.equals(clientUUIDFromIntent))
            {
                LogUtils.e("EPG/home/StartupService",
                        "UUID is different ! local = " + localUUID + ", client = "
                                + clientUUIDFromIntent);
                LogRecord.e("EPG/home/StartupService",
                        "UUID is different ! local = " + localUUID + ", client = "
                                + clientUUIDFromIntent);
                sdkDataRequest.setInitCheckPassed(false);
            }
            else if (!connectCheckValid)
            {
                LogUtils.e("EPG/home/StartupService",
                        "packageName is different ! local = " + localPackageName
                                + ", client = " + clientPkgNameFromIntent);
                LogRecord.e("EPG/home/StartupService",
                        "packageName is different ! local = " + localPackageName
                                + ", client = " + clientPkgNameFromIntent);
                sdkDataRequest.setInitCheckPassed(false);
            }
            else
            {
                LogUtils.e("EPG/home/StartupService", "init check succuss !!!");
                LogRecord.e("EPG/home/StartupService", "init check succuss !!!");
                sdkDataRequest.setInitCheckPassed(true);
            }
        }

        return null;
    }
}
