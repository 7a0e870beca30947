/*
 * Coordinates startup data loading through static state, and also runs as an Android service.
 * start() copies the registered DataPreload list and loads each one off the main thread; the round
 * ends only when some caller runs resetDataLoadFlag, and requests made during a round are queued
 * as one follow-up round. Receivers registered for ACTION_DATA_UPDATED are told on the main thread
 * after notifyUpdateReceivers. As a service, onCreate may start a local HTTP server from the
 * player settings. onBind checks the binding client's package and UUID extras against those
 * settings, marks the shared SDKDataRequest valid or not, and returns it as the binder.
 */
package com.velreren.video.startup;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.velreren.report.LogRecord;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.downloadengine.httpserver.HttpServerBuilder;
import com.velreren.video.openplay.sdk.SDKDataRequest;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.project.PlayerSettings;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartupService extends Service
{
    /** Sent to the receivers of registerUpdateReceiver when a round of home data has loaded. */
    public static final String ACTION_DATA_UPDATED = "com.velreren.video.startup.DATA_UPDATED";

    /**
     * Preloads loaded by each round, in registration order and without duplicates; this list is
     * also the lock for sDataLoading, sDataRequested and sRetryRound.
     */
    private static final List<DataPreload> sDataPreloads = new ArrayList<DataPreload>();
    private static final List<BroadcastReceiver> sUpdateReceivers = new ArrayList<BroadcastReceiver>();
    /**
     * True from a start() that passes its guard until resetDataLoadFlag; while it is set, start()
     * returns at once.
     */
    private static boolean sDataLoading;
    /**
     * Set when data is asked for during a round; resetDataLoadFlag consumes it to start one more
     * round.
     */
    private static boolean sDataRequested;
    /**
     * True during a round started because of sDataRequested, so requestStartupData queues no
     * further round then.
     */
    private static boolean sRetryRound;
    /**
     * Guarded by sUpdateReceivers rather than sDataPreloads; once true it stays true.
     */
    private static boolean sDataUpdated;

    /**
     * Starts a round of startup data loading: every registered preload loads its data, unless a
     * round is still running.
     */
    public static void start()
    {
        final List<DataPreload> preloads;
        synchronized (sDataPreloads)
        {
            // With no preload registered, sDataLoading stays false, so no caller has to reset a
            // round that never began.
            if (sDataLoading || sDataPreloads.isEmpty())
            {
                return;
            }
            // Nothing in start() clears this flag; until resetDataLoadFlag runs, every further
            // start() call returns early.
            sDataLoading = true;
            // The copy lets the worker iterate while addDataPreload changes the shared list under
            // the lock.
            preloads = new ArrayList<DataPreload>(sDataPreloads);
        }
        final Context context = QiyiVideoClient.get().getApplicationContext();
        // Off the main thread: a preload may wait in loadData for its own request threads.
        ThreadUtils.execute(new Runnable()
        {
            @Override
            public void run()
            {
                for (DataPreload preload : preloads)
                {
                    preload.init(context);
                    preload.loadData();
                }
            }
        });
        // The device check with UpdateCheckCallback is issued once per round that passes the
        // guard, alongside the preloads.
        TVApi.deviceCheck.call(new UpdateCheckCallback());
    }

    public static void addDataPreload(DataPreload preload)
    {
        if (preload == null)
        {
            return;
        }
        synchronized (sDataPreloads)
        {
            // contains uses equals, so adding the same preload twice keeps one entry; a preload
            // added while a round runs is loaded only from the next round.
            if (!sDataPreloads.contains(preload))
            {
                sDataPreloads.add(preload);
            }
        }
    }

    /**
     * A round has ended; the next start() loads again. Data asked for while it ran (see
     * requestStartupData) is loaded by one more round at once.
     */
    public static void resetDataLoadFlag()
    {
        boolean again;
        synchronized (sDataPreloads)
        {
            sDataLoading = false;
            again = sDataRequested;
            sDataRequested = false;
            // Marks the follow-up round as a retry so it cannot queue another; a plain reset
            // clears the mark. Example: a request during round A sets sDataRequested, resetting A
            // starts round B with sRetryRound true, requests during B are dropped, and resetting B
            // starts nothing.
            sRetryRound = again;
        }
        if (again)
        {
            start();
        }
    }

    public static boolean isIniting()
    {
        synchronized (sDataPreloads)
        {
            return sDataLoading;
        }
    }

    /**
     * Asks for the startup data again, e.g. when a list that should be there is empty: at once,
     * or after the running round when one runs (a round that is itself such a retry asks no more).
     */
    public static void requestStartupData()
    {
        synchronized (sDataPreloads)
        {
            if (sDataLoading)
            {
                if (!sRetryRound)
                {
                    sDataRequested = true;
                }
                return;
            }
        }
        // No round is running, so one starts now; start() still loads nothing if no preload is
        // registered.
        start();
    }

    /**
     * Registers a receiver told on the main thread whenever fresh home data has loaded; like a
     * sticky broadcast, it is told at once when some has loaded already.
     */
    public static void registerUpdateReceiver(final BroadcastReceiver receiver)
    {
        boolean loaded;
        synchronized (sUpdateReceivers)
        {
            // null and already-registered receivers are ignored; a duplicate is not told again.
            if (receiver == null || sUpdateReceivers.contains(receiver))
            {
                return;
            }
            sUpdateReceivers.add(receiver);
            loaded = sDataUpdated;
        }
        if (loaded)
        {
            // Posted rather than called directly, so onReceive runs on the main thread even when
            // registration happens on another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    receiver.onReceive(QiyiVideoClient.get().getApplicationContext(), new Intent(ACTION_DATA_UPDATED));
                }
            });
        }
    }

    public static void unregisterUpdateReceiver(BroadcastReceiver receiver)
    {
        synchronized (sUpdateReceivers)
        {
            sUpdateReceivers.remove(receiver);
        }
    }

    public static void notifyUpdateReceivers()
    {
        synchronized (sUpdateReceivers)
        {
            sDataUpdated = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                List<BroadcastReceiver> receivers;
                synchronized (sUpdateReceivers)
                {
                    // The list is copied when the post runs, not when notify is called, so a
                    // receiver registered in between is told too, and a receiver may unregister
                    // inside onReceive without disturbing the loop.
                    receivers = new ArrayList<BroadcastReceiver>(sUpdateReceivers);
                }
                Context context = QiyiVideoClient.get().getApplicationContext();
                for (BroadcastReceiver receiver : receivers)
                {
                    receiver.onReceive(context, new Intent(ACTION_DATA_UPDATED));
                }
            }
        });
    }

    /** A forced update was turned down: the old version may not go on, so the app ends. */
    public static void onForceUpdateCancelled()
    {
        LogUtils.e("EPG/home/StartupService", "force update cancelled, exit");
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Taken once per service instance from the player settings; onBind sets its validity flag and
     * returns it to every binding client.
     */
    private SDKDataRequest sdkDataRequest = PlayerConfigProvider.getInstance().getSettings()
            .getSDKDataRequest();

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The server starts only when Android cache or offline adding is supported and no server
        // is already alive, so a recreated service does not start a second one.
        if ((PlayerConfigProvider.getInstance().getSettings().isSupportAndroidCache() || PlayerConfigProvider.getInstance()
                .getSettings().isAddOffLine()) && !HttpServerBuilder.isAlive())
        {
            LogUtils.i("EPG/home/StartupService", "onCreate()  start native http server");
            LogRecord.i("EPG/home/StartupService", "onCreate()  start native http server");
            // Example: cache off, offline adding on, pool server on gives start(true); cache on
            // gives start(false) whatever the pool server setting.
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
        // With service bootup disabled the system does not recreate the service after killing it;
        // otherwise it does and redelivers a null intent, which the log lines above can print.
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

        // A missing extra gives null, which the isAnyEmpty check below catches.
        String clientPkgNameFromIntent = intent.getStringExtra("customer_package");
        String clientUUIDFromIntent = intent.getStringExtra("customer_uuid");

        // Looks for an exact, case-sensitive match of the client package among the configured
        // ones; localPackageName stays null when none matches and is used only in the log.
        for (String tempPkgName : pkgArray)
        {
            if (tempPkgName.equals(clientPkgNameFromIntent))
            {
                connectCheckValid = true;
                localPackageName = tempPkgName;
                break;
            }
        }
        // The checks run in order and the first failure decides: missing local config, then
        // missing client extras, then a UUID mismatch, then an unknown package; only passing all
        // four sets valid true.
        if ((StringUtils2.isEmpty((CharSequence) localUUID)) || (pkgArray.length <= 0))
        {
            LogUtils.e("EPG/home/StartupService",
                    "localPackageName or localUUID is empty ! package = "
                            + Arrays.toString(pkgArray) + ", uuid = " + localUUID);
            LogRecord.e("EPG/home/StartupService",
                    "localPackageName or localUUID is empty ! package = "
                            + Arrays.toString(pkgArray) + ", uuid = " + localUUID);
            sdkDataRequest.setValide(false);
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
                sdkDataRequest.setValide(false);
            }
            else if (!localUUID.equals(clientUUIDFromIntent))
            {
                LogUtils.e("EPG/home/StartupService",
                        "UUID is different ! local = " + localUUID + ", client = "
                                + clientUUIDFromIntent);
                LogRecord.e("EPG/home/StartupService",
                        "UUID is different ! local = " + localUUID + ", client = "
                                + clientUUIDFromIntent);
                sdkDataRequest.setValide(false);
            }
            else if (!connectCheckValid)
            {
                LogUtils.e("EPG/home/StartupService",
                        "packageName is different ! local = " + localPackageName
                                + ", client = " + clientPkgNameFromIntent);
                LogRecord.e("EPG/home/StartupService",
                        "packageName is different ! local = " + localPackageName
                                + ", client = " + clientPkgNameFromIntent);
                sdkDataRequest.setValide(false);
            }
            else
            {
                LogUtils.e("EPG/home/StartupService", "init check succuss !!!");
                LogRecord.e("EPG/home/StartupService", "init check succuss !!!");
                sdkDataRequest.setValide(true);
            }
        }

        // The same object is returned whether or not the check passed; only its validity flag
        // differs.
        return sdkDataRequest;
    }
}
