/*
 * Sets how the app behaves on one TV model and registers its OpenApi commands at startup. On the
 * first onStartup it builds six commands. Each command gets its own ProcessWatcher with a
 * duration, a count limit and an interval taken from the constants. The list is then handed to the
 * OpenApiManager singleton, and encryption is turned off. The command list is kept in a field, so
 * later startups reuse the same command objects.
 */
package com.velreren.video.project.configs.haier.mtk;

import android.content.Context;

import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.ProcessWatcher;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.data.GetChannelListCommand;
import com.velreren.video.openplay.service.feature.data.GetSearchMediaCommand;
import com.velreren.video.openplay.service.feature.open.DeviceAuthCommand;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.openplay.service.feature.open.OpenFavoriteCommand;
import com.velreren.video.openplay.service.feature.open.OpenSearchCommand;
import com.velreren.video.project.AppConfig;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {

    /** OpenApi处理时间上限(毫秒) */
    private static final long OAA_CEIL = 60 * 60 * 1000;

    /** OpenApi默认的时间间隔(毫秒) */
    private static final long OAA_DEFAULT_INTERVAL = 0;

    /** OpenApi认证命令处理的时间间隔(毫秒) */
    private static final long OAA_CONNECT_INTERVAL = 5000;

    /** OpenApi认证命令处理的时间上限(毫秒) */
    private static final long OAA_CONNECT_DURATION = 15 * 60 * 1000;

    /** OpenApi认证命令处理的次数上限 */
    private static final long OAA_CONNECT_MAX_COUNT = 3;

    /** OpenApi其他命令的处理时间上限(毫秒) */
    private static final long OAA_DURATION = 60 * 60 * 1000;

    /** OpenApi其他命令的次数上限 */
    private static final long OAA_MAX_COUNT = 8;

    /** OpenApi搜索数据的条数上限 */
    private static final int OAA_MAX_DATA = 30;

    /**
     * Null until the first onStartup; addOpenApiFeatures ignores commands while it is null, so
     * only initOpenApiFeatures can fill it.
     */
    private List<ServerCommand<?>> mOpenApiCommands;

    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    @Override
    public void registerWatchTrackObserver(WatchTrack track) {
        super.registerWatchTrackObserver(track);

        DefaultDeviceWatchTrackObserver observer = new DefaultDeviceWatchTrackObserver(getContext());
        observer.setCustomerName(getCustomerName());
        track.addObserver(observer);
    }

    @Override
    public void onStartup() {
        // Base startup runs first, then the OpenApi commands are registered.
        super.onStartup();
        // Init OpenApi features
        initOpenApiFeatures(mContext);
    }

    private void initOpenApiFeatures(Context context) {
        if (mOpenApiCommands == null) {
            // The list is built only once; the null check keeps a second startup from creating a
            // second set of commands.
            mOpenApiCommands = new ArrayList<ServerCommand<?>>();
            // 客户端请求设备认证条件
            addOpenApiFeatures(new DeviceAuthCommand(context), OAA_CONNECT_DURATION, OAA_CONNECT_MAX_COUNT, OAA_CONNECT_INTERVAL);
            // 客户端获取频道列表条件
            addOpenApiFeatures(new GetChannelListCommand(context), OAA_DURATION, OAA_MAX_COUNT, OAA_DEFAULT_INTERVAL);
            // 打开频道条件
            addOpenApiFeatures(new OpenChannelCommand(context), OAA_CEIL, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            // 打开收藏条件
            addOpenApiFeatures(new OpenFavoriteCommand(context), OAA_CEIL, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            // 打开搜索控制页条件
            addOpenApiFeatures(new OpenSearchCommand(context), OAA_CEIL, OAA_CEIL, OAA_DEFAULT_INTERVAL);
            // 执行搜索条件
            addOpenApiFeatures(new GetSearchMediaCommand(context, OAA_MAX_DATA), OAA_CEIL, OAA_CEIL, OAA_DEFAULT_INTERVAL);
        }
        
        // Runs on every call, even when the list already existed, so the same command objects are
        // passed to the manager again.
        OpenApiManager.instance().addAllCommands(mOpenApiCommands);
        OpenApiManager.instance().setNeedEncrypt(false);
    }

    /**
     * Sets the watcher before adding the command, so every command in the list already has one. A
     * null command, or a call made before the list exists, is dropped without notice.
     */
    private void addOpenApiFeatures(ServerCommand<?> command, long duration, long maxCount, long interval) {
        if (mOpenApiCommands != null && command != null) {
            command.setWatcher(new ProcessWatcher(duration, maxCount, interval));
            mOpenApiCommands.add(command);
        }
    }
}
