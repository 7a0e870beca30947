/*
 * Registers the full open-API command set with the shared OpenApiManager at startup. It also
 * installs reporters for favourite, history and play-state changes. onStartup runs the base
 * startup and then initOpenApiFeatures, which builds the command list on the first call only. It
 * hands that list to the manager and sets fresh reporters on every call. Each command gets its own
 * ProcessWatcher from addOpenApiFeatures, built from a duration, a max count and an interval
 * chosen per group of commands.
 */
package com.velreren.video.project.configs.openapitest;

import android.content.Context;

import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ProcessWatcher;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.account.GetLoginStatusCommand;
import com.velreren.video.openplay.service.feature.account.LoginCommand;
import com.velreren.video.openplay.service.feature.account.LogoutCommand;
import com.velreren.video.openplay.service.feature.account.MergeAnonymousFavoriteCommand;
import com.velreren.video.openplay.service.feature.account.MergeAnonymousHistoryCommand;
import com.velreren.video.openplay.service.feature.data.GetAlbumInfoCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelListCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelMediaListCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelRecommendCommand;
import com.velreren.video.openplay.service.feature.data.GetHistoryMediaListCommand;
import com.velreren.video.openplay.service.feature.data.GetPictureUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetQRCodeUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetRecommendationCommand;
import com.velreren.video.openplay.service.feature.data.GetResourceMediaListCommand;
import com.velreren.video.openplay.service.feature.data.GetResourcePictureUrlCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchHotCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchMediaCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchSuggestionCommand;
import com.velreren.video.openplay.service.feature.data.SetScreenScaleCommand;
import com.velreren.video.openplay.service.feature.favorite.ClearAnonymousFavoriteCommand;
import com.velreren.video.openplay.service.feature.favorite.ClearFavoriteCommand;
import com.velreren.video.openplay.service.feature.favorite.FavoriteChangedReporter;
import com.velreren.video.openplay.service.feature.favorite.GetFavoriteListCommand;
import com.velreren.video.openplay.service.feature.history.ClearAnonymousHistoryCommand;
import com.velreren.video.openplay.service.feature.history.ClearHistoryCommand;
import com.velreren.video.openplay.service.feature.history.HistoryChangedReporter;
import com.velreren.video.openplay.service.feature.open.DeviceAuthCommand;
import com.velreren.video.openplay.service.feature.open.OpenAccountCommand;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.openplay.service.feature.open.OpenDailyNewsCommand;
import com.velreren.video.openplay.service.feature.open.OpenFavoriteCommand;
import com.velreren.video.openplay.service.feature.open.OpenHistoryCommand;
import com.velreren.video.openplay.service.feature.open.OpenMediaCommand;
import com.velreren.video.openplay.service.feature.open.OpenNetSpeedCommand;
import com.velreren.video.openplay.service.feature.open.OpenOfflineCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchResultCommand;
import com.velreren.video.openplay.service.feature.open.OpenTopicReviewCommand;
import com.velreren.video.openplay.service.feature.open.OpenTvAppStoreCommand;
import com.velreren.video.openplay.service.feature.open.PlayMediaCommand;
import com.velreren.video.openplay.service.feature.open.PlayVrsMediaCommand;
import com.velreren.video.openplay.service.feature.playstate.VideoPlayStateReporter;
import com.velreren.video.project.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {

    /**
     * These values feed the duration, max-count and interval parameters of each ProcessWatcher
     * below. Durations and intervals are milliseconds, and OAA_CEIL also fills the max-count slot
     * for the open commands and some data commands.
     */
    private static final long     OAA_DURATION           = 60 * 60 * 1000L;                   // default
                                                                                               // to
                                                                                               // one
                                                                                               // hour
    private static final long     OAA_CEIL               = 60 * 60 * 1000L;                   // max
                                                                                               // to
                                                                                               // one
                                                                                               // hour
    private static final long     OAA_MAX_COUNT          = 8L;                                // max
                                                                                               // to
                                                                                               // 8
                                                                                               // access
                                                                                               // in
                                                                                               // 1
                                                                                               // hour
    private static final long     OAA_DEFAULT_INTERVAL   = 0L;
    /**
     * Data cap passed to the constructors of the seven list commands: channel media, channel
     * recommend, recommendation, resource media, search media, favourite list and history media
     * list.
     */
    private static final int      OAA_MAX_DATA           = 30;
    private static final int      OAA_CHANNEL_LEVEL1_COUNT = 6;
    private static final int      OAA_CHANNEL_LEVEL2_COUNT = 6;

    /**
     * Multiplier for the resource media list's max count: 8 * 5 = 40.
     */
    private static final int      OAA_RESOURCE_ID_COUNT  = 5;

    /**
     * Device auth gets its own watcher values: duration 15 minutes, max count 3, interval 5000 ms.
     */
    private static final long     OAA_CONNECT_MAX_COUNT  = 3L;
    // 5 seconds
    private static final long     OAA_CONNECT_INTERVAL   = 5 * 1000L;

    // 15 minutes
    private static final long     OAA_CONNECT_DURATION   = 15 * 60 * 1000L;
    
    /**
     * Only the history media list uses this count, 60, while the other account, favourite and
     * history commands get 8.
     */
    private static final long     OAA_HISTORY_MAX_COUNT = 60L; // max to 60 access in 1 hour 


    /**
     * Null until the first initOpenApiFeatures call; it both stops the list from being rebuilt and
     * is the guard addOpenApiFeatures checks.
     */
    private List<ServerCommand<?>> mOpenApiCommands       = null;

    @Override
    public void onStartup() {
        // Base startup runs first, and mContext passed below is the inherited field, so
        // registration comes after it.
        super.onStartup();
        initOpenApiFeatures(mContext);
    }

    private void initOpenApiFeatures(Context context) {
        // Built only once; a later call skips construction and passes the same list, holding the
        // same command objects, to OpenApiManager again.
        if (mOpenApiCommands == null) {
            mOpenApiCommands = new ArrayList<ServerCommand<?>>();

            // Device auth is added first and is the only command here with a nonzero interval.
            addOpenApiFeatures(new DeviceAuthCommand(context), OAA_CONNECT_DURATION,
                    OAA_CONNECT_MAX_COUNT, OAA_CONNECT_INTERVAL);

            // open api interface
            addOpenApiFeatures(new OpenAccountCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenChannelCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenDailyNewsCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenFavoriteCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenHistoryCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenMediaCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenNetSpeedCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenOfflineCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenSearchCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenSearchResultCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenTopicReviewCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new OpenTvAppStoreCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new PlayMediaCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new PlayVrsMediaCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            // Of the data commands, album info, picture, resource picture and screen scale take
            // OAA_CEIL as max count; the rest take 8 or a multiple of it.
            addOpenApiFeatures(new GetAlbumInfoCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetChannelListCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            // Channel media list and channel recommend each get 8 * 6 = 48 as max count.
            addOpenApiFeatures(
                    new GetChannelMediaListCommand(context, OAA_MAX_DATA),
                    OAA_DURATION,
                    OAA_MAX_COUNT * OAA_CHANNEL_LEVEL2_COUNT, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(
                    new GetChannelRecommendCommand(context, OAA_MAX_DATA), OAA_DURATION,
                    OAA_MAX_COUNT * OAA_CHANNEL_LEVEL2_COUNT, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetPictureUrlCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetQRCodeUrlCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetRecommendationCommand(context, OAA_MAX_DATA), OAA_DURATION,
                    OAA_MAX_COUNT, OAA_DEFAULT_INTERVAL);
            // Resource media list gets 8 * 5 = 40 as max count and a data cap of 30.
            addOpenApiFeatures(new GetResourceMediaListCommand(context, OAA_MAX_DATA), OAA_DURATION,
                    OAA_MAX_COUNT
                            * OAA_RESOURCE_ID_COUNT, OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetResourcePictureUrlCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetSearchHotCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(
                    new GetSearchMediaCommand(context, OAA_MAX_DATA), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            // Search suggestions here get max count 8 and no interval, the same as search hot and
            // search media.
            addOpenApiFeatures(new GetSearchSuggestionCommand(context), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new SetScreenScaleCommand(context), OAA_DURATION, OAA_CEIL,
                    OAA_DEFAULT_INTERVAL);

            // enhance controller interface
            addOpenApiFeatures(new LoginCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new GetLoginStatusCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new LogoutCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new MergeAnonymousHistoryCommand(context), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new MergeAnonymousFavoriteCommand(context), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new ClearAnonymousFavoriteCommand(context), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new ClearFavoriteCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(
                    new GetFavoriteListCommand(context, OAA_MAX_DATA), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new ClearAnonymousHistoryCommand(context), OAA_DURATION,
                    OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            addOpenApiFeatures(new ClearHistoryCommand(context), OAA_DURATION, OAA_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);
            // The history media list alone allows 60 in one hour and returns at most 30 entries
            // per its constructor argument.
            addOpenApiFeatures(
                    new GetHistoryMediaListCommand(context, OAA_MAX_DATA), OAA_DURATION,
                    OAA_HISTORY_MAX_COUNT,
                    OAA_DEFAULT_INTERVAL);

        }
        // Runs on every call; the list handed over is the one built on the first call.
        OpenApiManager.instance().addAllCommands(mOpenApiCommands);
        // Unlike the command list, the three reporters are constructed anew on each call and set
        // on the manager after the commands are added.
        OpenApiManager.instance().setFavoriteChangedReporter(new FavoriteChangedReporter(context));
        OpenApiManager.instance().setHistoryChangedReporter(new HistoryChangedReporter(context));
        OpenApiManager.instance().setVideoPlayStateReporter(new VideoPlayStateReporter(context));
    }

    private void addOpenApiFeatures(ServerCommand<?> command, long accessDuration,
            long accessMaxCount, long interval) {
        // A null list or a null command is silently ignored, so nothing is registered and no error
        // surfaces.
        if ((mOpenApiCommands == null) ||
                (command == null))
            return;
        // Each command gets a fresh ProcessWatcher of its own, attached before it joins the list.
        command.setWatcher(new ProcessWatcher(accessDuration, accessMaxCount, interval));
        mOpenApiCommands.add(command);
    }
}
