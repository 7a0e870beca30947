/*
 * Picks which player implementation plays a video. It then supplies the matching player,
 * preloader, preprocess and postprocess callbacks and ad fetcher to the hybrid player layer.
 * getDefinition first asks getEnforcedPlayerType, which forces type 1 when the player plugin is
 * not installed and otherwise honours a debug override or the profile's configured type after each
 * passes through the static playerTypeMap. Only when nothing is enforced does it look at the
 * video's DRM type and native support. getPlayer and getPreloader then build fresh objects for the
 * chosen type, while addOverrides and releaseResources keep both wrapped profiles in step.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;
import android.util.SparseIntArray;

import com.velreren.sdk.player.AdRequestInfo;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IPreloader;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.player.lib2.data.provider.PlayCheckHelper;
import com.velreren.video.player.lib2.data.provider.PostprocessTask;
import com.velreren.video.player.lib2.data.provider.VideoAuthTask;
import com.velreren.video.player.lib2.player.AbsHybridPlayer;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.player.PreloaderStub;
import com.velreren.video.player.lib2.player.qiyi.NativePlayerAdapter;
import com.velreren.video.player.lib2.player.qiyi.NativePlayerUtils;
import com.velreren.video.player.lib2.player.qiyi.NativePreloader;
import com.velreren.video.player.lib2.player.system.AndroidPreloader;
import com.velreren.video.player.lib2.player.system.SystemPlayerAdapter;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.player.lib2.utils.ad.AdController;

/**
 * Player strategy used in App-layer library.
 */
public final class AppPlayerStrategy implements PlayerLibFacadeContract {
    /**
     * Application context taken in the constructor, so the adapters, preloaders and tasks created
     * later hold it rather than the caller's context.
     */
    private Context context;

    /**
     * Wrapper around the caller's hybrid profile; overrides from addOverrides are layered on it
     * and removed by releaseResources.
     */
    private HybridOverrideableProfile hybridProfile;
    /**
     * The same instance is handed to PrepareSyncCallback, so authorization and the players see the
     * same overrides.
     */
    private PlayerLibOverrideableProfile playerLibProfile;
    private IHybridPlayer.PreprocessCallback preprocessCallback;
    private IHybridPlayer.IAdFetcher adFetcher;

    /**
     * Lookup used by mapPlayerType for both the debug override and the configured type, with
     * unlisted keys giving 0. For example 5 yields 3 and 1 yields 1, while 2, 3 and 4 all yield 0,
     * so only 1 and 5 can force a type.
     */
    private final static SparseIntArray playerTypeMap;

    static {
        // maps a requested player type to the one to use, 0 means none
        playerTypeMap = new SparseIntArray();
        playerTypeMap.put(1, 1);
        playerTypeMap.put(4, 0);
        playerTypeMap.put(5, 3);
        playerTypeMap.put(2, 0);
        playerTypeMap.put(3, 0);
    }

    /**
     * The player profile wrapper is built first because the preprocess callback needs the very
     * instance that playerLibProfile then holds.
     */
    public AppPlayerStrategy(Context context, IPlayerLibProfile playerProfile, IHybridProfile hybridProfile) {
        this.context = context.getApplicationContext();
        OverridableProfileImpl playerProfileImpl = new OverridableProfileImpl(playerProfile);
        this.preprocessCallback = new PrepareSyncCallback(this.context, playerProfileImpl);
        this.adFetcher = new AdFetcher();
        this.hybridProfile = new OverrideableProfileWrapper(hybridProfile);
        this.playerLibProfile = playerProfileImpl;
    }

    /**
     * Decides the player type for a video. An enforced type wins outright; with none and a null
     * video the initial 1 is returned. Otherwise DRM type 101, or a video the native player cannot
     * handle, yields 1; failing both, the caller's suggestion is used, or 2 when the suggestion is
     * 0. Example: nothing enforced, supported video, suggestedPlayerType 0 gives 2.
     */
    @Override
    public final int getDefinition(IBasicVideo video, int suggestedPlayerType) {
        int ret = 1;
        QosLogUtils.d("Player/App/PlayerStrategy", ">> getPlayerType(suggestedPlayerType=" + suggestedPlayerType + ", video=" + QosLogUtils.convertToString(video) + ")");

        // getEnforcedPlayerType is evaluated twice here, so its checks and logging run again on
        // the second call.
        if (getEnforcedPlayerType() != 0) {
            ret = getEnforcedPlayerType();
        } else if (video != null) {
            boolean mustuseSP = false;
            if (video.getDRMType() == 101) {
                mustuseSP = true;
                DualLogger.logDebug("Player/App/PlayerStrategy", "forcedUseSystemPlayer: video is Intertrust DRM");
            } else {
                // If NativePlayer does not support the video, use system player
                mustuseSP = !NativePlayerUtils.isNativePlayerSupport(video);
                DualLogger.logDebug("Player/App/PlayerStrategy", "forcedUseSystemPlayer: ret=" + mustuseSP);
            }

            if (mustuseSP) {
                ret = 1;
                QosLogUtils.d("Player/App/PlayerStrategy", "<< getPlayerType : return " + ret);
            } else {
                if (suggestedPlayerType != 0) {
                    ret = suggestedPlayerType;
                    QosLogUtils.d("Player/App/PlayerStrategy", "<< getPlayerType : return " + ret);
                } else {
                    ret = 2;
                    QosLogUtils.d("Player/App/PlayerStrategy", "<< getPlayerType : return " + ret);
                }

            }
        }

        return ret;
    }

    /**
     * Returns the forced player type by environment.
     *
     * @return 0 means no forced player type
     */
    private int getEnforcedPlayerType() {
        int ret = 0;

        // If plugin loaded fail, force use system player.
        if (!PlayerManager.getInstance().isPluginInstalled()) {
            ret = 1;
            QosLogUtils.d("Player/App/PlayerStrategy", "getEnforcedPlayerType: plugin loaded fail, forced systemplayer.");
            return ret;
        }

        // The debug override counts only when positive; it then passes through the map, so an
        // override of 5 forces 3 while 2, 3 or 4 are dropped.
        int playerPlayerTypeDebugOverride = PlayerDebugUtils.getInstance().getPlayerTypeOverride();
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/App/PlayerStrategy", "getPlayerTypeDebugOverride: type override=" + playerPlayerTypeDebugOverride);
        }

        int result = (playerPlayerTypeDebugOverride > 0) ? playerPlayerTypeDebugOverride : 0;
        DualLogger.logDebug("Player/App/PlayerStrategy", "getPlayerTypeDebugOverride(), return " + result);

        if ((result = mapPlayerType(result)) != 0) {
            QosLogUtils.d("Player/App/PlayerStrategy", "getEnforcedPlayerType: use debug override:" + result);
            ret = result;
            return ret;
        }

        // The configured type is enforced only when it maps to 1; a configured 5 maps to 3 in
        // getPlayerState but is not enforced here and falls through to 0.
        if ((result = getPlayerState()) == 1) {
            QosLogUtils.d("Player/App/PlayerStrategy", "getEnforcedPlayerType: use config override:" + result);
            ret = result;
            return ret;
        }

        QosLogUtils.d("Player/App/PlayerStrategy", "getEnforcedPlayerType: unknown type, auto decide");
        return ret;
    }

    /**
     * Unlisted types, including 0 and negatives, give 0.
     */
    private static int mapPlayerType(int playerType) {
        return playerTypeMap.get(playerType, 0);
    }

    /**
     * Builds a new adapter on every call. Type 1 and any unknown type get the system player
     * adapter and 2 and 3 the native one, all sharing the wrapped profile.
     */
    @Override
    public final IHybridPlayer getPlayer(int playerType) {
        AbsHybridPlayer player;

        switch (playerType) {
        case 1:
            player = new SystemPlayerAdapter(context, playerLibProfile);
            break;
        case 2:
        case 3:
            player = new NativePlayerAdapter(context, playerLibProfile);
            break;
        default:
            player = new SystemPlayerAdapter(context, playerLibProfile);
            break;
        }
        DualLogger.logDebug("Player/App/PlayerStrategy", "getPlayer(" + playerType + ") return " + player);
        return player;
    }

    /**
     * Type 1 gets the Android preloader only when the profile supports the Android cache,
     * otherwise a stub. Types 2 and 3 get a native preloader, and other types a stub carrying the
     * requested type; each call makes a new instance.
     */
    @Override
    public final IPreloader getPreloader(int playerType) {
        IPreloader preloader;

        switch (playerType) {
        case 1:
            if (playerLibProfile.isSupportAndroidCache()) {
                preloader = new AndroidPreloader(context, playerLibProfile);
            } else {
                preloader = new PreloaderStub(playerType);
            }
            break;
        case 2:
        case 3:
            preloader = new NativePreloader();
            break;
        default:
            preloader = new PreloaderStub(playerType);
            break;
        }
        DualLogger.logDebug("Player/App/PlayerStrategy", "getPreloader(" + playerType + ") return " + preloader);
        return preloader;
    }

    @Override
    public final IHybridPlayer.PreprocessCallback getPreprocessCallback() {
        return preprocessCallback;
    }

    /**
     * Only duration types 4 and 6 have postprocessing; any other value returns null, so callers
     * must handle a missing callback. Each call builds a new callback.
     */
    @Override
    public final IHybridPlayer.PostprocessCallback getPostprocessCallback(int durationType) {
        IHybridPlayer.PostprocessCallback callback;
        switch (durationType) {
        case 4:
            callback = new PostprocessAfterAdStarted(context, playerLibProfile);
            break;
        case 6:
            callback = new PostprocessAfterStarted(context, playerLibProfile);
            break;
        default:
            callback = null;
            break;
        }
        return callback;
    }

    @Override
    public final IHybridPlayer.IAdFetcher getAdFetcher() {
        return adFetcher;
    }

    @Override
    public final IHybridProfile getHybridProfile() {
        return hybridProfile;
    }

    @Override
    public final IPlayerLibProfile getPlayerLibProfile() {
        return playerLibProfile;
    }

    /**
     * Applies the same builder to both profiles; the overrides stay until releaseResources clears
     * them.
     */
    @Override
    public final void addOverrides(OverrideableBuilder builder) {
        DualLogger.logDebug("Player/App/PlayerStrategy", "override: " + builder);
        hybridProfile.addOverrides(builder);
        playerLibProfile.addOverrides(builder);
    }

    @Override
    public final void releaseResources() {
        hybridProfile.clearOverrides();
        playerLibProfile.clearOverrides();
    }

    /**
     * Returns the player type from config play type.
     *
     * @return 0 means no forced player type
     */
    @Override
    public final int getPlayerState() {
        int ret = 0;

        // -1 is passed as the conversion's fallback; -1 is not a map key, so it yields 0 and
        // nothing is forced.
        int result = mapPlayerType(TimeUtils.toInt(playerLibProfile.getMediaPlayerTypeConfig(), -1));
        if (result != 0) {
            ret = result;
        }
        return ret;
    }

    /**
     * Preprocess callback that authorizes the video before playing.
     */
    public final static class PrepareSyncCallback implements IHybridPlayer.PreprocessCallback {
        private Context context;
        private IPlayerLibProfile playerProfile;

        public PrepareSyncCallback(Context context, IPlayerLibProfile profile) {
            this.context = context;
            this.playerProfile = profile;
        }

        /**
         * Authorizes the video through VideoAuthTask for the player's type, treating a null player
         * as type 1, then translates auth codes into preprocess codes. Success, cancelled and
         * unknown error become bare psc codes; a timeout keeps its message and exception and is
         * tagged AuthTask; any other code is returned unchanged. The video is cast to IVideo
         * before authorization.
         */
        @Override
        public JobError preprocess(IHybridPlayer player, IBasicVideo video) {
            DualLogger.logDebug("MyPrepareSyncCallback", ">> preprocess(" + TimeUtils.describe(player) + ", " + TimeUtils.describe(video) + ")");
            int playerType = player == null ? 1 : player.getPlayerType();
            JobError acode = new VideoAuthTask(context, playerProfile, playerType).auth((IVideo) video);
            JobError pcode;

            // Map the auth result codes to preprocess result codes.
            if ("auth_success".equals(acode.getCode())) {
                pcode = new JobError("psc_success");
            } else if ("auth_cancelled".equals(acode.getCode())) {
                pcode = new JobError("psc_cancelled");
            } else if ("auth_unknown_error".equals(acode.getCode())) {
                pcode = new JobError("psc_unknown_error");
            } else if ("auth_timedout".equals(acode.getCode())) {
                pcode = new JobError("psc_timedout", "psc_timedout", acode.getMessage(),
                        "AuthTask", acode.getException());
            } else {
                pcode = acode;
            }

            DualLogger.logDebug("MyPrepareSyncCallback", "<< preprocess(" + TimeUtils.describe(player) + ", " + TimeUtils.describe(video)
                    + ") acode=" + acode + ", pcode=" + pcode);
            return pcode;
        }
    }

    /**
     * Postprocessing for duration type 6: the synchronous hook does nothing and the async hook
     * starts a PostprocessTask that reports to the listener.
     */
    private final static class PostprocessAfterStarted implements IHybridPlayer.PostprocessCallback {
        private Context context;
        private IPlayerLibProfile playerProfile;

        public PostprocessAfterStarted(Context context, IPlayerLibProfile profile) {
            this.context = context;
            this.playerProfile = profile;
        }

        @Override
        public void process(IHybridPlayer player, IBasicVideo video) {
        }

        @Override
        public void processAsync(IHybridPlayer player, IBasicVideo video, final IHybridPlayer.OnPostprocessListener listener) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/App/PlayerStrategy", "PostprocessCallbackAfterStarted processAsync");
            }

            // Videos that are not IVideo are skipped, and this method then never calls the
            // listener.
            if (video instanceof IVideo) {
                IVideo v = (IVideo) video;
                PostprocessTask task = new PostprocessTask(context, playerProfile);
                task.startPostprocess(v, listener);
            }
        }
    }


    /**
     * Postprocessing for duration type 4: runs a play check when TimeUtils says one is needed,
     * otherwise reports success at once.
     */
    private final static class PostprocessAfterAdStarted implements IHybridPlayer.PostprocessCallback {
        private Context context;
        private IPlayerLibProfile playerProfile;

        public PostprocessAfterAdStarted(Context context, IPlayerLibProfile playerProfile) {
            this.context = context;
            this.playerProfile = playerProfile;
        }

        @Override
        public void process(IHybridPlayer player, IBasicVideo video) {
            // do nothing
        }

        @Override
        public void processAsync(IHybridPlayer player, IBasicVideo basicVideo, final IHybridPlayer.OnPostprocessListener listener) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/App/PlayerStrategy", "PostProcessCallbackAfterAdStarted processAsync");
            }

            if (basicVideo instanceof IVideo) {
                IVideo v = (IVideo) basicVideo;
                if (TimeUtils.isPlayCheckNeeded(v)) {
                    PlayCheckHelper helper = new PlayCheckHelper(context, playerProfile);
                    PlayCheckListenerAdapter adapter = new PlayCheckListenerAdapter(listener);
                    helper.startPlayCheck(v, adapter);
                } else {
                    listener.onSuccess(1, basicVideo);
                }
            }
        }
    }

    /**
     * Adapts play-check results to the postprocess listener, passing 1 as the first argument on
     * both success and failure, the same value used when no check is needed.
     */
    private final static class PlayCheckListenerAdapter implements IVideoProvider.PlayCheckListener {
        private IHybridPlayer.OnPostprocessListener listener;

        public PlayCheckListenerAdapter(IHybridPlayer.OnPostprocessListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPlayCheckSuccess(IVideo video) {
            listener.onSuccess(1, video);
        }

        @Override
        public void onPlayCheckException(IVideo video, JobError error) {
            listener.onException(1, video, error);
        }
    }

    /**
     * Used to show ADs.
     */
    private final class AdFetcher implements IHybridPlayer.IAdFetcher {
        /**
         * Log tag built from this fetcher's Object hash code in hex, so its log lines can be told
         * apart.
         */
        private final String tag;

        public AdFetcher() {
            tag = "MyAdFetcher@" + Integer.toHexString(super.hashCode());
        }

        /**
         * Synchronized, so concurrent requests to this fetcher run one at a time; each call uses a
         * fresh AdFetcherTask built on the strategy's current playerLibProfile.
         */
        @Override
        public synchronized String fetchAdJson(AdRequestInfo requestInfo) {
            String ret = new AdFetcherTask(playerLibProfile).execute(requestInfo);
            DualLogger.logDebug(tag, "fetchAdJson(" + requestInfo + ") return " + ret);
            return ret;
        }

        /**
         * Fetches the ad data for one request.
         */
        private final class AdFetcherTask {
            private String result;
            private IPlayerLibProfile playerProfile;
            private final String tag;

            public AdFetcherTask(IPlayerLibProfile playerProfile) {
                this.tag = "AdFetcherTask@" + Integer.toHexString(super.hashCode());
                this.playerProfile = playerProfile;
            }

            /**
             * Asks AdController for the ad data and substitutes the string UNKNOWN for a null
             * result, so callers never receive null.
             */
            public synchronized String execute(AdRequestInfo requestInfo) {
                result =  new AdController(logCallback, playerProfile).getAd(requestInfo);
                if (result == null) {
                    result = "UNKNOWN";
                }

                DualLogger.logDebug(tag, "excute(" + requestInfo + ") return " + result);
                return result;
            }

            private AdController.AdCallback logCallback  = new AdController.AdCallback() {
            };

        }

    }
}
