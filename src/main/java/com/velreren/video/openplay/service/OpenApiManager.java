/*
 * Keeps the registered commands in a map keyed by command id; process reads the id from the
 * request bundle, finds the command and hands the bundle to it. An id with no command gets
 * RESULT_NO_COMMAND at once. The single instance also holds the encryption flag and the change
 * reporters that other code sets and reads through the getters.
 */
package com.velreren.video.openplay.service;

import android.os.Bundle;

import com.velreren.video.openplay.service.feature.favorite.FavoriteChangedReporter;
import com.velreren.video.openplay.service.feature.history.HistoryChangedReporter;
import com.velreren.video.openplay.service.feature.playstate.VideoPlayStateReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The open-play command dispatcher: the device config adds its commands, and process runs the
 * one a request names (CommandParams.getCommandId).
 */
public class OpenApiManager {
    private static final OpenApiManager sInstance = new OpenApiManager();

    /**
     * A concurrent map lets commands be added while calls arrive, as ContentProvider.call runs on
     * binder threads.
     */
    private final Map<Integer, BaseCommand<?>> mCommands = new ConcurrentHashMap<Integer, BaseCommand<?>>();
    /**
     * Starts true and is only stored and returned here.
     */
    private boolean mNeedEncrypt = true;
    private HistoryChangedReporter mHistoryReporter;
    private FavoriteChangedReporter mFavoriteReporter;
    private VideoPlayStateReporter mPlayStateReporter;

    public static OpenApiManager instance() {
        return sInstance;
    }

    /**
     * A command with an id already present replaces the earlier one.
     */
    public void addCommand(BaseCommand<?> command) {
        mCommands.put(command.getCommandId(), command);
    }

    /**
     * Added in list order, so with duplicate ids the last one in the list wins.
     */
    public void addAllCommands(List<? extends BaseCommand<?>> commands) {
        for (BaseCommand<?> command : commands) {
            addCommand(command);
        }
    }

    public Bundle process(Bundle params) {
        // A bundle with no command key gives -1, which normally matches nothing.
        BaseCommand<?> command = mCommands.get(CommandParams.getCommandId(params));
        if (command == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_COMMAND);
        }
        // Rate limits and network checks happen inside the command's own process.
        return command.process(params);
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        mNeedEncrypt = needEncrypt;
    }

    public boolean isNeedEncrypt() {
        return mNeedEncrypt;
    }

    public void setHistoryChangedReporter(HistoryChangedReporter reporter) {
        mHistoryReporter = reporter;
    }

    public HistoryChangedReporter getHistoryChangedReporter() {
        return mHistoryReporter;
    }

    public void setFavoriteChangedReporter(FavoriteChangedReporter reporter) {
        mFavoriteReporter = reporter;
    }

    public FavoriteChangedReporter getFavoriteChangedReporter() {
        return mFavoriteReporter;
    }

    public void setVideoPlayStateReporter(VideoPlayStateReporter reporter) {
        mPlayStateReporter = reporter;
    }
}
