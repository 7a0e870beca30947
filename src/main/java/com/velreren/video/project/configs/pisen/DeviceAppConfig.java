/*
 * Registers this device's open-API commands with the shared OpenApiManager at startup, each with
 * its own ProcessWatcher built from a duration, a maximum count and an interval. onStartup runs
 * the base startup, then initOpenApiFeatures builds the command list once, lazily, passing each
 * new command through addOpenApiFeatures, which attaches the watcher and appends it. The list is
 * held in a field, so a later startup reuses the same command objects and hands the same list to
 * the manager again.
 */
package com.velreren.video.project.configs.pisen;

import android.content.Context;

import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ProcessWatcher;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelListCommand;
import com.velreren.video.openplay.service.feature.data.GetPictureUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetRecommendationCommand;
import com.velreren.video.openplay.service.feature.data.GetResourcePictureUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchHotCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchSuggestionCommand;
import com.velreren.video.openplay.service.feature.open.DeviceAuthCommand;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.openplay.service.feature.open.OpenFavoriteCommand;
import com.velreren.video.openplay.service.feature.open.OpenHistoryCommand;
import com.velreren.video.openplay.service.feature.open.OpenMediaCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchResultCommand;
import com.velreren.video.openplay.service.feature.open.PlayMediaCommand;
import com.velreren.video.project.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {
    /**
     * One hour in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000; it is the duration passed for
     * every command except device auth.
     */
    private static final long OAA_DURATION = 1 * 60 * 60 * 1000;
    private static final long OAA_MAX_COUNT = 8;
    /**
     * Passed in the max-count position, so commands using it get a count limit of 3,600,000 per
     * duration, far above OAA_MAX_COUNT.
     */
    private static final long OAA_CEIL = 1 * 60 * 60 * 1000;
    /**
     * 15 minutes (900,000 ms), used with OAA_CONNECT_MAX_COUNT and the 5,000 ms interval only for
     * the device-auth command.
     */
    private static final long OAA_CONNECT_DURATION = 15 * 60 * 1000;
    private static final long OAA_CONNECT_MAX_COUNT = 3;
    private static final long OAA_CONNECT_INTERVAL = 5 * 1000;
    private static final int  OAA_MAX_RECOMMENDATION_DATA = 10;
    private static final long OAA_DEFAULT_INTERVAL = 0; // 0 ms
    private static final int OAA_SEARCH_SUGGESTION_INTERVAL = 1000; // 1 s
    private static final int OAA_RECOMMENDATION_TYPE_COUNT = 3; //推荐接口获取3种类型
    /**
     * Built once by initOpenApiFeatures and null until then; addOpenApiFeatures drops commands
     * while it is null.
     */
    private List<ServerCommand<?>> mOpenApiCommands;

    @Override
    public void onStartup() {
        super.onStartup();
        // mContext is inherited from AppConfig and is handed to every command constructor.
        initOpenApiFeatures(mContext);
    }

    private void initOpenApiFeatures(Context context) {
        // The null check keeps the list from being rebuilt on repeated calls, so existing commands
        // and their watchers are reused.
        if (mOpenApiCommands == null) {
            mOpenApiCommands = new ArrayList<ServerCommand<?>>();

            addOpenApiFeatures(new DeviceAuthCommand(context),
                    OAA_CONNECT_DURATION,
                    OAA_CONNECT_MAX_COUNT,
                    OAA_CONNECT_INTERVAL);

            addOpenApiFeatures(new GetChannelListCommand(context),
                    OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);

            // Recommendation fetches several types, so its count limit is scaled: 8 * 3 = 24 per
            // hour; the command itself is built with a limit of 10 items.
            addOpenApiFeatures(new GetRecommendationCommand(context, OAA_MAX_RECOMMENDATION_DATA),
                    OAA_DURATION,
                    OAA_MAX_COUNT * OAA_RECOMMENDATION_TYPE_COUNT,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new GetResourcePictureUrlCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new GetPictureUrlCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new GetSearchHotCommand(context),
                    OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);

            // Same one-hour window and high count limit as the other commands, but with a 1,000 ms
            // interval instead of 0.
            addOpenApiFeatures(new GetSearchSuggestionCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_SEARCH_SUGGESTION_INTERVAL);

            addOpenApiFeatures(new OpenSearchCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new OpenSearchResultCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new OpenChannelCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new OpenHistoryCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new OpenFavoriteCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new OpenMediaCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            addOpenApiFeatures(new PlayMediaCommand(context),
                    OAA_DURATION,
                    OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

        }

        // Runs on every call, including when the list already existed, so the manager receives the
        // same list on each startup.
        OpenApiManager.instance().addAllCommands(mOpenApiCommands);

    }

    /**
     * Commands are added only once the list exists, and a null command is skipped without error.
     * Each call creates a fresh ProcessWatcher, so no two commands share watcher state.
     */
    private void addOpenApiFeatures(ServerCommand<?> commands,
            long accessDuration, long accesMaxCount, long interval) {
        if (mOpenApiCommands != null && commands != null) {
            commands.setWatcher(new ProcessWatcher(accessDuration, accesMaxCount, interval));
            mOpenApiCommands.add(commands);
        }
    }
}
