/*
 * Device profile with fixed flags (debug on, no login tip, exit after interplay, low memory) that
 * also registers a set of open-API server commands at startup. onStartup runs the base startup
 * first. It then builds the command list once, attaching a new ProcessWatcher to each command with
 * its own duration, pv and interval values, and hands the whole list to the OpenApiManager
 * singleton. The list field is the shared state: it is created lazily and reused on later
 * startups.
 */
package com.velreren.video.project.configs.zte;

import android.content.Context;

import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ProcessWatcher;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelListCommand;
import com.velreren.video.openplay.service.feature.data.GetPictureUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetRecommendationCommand;
import com.velreren.video.openplay.service.feature.data.GetResourcePictureUrlCommand;
import com.velreren.video.openplay.service.feature.open.DeviceAuthCommand;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.openplay.service.feature.open.OpenFavoriteCommand;
import com.velreren.video.openplay.service.feature.open.OpenHistoryCommand;
import com.velreren.video.openplay.service.feature.open.OpenMediaCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchCommand;
import com.velreren.video.openplay.service.feature.open.PlayMediaCommand;
import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.SourceType;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {
    /**
     * Built on the first startup only; later calls reuse it as is, so the commands are never
     * rebuilt.
     */
    private List<ServerCommand<?>> mOpenApiCommands;
    
    private static final long OAA_CONNECT_MAX_COUNT = 3;
    /**
     * Worked values: the interval is 5 * 1000 = 5000 and the duration is 15 * 60 * 1000 = 900000.
     * Only the device-auth command uses this group.
     */
    private static final long OAA_CONNECT_INTERVAL = 5 * 1000;
    private static final long OAA_CONNECT_DURATION = 15 * 60 * 1000;

    /**
     * Duration 60 * 60 * 1000 = 3600000 is used by every command except device auth. OAA_CEIL has
     * the same value but is passed in the pv slot.
     */
    private static final long OAA_DURATION =  60 * 60 * 1000;
    private static final long OAA_MAX_COUNT = 8;
    private static final long OAA_DEFAULT_INTERVAL = 0;
    private static final long OAA_CEIL = 60 * 60 * 1000;
    /**
     * The recommendation pv is OAA_MAX_COUNT times this, 8 * 3 = 24. The command itself also gets
     * OAA_MAX_RECOMMENDATION_DATA (10).
     */
    private static final int OAA_RECOMMENDATION_TYPE_COUNT = 3;
    private static final int OAA_MAX_RECOMMENDATION_DATA = 10;

    
    @Override
    public boolean debugMode() {
        return true;
    }
    
    @Override
    public boolean isNeedLoginTip() {
        return false;
    }
    
    @Override
    public boolean shouldExitAppAfterInterplay(SourceType playType) {
        return true;
    }
    
    @Override
    public boolean isLowMemoryDevice() {
        return true;
    }
    
    @Override
    public void onStartup() {
        super.onStartup();
        
        // Runs after the base startup and uses the context field inherited from AppConfig.
        initOpenApiFeatures(mContext);
    }
    
    private void initOpenApiFeatures(Context context) {
        // The null check keeps a second onStartup from building duplicate commands, but the
        // existing list is still passed to the manager again below.
        if (mOpenApiCommands == null) {
            mOpenApiCommands = new ArrayList<ServerCommand<?>>();
            // Device auth is added first, so it heads the list. All later commands share the
            // one-hour duration.
            addOpenApiFeatures(new DeviceAuthCommand(context), OAA_CONNECT_DURATION, OAA_CONNECT_MAX_COUNT, OAA_CONNECT_INTERVAL);
            
            addOpenApiFeatures(new OpenChannelCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenHistoryCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenSearchCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenFavoriteCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetRecommendationCommand(context, OAA_MAX_RECOMMENDATION_DATA), OAA_DURATION, OAA_MAX_COUNT * OAA_RECOMMENDATION_TYPE_COUNT, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetChannelListCommand(context), OAA_DURATION, OAA_MAX_COUNT, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenMediaCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new PlayMediaCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetPictureUrlCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetResourcePictureUrlCommand(context), OAA_DURATION, OAA_CEIL, OAA_DEFAULT_INTERVAL);
        }
        
        // Passes the list field itself on every call, including the calls that skipped the build
        // above.
        OpenApiManager.instance().addAllCommands(mOpenApiCommands);
    }
    
    private void addOpenApiFeatures(ServerCommand<?> command, long duration, long pv, long interval) {
        // A null command is dropped silently. A null list also drops it, so this works only after
        // the list has been created.
        if (mOpenApiCommands == null || command == null) return;
        
        // Each command gets a fresh watcher instance, built from the three values in duration, pv,
        // interval order.
        command.setWatcher(new ProcessWatcher(duration, pv, interval));
        mOpenApiCommands.add(command);
    }
}
