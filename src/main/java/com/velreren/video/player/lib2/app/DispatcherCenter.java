/*
 * Fans player events out to any number of listeners, and passes user and outside-component actions
 * on through one-listener hooks. Each dispatcher is an Observable of one listener interface and
 * also implements that same interface. It can therefore be set as the single listener on a player,
 * overlay or controller notifier, and then loop over its own list. registerPlayer attaches the
 * sixteen player-side dispatchers to one IHybridPlayer, and unregisterPlayer detaches them. The
 * bind methods hand the user-side dispatchers to overlays, download managers and PlayerController
 * notifiers. The dispatcher fields are created once and never reassigned, so listeners added
 * through the add methods keep receiving events when the registered player is swapped.
 */
package com.velreren.video.player.lib2.app;

import android.view.View;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IDownloadViewManager;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.ISeekOverlay;
import com.velreren.sdk.player.OnOutsideParamsChangeListener;
import com.velreren.sdk.player.OnUserChannelChangeListener;
import com.velreren.sdk.player.OnUserClickToBuyListener;
import com.velreren.sdk.player.OnUserReplayListener;
import com.velreren.sdk.player.OnUserSeekListener;
import com.velreren.sdk.player.OnUserSkipHeadTailChangeListener;
import com.velreren.sdk.player.OnUserVideoChangeListener;
import com.velreren.sdk.player.PlayParams;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.player.ui.IPlayerOverlay;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;
import com.velreren.sdk.player.ui.OnAdStateChangeListener;
import com.velreren.sdk.player.ui.OnDefinitionSelectedListener;
import com.velreren.sdk.player.ui.OnRequestChannelInfoListener;
import com.velreren.sdk.player.ui.OnStorageSelectedListener;
import com.velreren.sdk.utils.Observable;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.lib2.ScreenModeListener;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.HashMap;
import java.util.List;

/**
 * 负责为播放器构建完整的通知链，包括从播放器将事件通知给接入层监听器，以及从外部组件或接入层监听器通过控制器PlayerController向播放器传递事件。
 */
public final class DispatcherCenter {
    /**
     * The one player whose sixteen listener slots currently point at this object's dispatchers, or
     * null when none is wired. Only registerPlayer and unregisterPlayer write it, and they keep it
     * equal to the last player registered and not yet unregistered.
     */
    private IHybridPlayer mPlayer;
    /**
     * Private static, so the static nested dispatcher classes below can use it without an
     * enclosing instance. All their debug and QoS log lines therefore share this one tag.
     */
    private final static String TAG = "Player/App/DispatcherCenter";

    // 播放器 -> 用户
    /** 播放器内部信息的变化的分发器，以接口为依据分发 */
    private NativePlayerInfoDispatcher nativePlayerInfoDispatcher = new NativePlayerInfoDispatcher();

    /** 播放器状态变化的分发器，以接口为依据分发 */
    private StateChangedDispatcher stateChangedDispatcher = new StateChangedDispatcher();

    /** 影片码流变化事件的分发器，以接口为依据分发 */
    private BitStreamChangedDispatcher bitStreamChangedDispatcher = new BitStreamChangedDispatcher();

    /** 缓冲状态变化事件的分发器，以接口为依据分发 */
    private BufferChangedDispatcher bufferChangedDispatcher = new BufferChangedDispatcher();

    /** 缓冲更新事件的分发器，以接口为依据分发 */
    private CacheUpdateDispatcher cacheUpdateDispatcher = new CacheUpdateDispatcher();

    /** 播放器信息变化事件的分发器，以接口为依据分发 */
    private InfoDispatcher infoDispatcher = new InfoDispatcher();

    /** 视频广告信息变化事件的分发器，以接口为依据分发 */
    private AdInfoDispatcher adInfoDispatcher = new AdInfoDispatcher();

    /** Vip信息变化事件的分发器，以接口为依据分发 */
    private VipStateChangedDispatcher vipStateChangedDispatcher = new VipStateChangedDispatcher();

    /** 视频拖动范围变化事件的分发器，以接口为依据分发 */
    private SeekChangedDispatcher seekChangedDispatcher = new SeekChangedDispatcher();

    /** 视频画面大小变化事件的分发器，以接口为依据分发 */
    private VideoSizeChangedDispatcher videoSizeChangedDispatcher = new VideoSizeChangedDispatcher();

    /** 字幕更新事件的分发器，以接口为依据分发 */
    private SubtitleUpdateDispatcher subtitleUpdateDispatcher = new SubtitleUpdateDispatcher();

    /** 播放下一个影片事件的分发器，以接口为依据分发 */
    private PlayNextDispatcher playNextDispatcher = new PlayNextDispatcher();

    // 用户 -> 播放器
    /** 用户拖动行为的分发和响应器，以接口为依据分发 */
    private SeekDispatcher seekDispatcher = new SeekDispatcher();

    /** 用户切换影片行为的分发和响应器，以接口为依据分发 */
    private VideoChangeDispatcher videoChangeDispatcher = new VideoChangeDispatcher();

    /** 用户切换频道行为的分发和响应器，以接口为依据分发 */
    private ChannelChangeDispatcher channelChangeDispatcher = new ChannelChangeDispatcher();

    /** 用户请求频道信息的分发和响应器，以接口为依据分发 */
    private RequestChannelInfoDispatcher requestChannelInfoDispatcher = new RequestChannelInfoDispatcher();

    /** 启动参数的变化的分发和响应器，以接口为依据分发 */
    private OutsideParamsChangeDispatcher outsideParamsChangeDispatcher = new OutsideParamsChangeDispatcher();

    /** 用户选择重播的分发和响应器，以接口为依据分发 */
    private ReplayDispatcher replayDispatcher = new ReplayDispatcher();

    // 预处理状态变化事件的分发器，以接口为依据分发
    private PreprocessDispatcher preprocessDispatcher = new PreprocessDispatcher();

    // 跳头去尾提示用户跳过的事件的分发器，以接口为依据分发
    private SkipHeadTailChangeDispatcher skipHeadTailChangeDispatcher = new SkipHeadTailChangeDispatcher();

    // 屏幕模式变化事件的分发器，以接口为依据分发
    private ScreenModeDispatcher screenModeDispatcher = new ScreenModeDispatcher();

    // 广告状态变化事件的分发器，以接口为依据分发
    private AdStateChangeDispatcher adStateChangeDispatcher = new AdStateChangeDispatcher();

    // 预览视频时点击跳转購買监听
    private ClickToBuyDispatcher clickToBuyDispatcher = new ClickToBuyDispatcher();

    // 视频信息更新监听
    private VideoInfoUpdateDispatcher videoInfoUpdateDispatcher = new VideoInfoUpdateDispatcher();

    // 第一个视频渲染监听
    private VideoStartRenderingDispatcher videoStartRenderingDispatcher = new VideoStartRenderingDispatcher();

    // 开始准备影片的监听
    private StartPrepareMovieDispatcher startPrepareMovieDispatcher = new StartPrepareMovieDispatcher();

    /**
     * Forwards storage choices from a download view manager. bindStorageSelectedManager hands this
     * dispatcher to the manager as its single OnStorageSelectedListener.
     */
    private StorageSelectedDispatcher storageSelectedDispatcher = new StorageSelectedDispatcher();

    /**
     * Forwards definition choices from a download view manager. bindDefinitionSelectedManager
     * passes it in as that manager's single OnDefinitionSelectedListener.
     */
    private DefinitionSelectedDispatcher definitionSelectedDispatcher = new DefinitionSelectedDispatcher();

    /**
     * Declared without static, unlike most dispatchers here, so each instance keeps an implicit
     * reference to its DispatcherCenter. The player reaches it through
     * setOnVideoInfoUpdateListener in registerPlayer. It forwards without logging.
     */
    final class VideoInfoUpdateDispatcher extends Observable<IHybridPlayer.OnVideoInfoUpdateListener> implements
            IHybridPlayer.OnVideoInfoUpdateListener {

        @Override
        public final void onVideoInfoUpdated(int errCode, HashMap<Integer, Object> extraInfo) {
            // Every listener gets the same extraInfo map object, not a copy made here. A listener
            // that changes the map therefore changes what the listeners after it see.
            for (IHybridPlayer.OnVideoInfoUpdateListener listener : mListeners) {
                listener.onVideoInfoUpdated(errCode, extraInfo);
            }
        }
    }

    /**
     * A non-static inner class that relays three one-off readiness reports from the player: stream
     * list, head and tail positions, and preview status. None of the three logs, so it stays quiet
     * even in debug builds.
     */
    final class NativePlayerInfoDispatcher extends Observable<IHybridPlayer.OnNativePlayerInfoReadyListener> implements
            IHybridPlayer.OnNativePlayerInfoReadyListener {

        @Override
        public final void onBitStreamInfoReady(List<BitStream> definitionList, BitStream curDefinition) {
            // The definition list and the current definition are handed on as the same references
            // the player supplied. If the player passes null for either, every listener receives
            // that null unchanged.
            for (IHybridPlayer.OnNativePlayerInfoReadyListener listener : mListeners) {
                listener.onBitStreamInfoReady(definitionList, curDefinition);
            }
        }

        @Override
        public final void onHeaderTailerInfoReady(int header, int tailer) {
            // The header and tailer values are passed through raw. No check or unit conversion
            // happens here, so listeners must read them in the player's own units.
            for (IHybridPlayer.OnNativePlayerInfoReadyListener listener : mListeners) {
                listener.onHeaderTailerInfoReady(header, tailer);
            }
        }

        @Override
        public final void onPreviewInfoReady(boolean isPreview, int totalTime) {
            // isPreview and totalTime go to each listener together, unchanged, so a listener sees
            // both parts of the report in one call.
            for (IHybridPlayer.OnNativePlayerInfoReadyListener listener : mListeners) {
                listener.onPreviewInfoReady(isPreview, totalTime);
            }
        }

    }

    /**
     * bindAdStateOverlay installs this dispatcher as the ad overlay's single state listener. It
     * then relays eight ad lifecycle callbacks to everything added through
     * addAdStateChangeListener. Each callback carries the ad type, a time value and a URL.
     */
    static final class AdStateChangeDispatcher extends Observable<OnAdStateChangeListener> implements
            OnAdStateChangeListener {
        @Override
        public final void onAdShow(AdItem.AdType type, int stayTime, String url) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onAdShow(type, stayTime, url);
            }
        }

        @Override
        public final void onAdHide(AdItem.AdType type, int code, String exitPos) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onAdHide(type, code, exitPos);
            }
        }

        @Override
        public final void onAdError(AdItem.AdType type, int stayTime, String url) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onAdError(type, stayTime, url);
            }
        }

        @Override
        public final void onObjLoaded(AdItem.AdType type, int stayTime, String url) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onObjLoaded(type, stayTime, url);
            }
        }

        @Override
        public final void onObjLoading(AdItem.AdType type, int stayTime, String url) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onObjLoading(type, stayTime, url);
            }
        }

        /**
         * The click-through pair carries a display time and a jump URL. Their other callbacks
         * carry a stay time and a plain URL instead. All are forwarded the same way.
         */
        @Override
        public final void onClickThroughAdHide(AdItem.AdType type, int displayTime, String jumpUrl) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onClickThroughAdHide(type, displayTime, jumpUrl);
            }
        }

        @Override
        public final void onClickThroughAdShow(AdItem.AdType type, int displayTime, String jumpUrl) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onClickThroughAdShow(type, displayTime, jumpUrl);
            }
        }

        @Override
        public final void onAdSkip(AdItem.AdType type, int stayTime, String url) {
            for (OnAdStateChangeListener listener : mListeners) {
                listener.onAdSkip(type, stayTime, url);
            }
        }
    };

    /**
     * bindDefinitionSelectedManager makes this the download view manager's listener. Note that no
     * add method below feeds this dispatcher's list.
     */
    static final class DefinitionSelectedDispatcher extends Observable<OnDefinitionSelectedListener> implements OnDefinitionSelectedListener {
        @Override
        public final void onDefinitionSelected(int definition) {
            // The mIsDebug check keeps the log message from being built at all in non-debug runs.
            // This matters for callbacks that fire often.
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onDefinitionSelected(" + definition + ")");
            }
            for (OnDefinitionSelectedListener listener : mListeners) {
                listener.onDefinitionSelected(definition);
            }
        }
    }

    /**
     * bindStorageSelectedManager makes this the download manager's listener. The chosen
     * LocalStorageVolume is logged through its toString and then forwarded unchanged.
     */
    static final class StorageSelectedDispatcher extends Observable<OnStorageSelectedListener> implements OnStorageSelectedListener {
        @Override
        public final void onStorageSelected(LocalStorageVolume volume) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStorageSelected(volume:" + volume + ")");
            }
            for (OnStorageSelectedListener listener : mListeners) {
                listener.onStorageSelected(volume);
            }
        }

    }

    /**
     * Announces that the player has begun preparing a movie. The player argument is passed on so
     * listeners can tell which player instance fired, even across player swaps.
     */
    static final class StartPrepareMovieDispatcher extends Observable<IHybridPlayer.OnStartPrepareMovieListener> implements
            IHybridPlayer.OnStartPrepareMovieListener {

        @Override
        public final void onStartPrepareMovie(IHybridPlayer player) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStartPrepareMovie(" + player + ")");
            }
            for (IHybridPlayer.OnStartPrepareMovieListener listener : mListeners) {
                listener.onStartPrepareMovie(player);
            }
        }
    }

    /**
     * Reports that the given player has begun rendering video. The event is logged when debugging
     * and then forwarded with the same player reference.
     */
    static final class VideoStartRenderingDispatcher extends Observable<IHybridPlayer.OnVideoStartRenderingListener>
            implements
            IHybridPlayer.OnVideoStartRenderingListener {

        @Override
        public final void onVideoStartRendering(IHybridPlayer player) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onVideoStartRendering(" + player + ")");
            }
            for (IHybridPlayer.OnVideoStartRenderingListener listener : mListeners) {
                listener.onVideoStartRendering(player);
            }
        }
    }

    /**
     * Takes a buy request from a preview overlay (bound by bindClickToBuyOverlay) and relays it
     * with no arguments to each listener added through addUserClickToBuyListener.
     */
    static final class ClickToBuyDispatcher extends Observable<OnUserClickToBuyListener> implements OnUserClickToBuyListener {
        @Override
        public final void handleBuyWhenPreview() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleBuyWhenPreview()");
            }
            for (OnUserClickToBuyListener listener : mListeners) {
                listener.handleBuyWhenPreview();
            }
        }
    }

    /**
     * bindScreenModeListener gives this dispatcher to PlayerController as its screen mode
     * listener, so one controller hook can feed every ScreenModeListener added here.
     */
    static final class ScreenModeDispatcher extends Observable<ScreenModeListener> implements ScreenModeListener {
        @Override
        public final void onScreenModeChanged(ScreenMode mode) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onScreenModeChanged(" + mode + ")");
            }
            for (ScreenModeListener listener : mListeners) {
                listener.onScreenModeChanged(mode);
            }
        }
    }

    /**
     * Relays the begin and end of preprocessing for a video. A maintainer should expect
     * onPreprocessEnd to follow onPreprocessBegin for the same video, though this class only
     * forwards the calls and does not enforce the pairing.
     */
    static final class PreprocessDispatcher extends Observable<IHybridPlayer.OnPreprocessListener> implements
            IHybridPlayer.OnPreprocessListener {

        @Override
        public final void onPreprocessBegin(IHybridPlayer player, IBasicVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPreprocessBegin(" + player + ", " + video + ")");
            }
            for (IHybridPlayer.OnPreprocessListener listener : mListeners) {
                listener.onPreprocessBegin(player, video);
            }
        }

        @Override
        public final void onPreprocessEnd(IHybridPlayer player, IBasicVideo video, JobError err) {
            if (LogUtils.mIsDebug) {
                // The JobError is logged after the label code=. Its own toString decides what
                // appears there, and a null err prints as null.
                LogUtils.d(TAG, "onPreprocessEnd(" + player + ", " + video + ", code=" + err + ")");
            }
            for (IHybridPlayer.OnPreprocessListener listener : mListeners) {
                listener.onPreprocessEnd(player, video, err);
            }
        }

    }

    /**
     * Bound to an overlay by bindSkipHeadTailOverlay. It forwards the view that raised the skip
     * prompt and whether playback was running at the time.
     */
    static final class SkipHeadTailChangeDispatcher extends Observable<OnUserSkipHeadTailChangeListener> implements OnUserSkipHeadTailChangeListener {
        @Override
        public final void onSkipChange(View v, boolean isDuringPlay) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSkipChange(" + v + ", " + isDuringPlay + ")");
            }
            for (OnUserSkipHeadTailChangeListener listener : mListeners) {
                listener.onSkipChange(v, isDuringPlay);
            }
        }
    }

    /**
     * bindRequestChannelInfoOverlay binds this to an overlay. It relays three kinds of channel
     * requests without logging: current channel info, full channel info and a program list. The
     * ChannelCarousel argument reaches listeners unchanged.
     */
    static final class RequestChannelInfoDispatcher extends Observable<OnRequestChannelInfoListener> implements OnRequestChannelInfoListener {
        @Override
        public final void onRequestCurrentChannelInfo(ChannelCarousel param) {
            for (OnRequestChannelInfoListener listener : mListeners) {
                listener.onRequestCurrentChannelInfo(param);
            }
        }

        @Override
        public final void onRequestFullChannelInfo() {
            for (OnRequestChannelInfoListener listener : mListeners) {
                listener.onRequestFullChannelInfo();
            }
        }

        @Override
        public final void onRequestChannelProgramList(ChannelCarousel param) {
            for (OnRequestChannelInfoListener listener : mListeners) {
                listener.onRequestChannelProgramList(param);
            }
        }
    }

    /**
     * One dispatcher instance is shared by two sources, the overlay path
     * (bindChannelChangeOverlay) and the PlayerController notifier path
     * (bindChannelChangeListener). Listeners cannot tell which source fired except through the
     * from view.
     */
    static final class ChannelChangeDispatcher extends Observable<OnUserChannelChangeListener> implements OnUserChannelChangeListener {

        @Override
        public final void onChannelChange(View from, ChannelCarousel to) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onChannelChange(" + from + ", " + to + ")");
            }
            for (OnUserChannelChangeListener listener : mListeners) {
                listener.onChannelChange(from, to);
            }
        }
    }

    /**
     * Shared in the same way by bindReplayOverlay and bindReplayListener, so replay requests from
     * an overlay button and from the controller notifier reach the same listener list.
     */
    static final class ReplayDispatcher extends Observable<OnUserReplayListener> implements OnUserReplayListener {

        @Override
        public final void onReplay(View button, boolean state) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onReplay(" + button + ", " + state + ")");
            }
            for (OnUserReplayListener listener : mListeners) {
                listener.onReplay(button, state);
            }
        }
    }

    /**
     * Relays new launch PlayParams to each OnOutsideParamsChangeListener. The same PlayParams
     * object goes to every listener.
     */
    static final class OutsideParamsChangeDispatcher extends Observable<OnOutsideParamsChangeListener> implements OnOutsideParamsChangeListener {

        @Override
        public final void onPlayParamsChange(PlayParams params) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPlayParamsChange params(" + params + ")");
            }
            for (OnOutsideParamsChangeListener listener : mListeners) {
                listener.onPlayParamsChange(params);
            }
        }

    }

    /**
     * Carries seek start and end as reported by the player, with the player reference and a
     * position. This differs from SeekDispatcher below, which carries seek bar actions by the
     * user.
     */
    static final class SeekChangedDispatcher extends Observable<IHybridPlayer.OnSeekChangedListener> implements
            IHybridPlayer.OnSeekChangedListener {

        @Override
        public final void onSeekStart(IHybridPlayer player, int curPos) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSeekStart(" + player + ", " + curPos + ")");
            }
            for (IHybridPlayer.OnSeekChangedListener listener : mListeners) {
                listener.onSeekStart(player, curPos);
            }
        }

        @Override
        public final void onSeekEnd(IHybridPlayer player, int endPos) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSeekEnd(" + player + ", " + endPos + ")");
            }
            for (IHybridPlayer.OnSeekChangedListener listener : mListeners) {
                listener.onSeekEnd(player, endPos);
            }
        }

    }

    /**
     * Shared by bindVideoChangeOverlay and bindVideoChangeListener. It logs nothing and forwards
     * the triggering view and the target IVideo to each listener.
     */
    static final class VideoChangeDispatcher extends Observable<OnUserVideoChangeListener> implements OnUserVideoChangeListener {

        @Override
        public final void onVideoChange(View button, IVideo video) {
            for (OnUserVideoChangeListener listener : mListeners) {
                listener.onVideoChange(button, video);
            }
        }

    }

    /**
     * Installed on a seek overlay by bindSeekOverlay. The overlay reports a drag as onSeekBegin,
     * then any number of onProgressChanged calls, then onSeekEnd, and each phase is forwarded as
     * it arrives.
     */
    static final class SeekDispatcher extends Observable<OnUserSeekListener> implements OnUserSeekListener {

        @Override
        public final void onSeekBegin(View seekBar, int curPos) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSeekBegin(" + seekBar + ", " + curPos + ")");
            }
            for (OnUserSeekListener listener : mListeners) {
                listener.onSeekBegin(seekBar, curPos);
            }
        }

        /**
         * This runs for every progress step of a drag. The debug guard keeps the per-step string
         * building out of release runs.
         */
        @Override
        public final void onProgressChanged(View seekBar, int curPos) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onProgressChanged(" + seekBar + ", " + curPos + ")");
            }
            for (OnUserSeekListener listener : mListeners) {
                listener.onProgressChanged(seekBar, curPos);
            }
        }

        @Override
        public final void onSeekEnd(View seekBar, int endPos) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSeekEnd(" + seekBar + ", " + endPos + ")");
            }
            for (OnUserSeekListener listener : mListeners) {
                listener.onSeekEnd(seekBar, endPos);
            }
        }

    }

    /**
     * QoS events are logged on every call, without the mIsDebug check. The message string is built
     * each time, and convertToString is used for the player in place of its plain toString.
     */
    static final class PlayNextDispatcher extends Observable<IHybridPlayer.OnPlayNextListener> implements
            IHybridPlayer.OnPlayNextListener {
        @Override
        public final void onPlayNext(IHybridPlayer player, IBasicVideo video) {
            QosLogUtils.d(TAG, "onPlayNext(" + QosLogUtils.convertToString(player) + ", " + video + ")");
            for (IHybridPlayer.OnPlayNextListener listener : mListeners) {
                listener.onPlayNext(player, video);
            }
        }
    }

    /**
     * Each subtitle text the player produces is forwarded unchanged to every listener, after a
     * debug-only log of the text.
     */
    static final class SubtitleUpdateDispatcher extends Observable<IHybridPlayer.OnSubtitleUpdateListener> implements
            IHybridPlayer.OnSubtitleUpdateListener {
        @Override
        public final void onSubtitleUpdate(IHybridPlayer player, final String text) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSubtitleUpdate(" + player + ", " + text + ")");
            }
            for (IHybridPlayer.OnSubtitleUpdateListener listener : mListeners) {
                listener.onSubtitleUpdate(player, text);
            }
        }
    }

    /**
     * Forwards the player's new video width and height to each listener, exactly as the player
     * reported them.
     */
    static final class VideoSizeChangedDispatcher extends Observable<IHybridPlayer.OnVideoSizeChangedListener> implements
            IHybridPlayer.OnVideoSizeChangedListener {

        @Override
        public final void onVideoSizeChanged(IHybridPlayer player, int width, int height) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onVideoSizeChanged(" + player + ", " + width + ", " + height + ")");
            }
            for (IHybridPlayer.OnVideoSizeChangedListener listener : mListeners) {
                listener.onVideoSizeChanged(player, width, height);
            }
        }

    }

    /**
     * Bit stream switching arrives in two steps. OnBitStreamChanging carries the from and to
     * values, and OnBitStreamChanged carries the value now in effect. Both are always written to
     * the QoS log.
     */
    static final class BitStreamChangedDispatcher extends Observable<IHybridPlayer.OnBitStreamChangedListener> implements
            IHybridPlayer.OnBitStreamChangedListener {

        @Override
        public final void OnBitStreamChanging(IHybridPlayer player, int fromBs, int toBs) {
            QosLogUtils.d(TAG, "OnBitStreamChanging(" + QosLogUtils.convertToString(player) + ", " + fromBs + ", " + toBs + ")");
            for (IHybridPlayer.OnBitStreamChangedListener listener : mListeners) {
                listener.OnBitStreamChanging(player, fromBs, toBs);
            }
        }

        @Override
        public final void OnBitStreamChanged(IHybridPlayer player, int bs) {
            QosLogUtils.d(TAG, "OnBitStreamChanged(" + QosLogUtils.convertToString(player) + ", " + bs + ")");
            for (IHybridPlayer.OnBitStreamChangedListener listener : mListeners) {
                listener.OnBitStreamChanged(player, bs);
            }
        }

    }

    /**
     * A buffering stall is reported as onBufferStart followed later by onBufferEnd. Both are
     * always QoS-logged, so stall lengths can be read from the log timestamps.
     */
    static final class BufferChangedDispatcher extends Observable<IHybridPlayer.OnBufferChangedListener> implements
            IHybridPlayer.OnBufferChangedListener {

        @Override
        public final void onBufferStart(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onBufferStart(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnBufferChangedListener listener : mListeners) {
                listener.onBufferStart(player);
            }
        }

        @Override
        public final void onBufferEnd(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onBufferEnd(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnBufferChangedListener listener : mListeners) {
                listener.onBufferEnd(player);
            }
        }

    }

    /**
     * The percent value goes to listeners as the player gives it. No range check is applied here.
     */
    static final class CacheUpdateDispatcher extends Observable<IHybridPlayer.OnCacheUpdateListener> implements
            IHybridPlayer.OnCacheUpdateListener {
        @Override
        public final void onCacheUpdate(IHybridPlayer player, int percent) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onCacheUpdate(" + player + ", " + percent + ")");
            }
            for (IHybridPlayer.OnCacheUpdateListener listener : mListeners) {
                listener.onCacheUpdate(player, percent);
            }
        }
    }

    /**
     * Each VIP state change from the player is QoS-logged through VipState's toString and passed
     * on unchanged.
     */
    static final class VipStateChangedDispatcher extends Observable<IHybridPlayer.OnVipStateChangedListener> implements
            IHybridPlayer.OnVipStateChangedListener {
        @Override
        public final void onVipStateChanged(final VipState vip) {
            QosLogUtils.d(TAG, "onVipStateChanged(" + vip + ")");
            for (IHybridPlayer.OnVipStateChangedListener listener : mListeners) {
                listener.onVipStateChanged(vip);
            }
        }
    }

    /**
     * The player is forwarded but not logged. Only the what code and the extra object's toString
     * appear in the QoS line.
     */
    static final class AdInfoDispatcher extends Observable<IHybridPlayer.OnAdInfoListener> implements
            IHybridPlayer.OnAdInfoListener {
        @Override
        public final void onAdInfo(IHybridPlayer player, int what, Object extra) {
            QosLogUtils.d(TAG, "onAdInfo(what=" + what + ", extra=" + extra + ")");
            for (IHybridPlayer.OnAdInfoListener listener : mListeners) {
                listener.onAdInfo(player, what, extra);
            }
        }
    }

    /**
     * Unlike the void dispatchers, this one stops early. Listeners are asked in the order the list
     * yields them, and the first to return true ends the loop. For example, with listeners A, B
     * and C, if A returns false and B returns true, C is never called and the player gets true.
     */
    static final class InfoDispatcher extends Observable<IHybridPlayer.OnInfoListener> implements IHybridPlayer.OnInfoListener {
        @Override
        public final boolean onInfo(final IHybridPlayer player, int what, int extra) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onInfo(" + player + ", " + what + ", " + extra + ")");
            }
            for (IHybridPlayer.OnInfoListener listener : mListeners) {
                if (listener.onInfo(player, what, extra)) {
                    return true;
                }
            }
            // This is reached when the list is empty or every listener declined. The player then
            // gets false, meaning no listener has handled the info.
            return false;
        }
    }

    /**
     * Fed by two sources: the player through setOnStateChangedListener in registerPlayer, and the
     * PlayerController.ErrorProxy through bindStateChangedListener. Listeners added with
     * addStateChangedListener see both streams as one.
     */
    static final class StateChangedDispatcher extends Observable<IHybridPlayer.OnStateChangedListener> implements
            IHybridPlayer.OnStateChangedListener {

        @Override
        public final void onPreparing(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onPreparing(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onPreparing(player);
            }
        }

        @Override
        public final void onPrepared(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onPrepared(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onPrepared(player);
            }
        }

        @Override
        public final void onAdStart(IHybridPlayer player, boolean isPreviewAd) {
            QosLogUtils.d(TAG, "onAdStart(" + QosLogUtils.convertToString(player) + ", " + isPreviewAd + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onAdStart(player, isPreviewAd);
            }
        }

        @Override
        public final void onAdEnd(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onAdEnd(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onAdEnd(player);
            }
        }

        @Override
        public final void onStarted(IHybridPlayer player, boolean isPrevVideoAd) {
            QosLogUtils.d(TAG, "onStarted(" + QosLogUtils.convertToString(player) + ", " + isPrevVideoAd + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onStarted(player, isPrevVideoAd);
            }
        }

        @Override
        public final void onPaused(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onPaused(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onPaused(player);
            }
        }

        @Override
        public final void onCompleted(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onCompleted(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onCompleted(player);
            }
        }

        @Override
        public final void onStopping(IHybridPlayer player) {
            // The listener count is logged before the loop. A per-listener debug line is written
            // before each call, so if stopping stalls or throws, the last line names the listener
            // involved.
            QosLogUtils.d(TAG, "onStopping(" + QosLogUtils.convertToString(player) + "), listener size=" + mListeners.size());
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "onStopping: =>" + listener);
                }
                listener.onStopping(player);
            }
        }

        @Override
        public final void onStopped(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onStopped(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onStopped(player);
            }
        }

        /**
         * Uses the same first-true-wins rule as InfoDispatcher.onInfo. The first listener that
         * returns true stops the loop and makes this return true. An empty list, or all false,
         * returns false.
         */
        @Override
        public final boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
            // The video may be null here. It is logged through toStringBrief only when present,
            // and the literal NULL is written otherwise, so building the log line cannot throw.
            QosLogUtils.d(TAG,
                           "onError(player:" + QosLogUtils.convertToString(player) + ", error:" + error + ", video:"
                                   + (video != null ? video.toStringBrief() : "NULL") + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                if (listener.onError(player, video, error)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void onMiddleAdEnd(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onMiddleAdEnd(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onMiddleAdEnd(player);
            }
        }

        @Override
        public final void onMiddleAdStart(IHybridPlayer player) {
            QosLogUtils.d(TAG, "onMiddleAdStart(" + QosLogUtils.convertToString(player) + ")");
            for (IHybridPlayer.OnStateChangedListener listener : mListeners) {
                listener.onMiddleAdStart(player);
            }
        }

    }

    /**
     * 为SDK提供依赖，让SDK处理播放器外的框架事件。
     * 
     * @param eproxy
     *            SDK发送的框架代理事件
     */
    public final void bindStateChangedListener(PlayerController.ErrorProxy eproxy) {
        // Makes the proxy forward into the same dispatcher the player uses. Framework events that
        // enter through the proxy are therefore delivered to exactly the listeners registered for
        // player state changes.
        eproxy.setTarget(stateChangedDispatcher);
    }

    /**
     * 为SDK提供响应拖动事件的外部组件，让SDK处理拖动事件。
     * 
     * @param seekListener
     *            虚拟的拖动事件响应器
     */
    public final void bindSeekOverlay(ISeekOverlay seekListener) {
        // The overlay keeps this dispatcher as its OnUserSeekListener. Calling this for several
        // overlays makes them all feed one listener list.
        seekListener.setOnUserSeekListener(seekDispatcher);
    }

    /**
     * 为SDK提供响应影片切换事件的外部组件，让SDK处理影片切换事件。
     * 
     * @param changeListener
     *            虚拟的影片切换事件响应器
     */
    public final void bindVideoChangeOverlay(IPlayerOverlay changeListener) {
        // The same videoChangeDispatcher instance is also given to the controller notifier by
        // bindVideoChangeListener below.
        changeListener.setOnUserVideoChangeListener(videoChangeDispatcher);
    }

    /**
     * Connects the PlayerController notifier to the shared video change dispatcher, so
     * controller-initiated changes and overlay clicks go to the same listeners.
     */
    public final void bindVideoChangeListener(PlayerController.VideoChangeNotifier changeListener) {
        changeListener.setListener(videoChangeDispatcher);
    }

    /**
     * Connects the controller's channel change notifier to the same dispatcher that
     * bindChannelChangeOverlay gives to overlays.
     */
    public final void bindChannelChangeListener(PlayerController.ChannelChangeNotifier changeListener) {
        changeListener.setListener(channelChangeDispatcher);
    }

    /**
     * 为SDK提供响应频道切换事件的外部组件，让SDK处理频道切换事件。
     * 
     * @param channelOverlay
     *            虚拟的频道切换事件响应器
     */
    public final void bindChannelChangeOverlay(IPlayerOverlay channelOverlay) {
        // The overlay stores channelChangeDispatcher as its listener, and the dispatcher forwards
        // each change to listeners added through addUserChannelChangeListener.
        channelOverlay.setOnUserChannelChangeListener(channelChangeDispatcher);
    }

    /**
     * 为SDK提供响应buy事件的外部组件，让SDK处理buy事件。
     * 
     * @param buyOverlay
     *            虚拟的buy事件响应器
     */
    public final void bindClickToBuyOverlay(IPlayerOverlay buyOverlay) {
        // Buy requests from this overlay are delivered through clickToBuyDispatcher to everything
        // added by addUserClickToBuyListener.
        buyOverlay.setOnUserClickToBuyListener(clickToBuyDispatcher);
    }

    /**
     * 为SDK提供响应重播事件的外部组件，让SDK处理重播事件。
     * 
     * @param replayOverlay
     *            虚拟的重播事件响应器
     */
    public final void bindReplayOverlay(IPlayerOverlay replayOverlay) {
        // Shares replayDispatcher with bindReplayListener, so overlay and controller replays are
        // handled alike.
        replayOverlay.setOnUserReplayListener(replayDispatcher);
    }

    /**
     * The controller's replay notifier gets the same dispatcher as the replay overlay.
     */
    public final void bindReplayListener(PlayerController.ReplayNotifier replayListener) {
        replayListener.setListener(replayDispatcher);
    }

    /**
     * Makes this overlay's channel info requests flow to listeners added through
     * addRequestChannelInfoListener.
     */
    public final void bindRequestChannelInfoOverlay(IPlayerOverlay overlay) {
        overlay.setOnRequestChannelInfoListener(requestChannelInfoDispatcher);
    }

    /**
     * Routes skip prompts from this overlay to listeners added through
     * addUserSkipHeadTailChangeListener.
     */
    public final void bindSkipHeadTailOverlay(IPlayerOverlay overlay) {
        overlay.setOnUserSkipHeadTailChangeListener(skipHeadTailChangeDispatcher);
    }

    /**
     * Takes the controller itself, not a notifier. The controller's screen mode changes then fan
     * out through screenModeDispatcher.
     */
    public final void bindScreenModeListener(PlayerController listener) {
        listener.setScreenModeListener(screenModeDispatcher);
    }

    /**
     * 为SDK提供广告状态的外部组件，让SDK处理广告状态变化事件。
     * 
     * @param overlay
     *            虚拟的广告事件响应器
     */
    public final void bindAdStateOverlay(IQiyiAdOverlay overlay) {
        // The ad overlay keeps adStateChangeDispatcher as its only state listener, so every ad
        // lifecycle callback reaches each listener added with addAdStateChangeListener.
        overlay.setAdStateChangeListener(adStateChangeDispatcher);
    }

    /**
     * Each add method only grows one dispatcher's list and returns whatever Observable.addListener
     * reports. It does not depend on whether a player is registered, so a listener can be added
     * before registerPlayer and still receive events once a player is wired.
     */
    public final boolean addNativePlayerInfoReadyListener(IHybridPlayer.OnNativePlayerInfoReadyListener listener) {
        return nativePlayerInfoDispatcher.addListener(listener);
    }

    /**
     * Listeners added here also receive framework events that come through the ErrorProxy. Their
     * onError return value can stop delivery to the listeners after them.
     */
    public final boolean addStateChangedListener(IHybridPlayer.OnStateChangedListener listener) {
        return stateChangedDispatcher.addListener(listener);
    }

    public final boolean addBitStreamChangedListener(IHybridPlayer.OnBitStreamChangedListener listener) {
        return bitStreamChangedDispatcher.addListener(listener);
    }

    public final boolean addBufferChangedListener(IHybridPlayer.OnBufferChangedListener listener) {
        return bufferChangedDispatcher.addListener(listener);
    }

    public final boolean addCacheUpdateListener(IHybridPlayer.OnCacheUpdateListener listener) {
        return cacheUpdateDispatcher.addListener(listener);
    }

    /**
     * A listener added here can claim an info event by returning true, which keeps the event from
     * every listener the list yields after it.
     */
    public final boolean addInfoListener(IHybridPlayer.OnInfoListener listener) {
        return infoDispatcher.addListener(listener);
    }

    public final boolean addAdInfoListener(IHybridPlayer.OnAdInfoListener listener) {
        return adInfoDispatcher.addListener(listener);
    }

    public final boolean addVipStateChangedListener(IHybridPlayer.OnVipStateChangedListener listener) {
        return vipStateChangedDispatcher.addListener(listener);
    }

    public final boolean addSeekChangedListener(IHybridPlayer.OnSeekChangedListener listener) {
        return seekChangedDispatcher.addListener(listener);
    }

    public final boolean addSubtitleUpdateListener(IHybridPlayer.OnSubtitleUpdateListener listener) {
        return subtitleUpdateDispatcher.addListener(listener);
    }

    public final boolean addPlayNextListener(IHybridPlayer.OnPlayNextListener listener) {
        return playNextDispatcher.addListener(listener);
    }

    /**
     * Adds to the user seek bar path, not the player seek reports, which are added through
     * addSeekChangedListener.
     */
    public final boolean addUserSeekListener(OnUserSeekListener listener) {
        return seekDispatcher.addListener(listener);
    }

    public final boolean addUserVideoChangeListener(OnUserVideoChangeListener listener) {
        return videoChangeDispatcher.addListener(listener);
    }

    public final boolean addUserChannelChangeListener(OnUserChannelChangeListener listener) {
        return channelChangeDispatcher.addListener(listener);
    }

    public final boolean addRequestChannelInfoListener(OnRequestChannelInfoListener listener) {
        return requestChannelInfoDispatcher.addListener(listener);
    }

    public final boolean addUserReplayListener(OnUserReplayListener listener) {
        return replayDispatcher.addListener(listener);
    }

    public final boolean addPreprocessListener(IHybridPlayer.OnPreprocessListener listener) {
        return preprocessDispatcher.addListener(listener);
    }

    public final boolean addUserSkipHeadTailChangeListener(OnUserSkipHeadTailChangeListener listener) {
        return skipHeadTailChangeDispatcher.addListener(listener);
    }

    public final boolean addScreenModeListener(ScreenModeListener listener) {
        return screenModeDispatcher.addListener(listener);
    }

    public final boolean addAdStateChangeListener(OnAdStateChangeListener listener) {
        return adStateChangeDispatcher.addListener(listener);
    }

    public final boolean addUserClickToBuyListener(OnUserClickToBuyListener listener) {
        return clickToBuyDispatcher.addListener(listener);
    }

    public final boolean addVideoInfoUpdateListener(IHybridPlayer.OnVideoInfoUpdateListener listener) {
        return videoInfoUpdateDispatcher.addListener(listener);
    }

    public final boolean addVideoStartRenderingListener(IHybridPlayer.OnVideoStartRenderingListener listener) {
        return videoStartRenderingDispatcher.addListener(listener);
    }

    public final boolean addStartPrepareMovieListener(IHybridPlayer.OnStartPrepareMovieListener listener) {
        return startPrepareMovieDispatcher.addListener(listener);
    }

    /**
     * The download view manager keeps the storage dispatcher as its single storage listener.
     */
    public final void bindStorageSelectedManager(IDownloadViewManager overlay) {
        overlay.setOnStorageSelectedListener(storageSelectedDispatcher);
    }

    /**
     * The download view manager keeps the definition dispatcher as its single definition listener.
     */
    public final void bindDefinitionSelectedManager(IDownloadViewManager overlay) {
        overlay.setOnDefinitionSelectedListener(definitionSelectedDispatcher);
    }
    
    /**
     * 注册一个播放器。
     * 
     * @param player
     *            要注册的播放器
     */
    public final void registerPlayer(IHybridPlayer player) {
        // The currently held player is logged next to the incoming one, which shows in debug logs
        // whether this call will swap players.
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "registerPlayer(" + player + ") mPlayer=" + mPlayer);
        }
        // Passing null, or the player already held, does nothing. For example, calling this twice
        // with player P wires P once, and a null call leaves the current player wired.
        if (mPlayer != player && player != null) {
            // Detaches the old player first so it can no longer call into the shared dispatchers
            // once the new one is attached. When mPlayer is null, this call matches nothing and
            // does nothing.
            unregisterPlayer(mPlayer);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "registerPlayer() new player=" + player);
            }
            mPlayer = player;
            // These sixteen setters must stay in step with the sixteen null setters in
            // unregisterPlayer. A dispatcher attached here but not cleared there would leave an
            // old player still delivering events.
            mPlayer.setOnBitStreamChangedListener(bitStreamChangedDispatcher);
            mPlayer.setOnBufferChangedListener(bufferChangedDispatcher);
            mPlayer.setOnInfoListener(infoDispatcher);
            mPlayer.setOnAdInfoListener(adInfoDispatcher);
            mPlayer.setOnVipStateChangedListener(vipStateChangedDispatcher);
            mPlayer.setOnPlayNextListener(playNextDispatcher);
            mPlayer.setOnSeekChangedListener(seekChangedDispatcher);
            // The same stateChangedDispatcher may already be the ErrorProxy's target, so after
            // this line the player and the proxy feed one listener list.
            mPlayer.setOnStateChangedListener(stateChangedDispatcher);
            mPlayer.setOnSubtitleUpdateListener(subtitleUpdateDispatcher);
            mPlayer.setOnVideoSizeChangedListener(videoSizeChangedDispatcher);
            mPlayer.setOnCacheUpdateListener(cacheUpdateDispatcher);
            mPlayer.setOnPreprocessListener(preprocessDispatcher);
            mPlayer.setOnStartPrepareMovieListener(startPrepareMovieDispatcher);
            mPlayer.setOnVideoStartRenderingListener(videoStartRenderingDispatcher);
            mPlayer.setOnNativePlayerInfoReadyListener(nativePlayerInfoDispatcher);
            mPlayer.setOnVideoInfoUpdateListener(videoInfoUpdateDispatcher);
        }
    }

    /**
     * 注销一个播放器。注意只有当播放器与当前注册播放器相同时才会成功。
     * 
     * @param player
     *            要注销的播放器
     */
    public final void unregisterPlayer(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "unregisterPlayer(" + player + ") mPlayer=" + mPlayer);
        }
        // Only the player currently held is detached. Any other argument, or null, leaves the
        // wiring unchanged. For example, after registering P, unregisterPlayer(Q) does nothing.
        if (mPlayer == player && mPlayer != null) {
            // Clearing each slot with null stops this player from calling the dispatchers, but
            // listeners added to the dispatchers stay in place for the next registered player.
            mPlayer.setOnBitStreamChangedListener(null);
            mPlayer.setOnBufferChangedListener(null);
            mPlayer.setOnInfoListener(null);
            mPlayer.setOnAdInfoListener(null);
            mPlayer.setOnVipStateChangedListener(null);
            mPlayer.setOnPlayNextListener(null);
            mPlayer.setOnSeekChangedListener(null);
            mPlayer.setOnStateChangedListener(null);
            mPlayer.setOnSubtitleUpdateListener(null);
            mPlayer.setOnVideoSizeChangedListener(null);
            mPlayer.setOnCacheUpdateListener(null);
            mPlayer.setOnPreprocessListener(null);
            mPlayer.setOnStartPrepareMovieListener(null);
            mPlayer.setOnVideoStartRenderingListener(null);
            mPlayer.setOnNativePlayerInfoReadyListener(null);
            mPlayer.setOnVideoInfoUpdateListener(null);
            // Resetting to null lets a later registerPlayer with this same player pass the mPlayer
            // != player check and wire it again.
            mPlayer = null;
        }
    }

}
