/*
 * Configuration for low-memory Changhong devices. It turns off stereo 3D UI duplication and
 * offline entries, and exits after interplay. It also attaches a device watch-track observer and a
 * voice play listener. At startup, after the base setup, it builds the open-API command list once.
 * Each command gets a ProcessWatcher built from a window, a count and an interval. The list and
 * the favourite and history reporters are then handed to the OpenApiManager singleton.
 */
package com.velreren.video.project.configs.changhong.memory;

import android.content.Context;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.openplay.broadcast.playcontroll.OpenPlayController;
import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ProcessWatcher;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelListCommand;
import com.velreren.video.openplay.service.feature.favorite.FavoriteChangedReporter;
import com.velreren.video.openplay.service.feature.history.HistoryChangedReporter;
import com.velreren.video.openplay.service.feature.open.DeviceAuthCommand;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.openplay.service.feature.open.OpenMediaCommand;
import com.velreren.video.openplay.service.feature.open.PlayMediaCommand;
import com.velreren.video.project.AppConfig;
import com.velreren.video.openplay.service.feature.data.GetRecommendationCommand;
import com.velreren.video.openplay.service.feature.open.OpenTopicReviewCommand;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {
    /**
     * Stays null until the first initOpenApiFeatures call; addOpenApiFeatures ignores commands
     * while it is null.
     */
    private List<ServerCommand<?>> mOpenApiCommands;

    /**
     * 15 minutes in milliseconds (900,000), used with 3 calls and a 5,000 ms interval for the
     * device-auth command.
     */
    private static final long OAA_CONNECT_DURATION = 15L * 60L * 1000L;
    private static final long OAA_CONNECT_MAX_COUNT = 3L;
    private static final long OAA_CONNECT_INTERVAL = 5L * 1000L;

    /**
     * One hour in milliseconds (3,600,000), the window for the open, play and channel-list
     * commands.
     */
    private static final long OAA_DURATION = 60L * 60L * 1000L;
    private static final long OAA_MAX_COUNT = 8L;
    private static final long OAA_DEFAULT_INTERVAL = 0L;

    /**
     * Also one hour in milliseconds; below it is passed as the count argument for the open and
     * play commands and as the window for the recommendation command.
     */
    private static final long OAA_CEIL = 60L * 60L * 1000L;

    private static final int OAA_RECOMMENDATION_TYPE_COUNT = 3;
    /**
     * 10 × 3 = 30, the item limit passed to GetRecommendationCommand.
     */
    private static final int OAA_MAX_DATA = 10 * OAA_RECOMMENDATION_TYPE_COUNT;

    public boolean debugMode() {
        return true;
    }

    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    @Override
    public void registerWatchTrackObserver(WatchTrack watchTrack) {
        super.registerWatchTrackObserver(watchTrack);
        DefaultDeviceWatchTrackObserver observer = new DefaultDeviceWatchTrackObserver(getContext());
        observer.setCustomerName(getCustomerName());
        watchTrack.addObserver(observer);
    }

    @Override
    public boolean shouldExitAppAfterInterplay(SourceType type) {
        return true;
    }

    @Override
    public boolean isLowMemoryDevice() {
        return true;
    }

    @Override
    public boolean isAddOffLine() {
        return false;
    }

    @Override
    public DataPreload getDataPreload(QiyiVideoClient client) {
        VoiceController.setRegisterListener(new OpenPlayController());
        return super.getDataPreload(client);
    }

    @Override
    public boolean isSupportVoice() {
        return true;
    }

    @Override
    public void onStartup() {
        // The base startup must run first so that mContext and the rest of AppConfig are ready
        // before the commands are built with it.
        super.onStartup();
        initOpenApiFeatures(mContext);
    }

    private void initOpenApiFeatures(Context context) {
        // Builds the commands only once. Later calls reuse the same command objects but still pass
        // them to OpenApiManager again and install new reporter instances.
        if (this.mOpenApiCommands == null) {
            // The list must exist before any addOpenApiFeatures call, because that method returns
            // without adding anything while the list is null.
            this.mOpenApiCommands = new ArrayList();

            addOpenApiFeatures(new DeviceAuthCommand(context), OAA_CONNECT_DURATION,
                    OAA_CONNECT_MAX_COUNT, OAA_CONNECT_INTERVAL);
            addOpenApiFeatures(new OpenChannelCommand(context), OAA_DURATION,
                    OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenMediaCommand(context), OAA_DURATION,
                    OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenTopicReviewCommand(context), OAA_DURATION,
                    OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new PlayMediaCommand(context), OAA_DURATION,
                    OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetChannelListCommand(context, new int[] { 2, 1, 6 }),
                    OAA_DURATION,
                    OAA_MAX_COUNT, OAA_DEFAULT_INTERVAL);
            // Window of one hour, a count of 24 and no interval, with a data limit of 30.
            addOpenApiFeatures(new GetRecommendationCommand(context, OAA_MAX_DATA), OAA_CEIL,
                    24L, OAA_DEFAULT_INTERVAL);
        }
        // Hands over the whole list after the watchers are attached, so every command arrives
        // already limited.
        OpenApiManager.instance().addAllCommands(this.mOpenApiCommands);
        OpenApiManager.instance().setFavoriteChangedReporter(new FavoriteChangedReporter(context));
        OpenApiManager.instance().setHistoryChangedReporter(new HistoryChangedReporter(context));
    }

    private void addOpenApiFeatures(ServerCommand<?> cmd, long access_duration, long access_count,
            long interval) {
        // A null command, or a call made before the list is created, is dropped silently with no
        // watcher set.
        if ((this.mOpenApiCommands == null) || (cmd == null))
            return;
        // The watcher is attached before the command is added, so no command in the list lacks
        // one.
        cmd.setWatcher(new ProcessWatcher(access_duration, access_count, interval));
        this.mOpenApiCommands.add(cmd);
    }
}
