/*
 * Turns player, activity, ad, buffer, seek, UI and data callbacks into analytics pingbacks, all
 * sent through PingbackClient from one lazily created singleton. onPreparing stores the player's
 * video in currentVideo and the player arrives in this.player, and most other callbacks return
 * early while either is null. UI and activity callbacks set playbackEvent and initBeginTime, which
 * onPreparing later reads to label the session and time its start-up, and which onStopping reads
 * to choose between a quit and a continue report. Watched time is position change minus seek
 * distance, reported in growing chunks by checkPlaybackTime on a handler timer and flushed on
 * pause, completion and stop. contextRef is set only by initialize, so callbacks that read it need
 * initialize to have run first.
 */
package com.velreren.video.player.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.user.type.UserType;
import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.player.QiyiVideoPlayer.ScreenMode;
import com.velreren.video.player.pingback.PingbackClient;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.IVideoProvider.PlaylistType;
import com.velreren.video.player.data.IVideoProvider.SubType;
import com.velreren.video.player.data.VideoDataListener;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.associative.AssociativeData.AssociativeType;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.event.ActivityEventListener;
import com.velreren.video.player.player.Pingback;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PlayerAdListener;
import com.velreren.video.player.player.PlayerBitStreamListener;
import com.velreren.video.player.player.PlayerBufferListener;
import com.velreren.video.player.player.PlayerErrorListener;
import com.velreren.video.player.player.PlayerSeekListener;
import com.velreren.video.player.project.ui.UiEventListener;
import com.velreren.video.player.ui.AssociativeListener;
import com.velreren.video.player.ui.BottomPanelListener;
import com.velreren.video.player.ui.DefinitionChangedListener;
import com.velreren.video.player.ui.EpisodeListener;
import com.velreren.video.player.ui.ScreenModeListener;
import com.velreren.video.player.ui.SeekBarListener;
import com.velreren.video.player.ui.StorageListener;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringArrayUtils;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;
import com.velreren.video.widget.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A single object listens to every source, so timestamps and positions recorded by one callback,
 * such as an ad end or a seek end, are read by another, such as a start or a buffer end.
 */
public class PingbackSender implements VideoDataListener, ActivityEventListener,
        PlayerAdListener, PlayerBufferListener, PlayerSeekListener, Pingback,
        PlayerBitStreamListener, PlayerErrorListener,
        UiEventListener, BottomPanelListener, DefinitionChangedListener,
        StorageListener, SeekBarListener, AssociativeListener, EpisodeListener, ScreenModeListener{
    private static final String TAG = "Player/Pingback/PingbackSender";

    /**
     * What id the handler uses for the periodic watched-time check; every reschedule removes the
     * pending one first, so at most one is queued.
     */
    static final int MSG_WHAT_CHECK_PLAYBACK_TIME = 1;
    /**
     * Report intervals in milliseconds, indexed by intervalIndex: the first report comes after 15
     * s of watched time, the second after 60 s more, then every 120 s. The last entry also caps
     * what a single pause, completion or stop flush may report.
     */
    private static final int PLAYBACK_INTERVALS[] = {
        15000,
        60000,
        120000,
    };

    /**
     * Created on the first getInstance call; that method is synchronized, so concurrent first
     * calls still share one instance.
     */
    private static PingbackSender sInstance;
    private static Pingback defaultListener = new DefaultPlayerStateListener();

    /**
     * The handler carries the delayed MSG_WHAT_CHECK_PLAYBACK_TIME messages that onStarted,
     * checkPlaybackTime and resetPlaybackTiming add and remove.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new PlaybackHandler(this);
    /**
     * Set on ACTIVITY_CREATED and not cleared anywhere in this class; until it is set,
     * ACTIVITY_RESUMED leaves initEndTime alone.
     */
    private boolean activityCreated = false;
    /**
     * True once the activity is destroyed or is paused while finishing; reset to false by
     * initialize. onStopping treats it as a quit.
     */
    private boolean finishing;
    /**
     * Tells onStarted whether this is the first start, which sends the start pingback and starts
     * the timer, or a later one after a pause. Cleared on completion and stop.
     */
    private boolean playbackStarted;
    /**
     * Set by onPaused so that the next onStarted sends a resume pingback and restarts the timer;
     * cleared once used and on completion or stop.
     */
    private boolean needResume;
    /**
     * True from onBitStreamChanging until onBitStreamChanged. Meanwhile ad callbacks, onPreparing
     * and the continue branch of onStopping do nothing, so a quality switch is not reported as a
     * new play.
     */
    private boolean definitionSwitching;
    /**
     * Last value from onDefinitionSelected; stays -1 until one arrives.
     */
    private int definition = -1;

    /**
     * Set by initialize so the next onPreparing drops the previous currentVideo first; otherwise a
     * re-prepared equal video would be treated as a duplicate and skipped.
     */
    private boolean needReset = false;//清空 mCurrentVideo

    /**
     * Held weakly so the long-lived singleton does not keep the context alive; get() can return
     * null once it has been collected.
     */
    private WeakReference<Context> contextRef;

    /**
     * 播放初始耗时
     */
    private long initBeginTime;
    /**
     * Set on activity resume and again in onPreparing; onAdStart measures ad start latency from
     * it.
     */
    private long initEndTime;

    /**
     * 计算广告时长
     */
    private long adStartTime;
    /**
     * onStarted measures start latency as the current uptime minus this value.
     */
    private long adEndTime;

    /**
     * 计算卡顿时长
     */
    private long bufferStartTime;

    /**
     * seek事件相关
     */
    private int seekStartPos;
    /**
     * Both are player positions in milliseconds; the end position is clipped to the video tail
     * time when one is set.
     */
    private int seekEndPos;
    /**
     * Seek bar progress when the user starts dragging; sent with the end progress, both divided by
     * 1000.
     */
    private int seekProgress;
    /**
     * Uptime of the last player seek end. onBufferEnd skips stalls that begin 5000 ms or less
     * after it.
     */
    private long seekEndClock;

    /**
     * How many periodic reports have been sent since the last reset; getPlaybackInterval clamps it
     * to the table.
     */
    private int intervalIndex;
    /**
     * Player position in milliseconds at the last report or flush; watched time is measured from
     * here.
     */
    private int lastPlaybackTime;
    /**
     * Sum of seek jumps since the last report, subtracted from position change so skipped content
     * does not count. A backward seek adds a negative amount and so adds time back.
     */
    private int seekTime;

    /**
     * Album id for which an episode fetch was last started; reset on ACTIVITY_CREATED so the album
     * is fetched again in a new activity.
     */
    private String lastAlbumId;
    /**
     * Computed by getPlaylistId in onPreparing and possibly cleared there on an album change; sent
     * with start and playback-time pingbacks.
     */
    private String playlistId;

    private VideoInfo currentVideo;
    /**
     * Secondary source from onVideoChange or outsideChangeVideo. It is read and cleared by the
     * next onPreparing that gets past the duplicate and definition checks.
     */
    private String pendingFromSource;
    /**
     * The s2 value given to initialize. onPreparing may send a different value for one play, but
     * this field is not changed.
     */
    private String source;
    /**
     * Label sent with most pingbacks. onPreparing resets it to "click" and, for play-next,
     * replaces it with a continuation label.
     */
    private String eventSource = "click";
    private Player player;
    private ScreenMode screenMode;

    /**
     * Latest transition; it starts as NEW and is reset to NEW on activity creation.
     */
    private PlaybackEvent playbackEvent = PlaybackEvent.PLAYBACK_EVENT_NEW;

    /**
     * Private so instances come only from getInstance.
     */
    private PingbackSender() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "<init>");
        }
    }

    public static synchronized PingbackSender getInstance() {
        if (sInstance == null) {
            sInstance = new PingbackSender();
        }
        return sInstance;
    }

    /**
     * Prepares the sender for a new player session: it stores context and screen mode, clears the
     * finishing and switching flags, and arms needReset. pid and seId go only to PingbackClient,
     * and playMode is only logged here.
     */
    public void initialize(Context context, String pid, String s2, String seId, ScreenMode screenMode, String playMode) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "initialize: s1=" + pid + ", s2=" + s2 + ", seId=" + seId + ", playMode=" + playMode + ", context=" + context);
        }

        contextRef = new WeakReference<Context>(context);
        this.source = s2;
        this.screenMode = screenMode;
        finishing = false;
        definitionSwitching = false;
        needReset = true;

        PingbackClient.getInstance().initialize(context, pid, source, seId, playMode);
    }

    @Override
    public void onActivityEvent(ActivityEvent event) {
        final long now = SystemClock.uptimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onActivityEvent(event:" + event + "): now=" + now);
        }

        // Activity creation starts the start-up clock and marks a new play. Pause and destroy feed
        // the finishing flag, and new-intent and home-page events mark the current play as
        // quitting for onStopping.
        switch (event.getType()) {
        case ACTIVITY_CREATED:
            activityCreated = true;
            playbackEvent = PlaybackEvent.PLAYBACK_EVENT_NEW;
            initBeginTime = now;
            lastAlbumId = null;
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onActivityEvent: initBeginTime=" + initBeginTime);
            }
            break;
        case ACTIVITY_RESUMED:
            if (activityCreated) {
                initEndTime = now;
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "onActivityEvent: initEndTime=" + initEndTime);
                }
            }
            break;
        case ACTIVITY_PAUSED:
            // The pause event must carry a Boolean at index 0; the cast unboxes it and fails on
            // anything else.
            finishing = (Boolean) event.getParam(0);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onActivityEvent: isFinishing=" + finishing);
            }
            break;
        case ACTIVITY_DESTROYED:
            finishing = true;
            break;
        case ACTIVITY_NEW_INTENT:
        	// New intent counts as a quit in onStopping, so the current video gets a quit pingback
        	// rather than a completion.
        	playbackEvent = PlaybackEvent.PLAYBACK_EVENT_NEW_INTENT;
        	break;
        case HOME_PAGE_SWITCHED:
        	playbackEvent = PlaybackEvent.HOME_PAGE_SWITCHED;
        	break;
        default:
            break;
        }
    }

    @Override
    public void onAdStart(Player player, boolean videoDataComing) {
        if (definitionSwitching) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, ">> onAdStart: definition switching, ignore");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onAdStart: current video is null!");
            }

            return;
        }

        final long now = SystemClock.uptimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onAdStart: now=" + now + ", initEndTime=" + initEndTime +
                    ", dataComing=" + videoDataComing);
        }

        // The ad start latency is measured from initEndTime. For example, resume at 5000 and ad
        // start at 6200 reports 1200.
        adStartTime = now;
        PingbackClient.getInstance().sendAdStartPingback(currentVideo.getAlbum(), now - initEndTime,
                ScreenMode.WINDOWED == screenMode, eventSource);
        // The platinum VIP pingback is only considered when the ad is not followed directly by
        // video data, and it needs contextRef to hold a context for the account lookup.
        if (!videoDataComing) {
            UserType uType = AccountHelper.getUserType(contextRef.get());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onAdStart: userType=" + uType);
            }
            if (uType == UserType.PLATINUM_VIP_MEMBER) {
                PingbackClient.getInstance().sendPlatinumVipPingback(currentVideo.getAlbum());
            }
        }
    }

    @Override
    public void onAdEnd(Player player) {
        if (definitionSwitching) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, ">> onAdEnd: definition switching, ignore");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onAdEnd: current video is null!");
            }
            return;
        }

        final long now = SystemClock.uptimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onAdEnd: now=" + now + ", adStartTime=" + adStartTime);
        }

        adEndTime = now;

        long latency = (adEndTime - adStartTime);
        // Ads of 1000 ms or less are reported as zero: 800 ms becomes 0, while 1500 ms is sent as
        // 1500.
        if (latency <= 1000) {
            latency = 0;
        }
        PingbackClient.getInstance().sendAdEndPingback(currentVideo.getAlbum(), latency,
                ScreenMode.WINDOWED == screenMode, eventSource);
    }

    @Override
    public void onPreparing(Player player) {
        // Dropping the old video here makes oldVideo null below, so the first prepare after
        // initialize is never taken for a duplicate.
        if (needReset) {
            LogUtils.d(TAG, "onPreparing clear mCurrentVideo");
            currentVideo = null;
            needReset = false;
        }
        this.player = player;
        VideoInfo oldVideo = currentVideo;
        currentVideo = player.getVideo();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onPreparing: current video=" + currentVideo + ", playback event=" + playbackEvent + "oldVideo = "+oldVideo);
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onPreparing: current video is null!");
            }

            return;
        }

        // The same video being prepared again is ignored unless the user asked for a replay; the
        // single & evaluates both operands, which is harmless here because both are plain
        // booleans.
        final boolean isDuplicate = (null != currentVideo) && currentVideo.equals(oldVideo);
        if (isDuplicate & (playbackEvent != PlaybackEvent.PLAYBACK_EVENT_REPLAY)) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onPreparing: duplicate preparing, ignored");
            }

            return;
        }

        if (definitionSwitching) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPreparing: definition switching, ignore");
            }

            return;
        }

        // Start-up span from the click, replay, change or activity creation that set
        // initBeginTime. For example, 1000 to 3500 gives 2500 ms; it also becomes the baseline for
        // ad latency.
        initEndTime = SystemClock.uptimeMillis();
        final long initTimeSpan = initEndTime - initBeginTime;
        final IVideoProvider videoProvider = currentVideo.getProvider();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPreparing: video provider=" + videoProvider);
        }

        // A missing provider is treated as a COMMON source and a playlist source of 0.
        SourceType sourceType;
        if (videoProvider != null) {
        	sourceType = videoProvider.getSourceType();
        }
        else {
        	sourceType = SourceType.COMMON;
        }
        playlistId = getPlaylistId(currentVideo);
        eventSource = "click";
        String s2 = source;

        // isSameAlbum is false when oldVideo is null, so a first play counts as an album change.
        boolean isChangingAlbum = !isSameAlbum(oldVideo, currentVideo);

        int videoSource = 0;
        if (videoProvider != null) {
        	videoSource = videoProvider.getPlaylistSource();
        }
        LogUtils.d(TAG, "onPreparing: isChangingAlbum=" + isChangingAlbum + ",playlistSource=" + videoSource);
        // Play-next chooses the continuation label: another album from a recommendation playlist
        // (source 1) gives "cont_rec", another album otherwise gives "cont_album", and the same
        // album gives "cont_episode".
        switch (playbackEvent) {
            case PLAYBACK_EVENT_PLAY_NEXT:
                if (oldVideo != null) {
                    if (isChangingAlbum) {
                        if (videoSource == 1) {
                            eventSource = "cont_rec";
                        } else {
                            eventSource = "cont_album";
                        }
                    } else {
                        eventSource = "cont_episode";
                    }
                }
                else {
                    LogUtils.e(TAG, "onPreparing: should not reach here!");
                }

                // For COMMON sources, a play that moves to another album drops the playlist id, so
                // the new album is not reported under the old list.
                switch (sourceType) {
                    case COMMON:
                        if (isChangingAlbum) {
                            playlistId = null;
                            LogUtils.d(TAG, "onPreparing: isChangingAlbum clear mPlid");
                        }
                        break;
                    default:
                        break;
                }
                break;
            case PLAYBACK_EVENT_CHANGE_VIDEO:
                switch (sourceType) {
                    case COMMON:
                        if (isChangingAlbum) {
                            playlistId = null;
                            LogUtils.d(TAG, "onPreparing: clear mPlid");
                        }
                        break;
                    default:
                        break;
                }

                // A "rec" secondary source replaces s2 for this play only when the new video comes
                // from a recommendation playlist (source 1); other pending sources are dropped.
                if ("rec".equals(
                        pendingFromSource) && videoSource == 1) {
                    s2 = pendingFromSource;
                }
                break;
            default:
                break;
        }

        // Cleared here so a pending source applies to one play only.
        pendingFromSource = null;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPreparing: current playback event=" + playbackEvent + ", timeSpan=" + initTimeSpan +
                ", initial s2=" + source + ", new s2=" + s2 + ", sourceType=" + sourceType);
        }
        PingbackClient.getInstance().sendInitTimePingback(
                currentVideo.getAlbum(),
                sourceType,
                s2,
                currentVideo.getPlayType().getValue(),
                initTimeSpan,
                ScreenMode.WINDOWED == screenMode, eventSource);
    }

    /**
     * 将VideoInfo当做一张专辑来处理
     */
    private boolean isSameAlbum(VideoInfo oldVideo, VideoInfo newVideo) {
        // Returns true only when both videos and both album ids are non-null and the ids are
        // equal; any null counts as a different album.
        boolean isSameAlbum = true;

        if ((oldVideo != null) && (newVideo != null)) {
            isSameAlbum = true;
        } else {
            isSameAlbum = false;
        }

        // same album?
        if (isSameAlbum) {
            if ((oldVideo.getAlbumId() == null) || (newVideo.getAlbumId() == null)) {
                isSameAlbum = false;
            } else {
                isSameAlbum = true;
            }
        }
        if (isSameAlbum) {
            isSameAlbum &= oldVideo.getAlbumId().equals(newVideo.getAlbumId());
        }
        return isSameAlbum;
    }

    @Override
    public void onPrepared(Player player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onPrepared(player:" + player + ")");
        }
    }

    @Override
    public void onStarted(Player player) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onStarted: mPlayer is null");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onStarted: current video is null!");
            }

            return;
        }

        final long now = SystemClock.uptimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onStarted: currentPos=" + this.player.getCurrentPosition() + ", now=" + now +
                ", adEndTime=" + adEndTime + ", has started=" + playbackStarted);
        }

        // After a pause, only the first onStarted with needResume set sends the resume pingback.
        // Later starts without a pause send nothing.
        if (playbackStarted) {
            if (needResume) {
                PingbackClient.getInstance().sendResumePingback(currentVideo.getAlbum(),
                        ScreenMode.WINDOWED == screenMode, eventSource);
                needResume = false;
                // The old message is removed before the new one is queued, so the timer is not
                // doubled. The interval continues from intervalIndex rather than restarting.
                handler.removeMessages(MSG_WHAT_CHECK_PLAYBACK_TIME);
                handler.sendEmptyMessageDelayed(MSG_WHAT_CHECK_PLAYBACK_TIME,
                        getPlaybackInterval());
            }
        } else {
            playbackStarted = true;
            IVideoProvider videoProvider = currentVideo.getProvider();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStarted: sourceType=" + videoProvider.getSourceType() + ", subType=" + videoProvider.getSubType() + ", mPlid=" + playlistId + ", playlistType=" + videoProvider.getPlaylistType());
            }

            // The start latency is measured from the last ad end, so without an ad in this play it
            // is measured from an older or zero adEndTime. This branch also needs the video to
            // have a provider.
            PingbackClient.getInstance().sendStartPingback(currentVideo.getAlbum(), now - adEndTime,
                videoProvider.getSourceType(),
                videoProvider.getSubType(),
        		currentVideo.getPayType(),
                videoProvider.getPingbackParam(),
                playlistId, currentVideo.getPingbackExtra(), ScreenMode.WINDOWED == screenMode, eventSource);

            // The reset removes pending timer messages, so it has to come before the new message
            // is scheduled; in the other order the new message would be removed at once.
            resetPlaybackTiming();

            handler.sendEmptyMessageDelayed(MSG_WHAT_CHECK_PLAYBACK_TIME,
                    getPlaybackInterval());
            // A negative position is clamped to 0 so the first report cannot count extra time.
            lastPlaybackTime = Math.max(0, this.player.getCurrentPosition());
        }
    }

    /**
     * Reports watched time once it reaches the current interval, then schedules the next check.
     * When the time is short, it waits only for the remaining part of the interval.
     */
    final void checkPlaybackTime() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> checkPlaybackTime: mLastPlaybackTime=" + lastPlaybackTime + ", mSeekTime=" + seekTime);
        }

        if (null == player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "checkPlaybackTime: mPlayer is null");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "checkPlaybackTime: current video is null");
            }

            return;
        }

        int currentPos = player.getCurrentPosition();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "checkPlaybackTime: currentPos=" + currentPos);
        }

        // Watched time is the position change minus seek jumps. For example, last 0, position
        // 17000 and seekTime 0 give 17000, which meets the 15000 interval.
        int latency = currentPos - lastPlaybackTime - seekTime;
        int interval = getPlaybackInterval();

        // Any queued check is removed first, so each branch below leaves exactly one message
        // pending.
        handler.removeMessages(MSG_WHAT_CHECK_PLAYBACK_TIME);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "checkPlaybackTime: actual playback time=" + latency + ", interval=" + interval);
        }

        if (latency >= interval) {
            // latency is at least interval here, so the amount sent always equals the interval.
            // For example, 17000 ms watched with a 15000 interval sends 15 seconds.
            int send = Math.min(interval, latency);

            SourceType sourceType = currentVideo.getProvider().getSourceType();
            SubType subType = currentVideo.getProvider().getSubType();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "checkPlaybackTime: sourceType=" + sourceType + ", subType=" + subType +
                        ", mPlid=" + playlistId + ")");
            }
            PingbackClient.getInstance().sendPlaybackTimePingback(currentVideo.getAlbum(), send / 1000,
                    sourceType,
                    subType,
                    playlistId,
                    currentVideo.getProvider().getPingbackParam(),
                    currentVideo.getPingbackExtra(),
                    ScreenMode.WINDOWED == screenMode, eventSource);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "checkPlaybackTime: SEND: " + send + "ms");
            }
            // lastPlaybackTime moves to the current position, so the next interval is measured
            // from here; intervalIndex moves to the next table entry.
            seekTime = 0;// 发送过有效时间就要清零
            lastPlaybackTime = currentPos;
            intervalIndex++;

            handler.sendEmptyMessageDelayed(MSG_WHAT_CHECK_PLAYBACK_TIME,
                    getPlaybackInterval());
        } else {
            // Waits only for the shortfall: an interval of 15000 with 9000 watched waits 6000.
            // When latency is zero or negative, for example after a long forward seek, it waits
            // the full interval.
            if (interval > latency && latency > 0) {
                interval = interval - latency;
            }

            handler.sendEmptyMessageDelayed(MSG_WHAT_CHECK_PLAYBACK_TIME, interval);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "checkPlaybackTime: WAIT: " + interval + "ms");
            }
        }
    }

    @Override
    public void onPaused(Player player) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onPaused: mPlayer is null");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onPaused: current video is null!");
            }

            return;
        }

        final int curPos = this.player.getCurrentPosition();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onPaused: curPos=" + curPos
                + ", mLastPlaybackTime=" + lastPlaybackTime + ", mSeekTime=" + seekTime);
        }

        // Flushes time watched since the last report, limited to 0 through 120000 ms. For example,
        // position 50000, last 20000 and seek 5000 give 25000, which is sent as 25 seconds.
        final int actualPlaybackTime =
            Math.max(0, Math.min(curPos - lastPlaybackTime - seekTime,
                        PLAYBACK_INTERVALS[PLAYBACK_INTERVALS.length - 1]));
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPaused: playback timing=" + actualPlaybackTime + "ms");
        }

        SourceType sourceType = currentVideo.getProvider().getSourceType();
        SubType subType = currentVideo.getProvider().getSubType();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPaused: sourceType=" + sourceType + ", subType=" + subType + ", mPlid=" + playlistId + ")");
        }
        PingbackClient.getInstance().sendPlaybackTimePingback(currentVideo.getAlbum(), actualPlaybackTime / 1000,
                sourceType,
                subType,
                playlistId,
                currentVideo.getProvider().getPingbackParam(),
                currentVideo.getPingbackExtra(),
                ScreenMode.WINDOWED == screenMode, eventSource);

        PingbackClient.getInstance().sendPausePingback(currentVideo.getAlbum(),
                ScreenMode.WINDOWED == screenMode, eventSource);

        // The baseline moves to the pause position, so time watched before the pause is not
        // counted again after resume; needResume makes the next start send a resume pingback.
        seekTime = 0;// 发送过有效时间就要清零
        lastPlaybackTime = curPos;
        needResume = true;
    }

    @Override
    public void onCompleted(Player player) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onCompleted: mPlayer is null");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onCompleted: current video is null!");
            }

            return;
        }

        final int curPos = this.player.getCurrentPosition();
        final int duration = this.player.getDuration();
        final int stoppedPosition = this.player.getStoppedPosition();

        final int videoEndTime = currentVideo.getTailTime();
        // The end point is the player's stopped position when positive, otherwise the video tail
        // time.
        final int recordEndTime = stoppedPosition <= 0 ? videoEndTime : stoppedPosition;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onCompleted: curPos=" + curPos + ", duration=" + duration + ", stoppedPosition=" + stoppedPosition
                + ", mLastPlaybackTime=" + lastPlaybackTime + ", mSeekTime=" + seekTime + ", video end time=" + videoEndTime);
        }

        final int actualPlaybackTime =
            Math.max(0, Math.min(recordEndTime - lastPlaybackTime - seekTime,
                        PLAYBACK_INTERVALS[PLAYBACK_INTERVALS.length - 1]));
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onCompleted: playback timing=" + actualPlaybackTime + "ms");
        }

        // The baseline moves before the flush is sent, and resetPlaybackTiming below then sets it
        // to zero along with the seek total and interval index.
        lastPlaybackTime = curPos;

        SourceType sourceType =currentVideo.getProvider().getSourceType();
        SubType subType = currentVideo.getProvider().getSubType();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onCompleted: sourceType=" + sourceType + ", subType=" + subType + ", mPlid=" + playlistId + ")");
        }
        PingbackClient.getInstance().sendPlaybackTimePingback(currentVideo.getAlbum(), actualPlaybackTime / 1000,
                sourceType,
                subType,
                playlistId,
                currentVideo.getProvider().getPingbackParam(),
                currentVideo.getPingbackExtra(),
                ScreenMode.WINDOWED == this.screenMode, eventSource);
        PingbackClient.getInstance().sendCompletedPingback(currentVideo.getAlbum(),
                ScreenMode.WINDOWED == this.screenMode, eventSource);

        // Clearing playbackStarted makes the next onStarted send a fresh start pingback;
        // onStopping also ignores this play from now on.
        resetPlaybackTiming();
        playbackStarted = false;
        needResume = false;
    }

    @Override
    public void onStopping(Player player) {
        // Nothing is sent for a play that never reached onStarted or was already completed.
        if (!playbackStarted) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onStopping: playback not started, ignore");
            }
            return;
        }

        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onStopping: mPlayer is null");
            }

            return;
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onStopping: current video is null!");
            }

            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onStopping(" + player + ")");
        }

        final int stoppedPos = this.player.getStoppedPosition();
        final int videoEndTime = currentVideo.getTailTime();

        // The stopped position is capped at the tail time when one is set. For example, tail
        // 2700000 and stop 2750000 give 2700000.
        final int recordEndTime = videoEndTime > 0
                        ? Math.min(videoEndTime, stoppedPos) : stoppedPos;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStopping: stoppedPos=" + stoppedPos + ", video tailer time=" + currentVideo.getTailerTime() + ", video end time=" + videoEndTime);
        }

        // Changing episode or video, a new intent or a home page switch means the viewer left this
        // video, so the play is reported as a quit rather than as continuing.
        boolean playbackQuit = ((playbackEvent == PlaybackEvent.PLAYBACK_EVENT_CHANGE_EPISODE)
                                || (playbackEvent == PlaybackEvent.PLAYBACK_EVENT_CHANGE_VIDEO)
                                || (playbackEvent == PlaybackEvent.PLAYBACK_EVENT_NEW_INTENT)
                                || (playbackEvent == PlaybackEvent.HOME_PAGE_SWITCHED));
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStopping: current event=" + playbackEvent + ", isFinishing=" + finishing);
        }

        // playback is quit
        if (finishing || playbackQuit) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStopping(quit): mLastPlaybackTime=" + lastPlaybackTime + ", mSeekTime=" + seekTime);
            }

            final int actualPlaybackTime =
                Math.max(0, Math.min(recordEndTime - lastPlaybackTime - seekTime,
                            PLAYBACK_INTERVALS[PLAYBACK_INTERVALS.length - 1]));
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStopping(quit): playback timing=" + actualPlaybackTime + "ms");
            }

            SourceType sourceType = currentVideo.getProvider().getSourceType();
            SubType subType = currentVideo.getProvider().getSubType();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStopping(quit): sourceType=" + sourceType + ", subType=" + subType + ", mPlid=" + playlistId + ")");
            }

            PingbackClient.getInstance().sendPlaybackTimePingback(currentVideo.getAlbum(), actualPlaybackTime / 1000,
                    sourceType,
                    subType,
                    playlistId,
                    currentVideo.getProvider().getPingbackParam(),
                    currentVideo.getPingbackExtra(),
                    ScreenMode.WINDOWED == screenMode, eventSource);
            PingbackClient.getInstance().sendQuitPingback(currentVideo.getAlbum(), recordEndTime / 1000,
                    ScreenMode.WINDOWED == screenMode, eventSource);
            resetPlaybackTiming();
            playbackStarted = false;
            needResume = false;
            this.player = null;
        } else {
            // Continue path: a stop caused by a quality switch is not reported, so the same play
            // keeps its timing and started state.
            if (definitionSwitching) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "onStopping(continue): definition switching, ignore");
                }

                return;
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStopping(continue): mLastPlaybackTime=" + lastPlaybackTime + ", mSeekTime=" + seekTime);
            }

            // Record playback timing first
            final int actualPlaybackTime =
                Math.max(0, Math.min(recordEndTime - lastPlaybackTime - seekTime,
                            PLAYBACK_INTERVALS[PLAYBACK_INTERVALS.length - 1]));
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStopping(continue): playback timing=" + actualPlaybackTime + "ms");
            }
            // The baseline moves to the current position before the flush. resetPlaybackTiming
            // below then sets it to zero.
            lastPlaybackTime = this.player.getCurrentPosition();

            SourceType sourceType =currentVideo.getProvider().getSourceType();
            SubType subType = currentVideo.getProvider().getSubType();
            // This local recomputes the playlist id and shadows the field, so a playlist id
            // cleared in onPreparing is not used here.
            String playlistId = getPlaylistId(currentVideo);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onStopping(continue): sourceType=" + sourceType + ", subType=" + subType + ", playlistId=" + playlistId + ")");
            }
            //For continueXXX type, send the playback time, then completed
            PingbackClient.getInstance().sendPlaybackTimePingback(currentVideo.getAlbum(), actualPlaybackTime / 1000,
                    sourceType,
                    subType,
                    playlistId,
                    currentVideo.getProvider().getPingbackParam(),
                    currentVideo.getPingbackExtra(),
                    ScreenMode.WINDOWED == screenMode, eventSource);
            PingbackClient.getInstance().sendCompletedPingback(currentVideo.getAlbum(),
                    ScreenMode.WINDOWED == screenMode, eventSource);
            resetPlaybackTiming();
            playbackStarted = false;
            needResume = false;
        }
    }

    @Override
    public void onStopped(Player player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onStopped(" + player + ")");
        }
    }

    @Override
    public boolean onError(Player player, VideoInfo video, PlayerError error) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onError(player:" + player + ", error:" + error + ")");
        }
        // Ignores errors from a null player or for a video other than the one the player holds.
        // The method returns false in every case.
        if (player == null || (video != player.getVideo())) {
            return false;
        }

        String ec = null;
        // Playback from data source 1 adds a fixed error class code; for other sources it stays
        // null.
        boolean isOffLine = player.getDataSource() == 1;
        if (isOffLine) {
        	ec = "315004";
        }

        // The album comes from currentVideo, not from the video argument.
        Album album = currentVideo.getAlbum();
        PingbackClient.getInstance().sendErrorPingback(album, album.tvQid, ec, error.getErrorCode());
        return false;
    }

    @Override
    public void onBufferStart(Player player) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onBufferStart: mPlayer is null");
            }

            return;
        }

        final long now = SystemClock.uptimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onBufferStart: curPos=" + this.player.getCurrentPosition() + ", now=" + now);
        }

        bufferStartTime = now;
    }

    @Override
    public void onBufferEnd(Player player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onBufferEnd(" + player + ")");
        }

        //current player is null
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onBufferEnd: mPlayer is null");
            }

            return;
        }

        //current video is null
        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onBufferEnd: current video is null!");
            }

            return;
        }

        final long now = SystemClock.uptimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onBufferEnd: curPos=" + this.player.getCurrentPosition() + ", now=" + now);
        }

        // Gap between the stall start and the last player seek end. For example, a seek ending at
        // 10000 and a stall starting at 16000 give 6000.
        final long prefabInflateCounts = bufferStartTime - seekEndClock;
        // The field now holds the stall duration. For example, a start at 16000 and an end at
        // 17500 give 1500, which with a 6000 gap passes the check below.
        bufferStartTime = now - bufferStartTime;//卡顿时长(total in millisec)

        // A buffer pingback is sent only for stalls over 1 s whose start is more than 5000 ms
        // after the last seek end.
        if (bufferStartTime > 1000 && prefabInflateCounts > 5000) {
            PingbackClient.getInstance().sendBufferPingback(currentVideo.getAlbum(),
                    ScreenMode.WINDOWED == screenMode, eventSource);
        }
    }

    @Override
    public void onSeekBegin(View v, int progress) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onSeekBegin(user): mPlayer is null");
            }

            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onSeekBegin(user): progress=" + progress);
        }

        // Stored so onSeekEnd can report where the drag began.
        seekProgress = progress;
    }

    @Override
    public void onSeekProgress(View v, int progress) {}

    @Override
    public void onSeekEnd(View v, int progress) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onSeekEnd(user): mPlayer is null");
            }

            return;
        }

        //current video is null
        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onSeekEnd(user): current video is null!");
            }
            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onSeekEnd(user): progress=" + progress);
        }

        // Both positions are sent in whole seconds: 95500 becomes 95.
        PingbackClient.getInstance().sendSeekPingback(currentVideo.getAlbum(), seekProgress / 1000,
                progress / 1000, ScreenMode.WINDOWED == screenMode, eventSource);
    }

    @Override
    public void onPlayerSeekStart(Player player, int seekStartPos) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onSeekStart(player): mPlayer is null");
            }

            return;
        }

        // Paired with onPlayerSeekEnd, which adds the jump from this position to seekTime.
        this.seekStartPos = seekStartPos;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onSeekStart(player): seekStartPos=" + this.seekStartPos + ", curPos=" + this.player.getCurrentPosition());
        }
    }

    @Override
    public void onPlayerSeekEnd(Player player, int pos) {
        if (null == this.player) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, ">> onSeekEnd(player): mPlayer is null");
            }

            return;
        }

        //current video is null
        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onSeekEnd(player): current video is null!");
            }

            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onSeekEnd(player): pos=" + pos);
        }

        final int videoEndTime = currentVideo.getTailTime();
        // The end position is clipped to the tail time when one is set, so a seek past the tail
        // counts only up to it.
        final int seekEndTime = (videoEndTime > 0) ? Math.min(videoEndTime, pos) : pos;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onSeekEnd(player): video end time=" + videoEndTime);
        }

        seekEndPos = seekEndTime;
        seekEndClock = SystemClock.uptimeMillis();

        // For example, a start of 30000 and an end of 90000 add 60000 to seekTime, so those 60 s
        // are not counted as watched. A backward seek from 90000 to 30000 subtracts 60000 instead.
        final int seekDelta = seekEndPos - seekStartPos;
        seekTime += seekDelta;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onSeekEnd(player): seekEndPos=" + seekEndPos + ", seekDelta=" + seekDelta + ", curPos=" + this.player.getCurrentPosition() + ", mSeekTime=" + seekTime);
        }
    }

    private int getPlaybackInterval() {
        // Indexes past the table reuse the last entry: index 0 gives 15000, index 1 gives 60000,
        // and index 2 and above give 120000.
        final int index = intervalIndex >= PLAYBACK_INTERVALS.length ?
                        PLAYBACK_INTERVALS.length - 1 : intervalIndex;
        return PLAYBACK_INTERVALS[index];
    }

    private void resetPlaybackTiming() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "resetPlaybackTiming");
        }
        // Clears the counters and any queued check. After this, intervals start again from 15 s
        // and positions are measured from 0.
        intervalIndex = 0;
        lastPlaybackTime = 0;
        seekTime = 0;
        handler.removeMessages(MSG_WHAT_CHECK_PLAYBACK_TIME);
    }

    @Override
    public void onPreprocessBegin(Player player, VideoInfo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onPreprocessBegin(player:" + player + ", video:" + video + ")");
        }
    }

    @Override
    public void onPreprocessEnd(Player player, VideoInfo video, JobResult jobError) {
	    if (LogUtils.mIsDebug) {
	        LogUtils.d(TAG, ">> onPreprocessEnd(player:" + player + ", video:" + video + ", joberror:" + jobError + ")");
	    }

        if (null == video) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onPreprocessEnd: video is null");
            }

            return;
        }

        // Preprocessing without a player is reported as a preload.
        boolean isPreload = null == player;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPreprocessEnd: isPreload=" + isPreload);
        }

        String rawJobError = jobError.getCode();
        // Success, unknown error, cancelled and timed-out results are all reported as "0"; any
        // other code is sent unchanged. jobError must not be null here.
        if ("psc_success".equals(rawJobError)
        		|| "psc_unknown_error".equals(rawJobError)
                || "psc_cancelled".equals(rawJobError)
                || "psc_timedout".equals(rawJobError)) {
    		rawJobError = "0";
        }

        PingbackClient.getInstance().sendPreprocessPingback(video.getAlbum(), rawJobError,
                video.getPlayType().getValue(), isPreload, video.getPayType(),
                ScreenMode.WINDOWED == screenMode);
    }

    @Override
    public void onBitStreamChanging(Player player, int fromBitStream, int toBitStream) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> OnBitStreamChanging: from=" + fromBitStream + ", to=" + toBitStream);
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> OnBitStreamChanging: current video is null!");
            }

            return;
        }

        // Set before the pingback, so ads, prepare and stop callbacks during the switch are
        // ignored until onBitStreamChanged.
        definitionSwitching = true;
        PingbackClient.getInstance().sendBitStreamChangingPingback(currentVideo.getAlbum(), toBitStream,
                ScreenMode.WINDOWED == screenMode, eventSource);
    }

    @Override
    public void onBitStreamChanged(Player player, int toBitStream) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "OnBitStreamChanged(player:" + player + ", toDefinition:" + toBitStream + ")");
        }
        definitionSwitching = false;
    }

    @Override
    public void onPlayNext(Player player, VideoInfo nextVideo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onPlayNext(player:" + player + ", video:" + nextVideo + ")");
        }

        // Restarts the start-up clock, so the next onPreparing measures from the moment play-next
        // was decided.
        initBeginTime = SystemClock.uptimeMillis();
        final int playlistSource = nextVideo.getProvider().getPlaylistSource();
        final boolean isChangingAlbum = !nextVideo.equalAlbum(currentVideo);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPlayNext: playlist source=" + playlistSource + ", is changing album=" 
                    + isChangingAlbum);
        }
        // When the next video moves to another album from a recommendation playlist, sends the
        // playlist's source album, the next album and the albums of entries whose event id is set
        // and not "0".
        if (playlistSource == 1 && isChangingAlbum) {
            List<VideoInfo> relatedVideos = (List) nextVideo.getProvider().getPlaylist();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPlayNext: playlist (recommend) size=" + relatedVideos.size());
            }

            List<Album> albums = new ArrayList<Album>();
            for (VideoInfo video : relatedVideos) {
                String eventId = video.getEventId();
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "onPlayNext: video{" + video.getTvId() + ", " +
                            video.getAlbumId() + ", " + video.getTitle() + "}: event id=" + eventId);
                }

                if (StringArrayUtils.isEmpty(eventId) || "0".equals(eventId)) {
                    continue;
                }

                albums.add(video.getAlbum());
            }

            PingbackClient.getInstance().sendPlaylistPingback(nextVideo.getProvider().getSourceVideo().getAlbum(),
                    nextVideo.getAlbum(),
                    albums);
        }

        // Makes the next onPreparing pick a continuation label for this play.
        playbackEvent = PlaybackEvent.PLAYBACK_EVENT_PLAY_NEXT;
    }

    @Override
    public void onReplay(View v) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onReplay(view:" + v + ")");
        }

        initBeginTime = SystemClock.uptimeMillis();
        // REPLAY lets onPreparing accept the same video again instead of treating it as a
        // duplicate.
        playbackEvent = PlaybackEvent.PLAYBACK_EVENT_REPLAY;
    }

    @Override
    public void onVideoChange(View v, VideoInfo video, String secondarySource, boolean fromStarDetailPage) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onVideoChange(view:" + v + ", video:" + video + ", secondarySource:" + secondarySource + ")");
        }

        // A guess-you-like video chosen from the star detail page is ignored when the config does
        // not play such videos directly. The event and clock then stay unchanged.
        if (!ProjectConfig.getInstance().getConfig().isPlayDirectlyWhenClickGuessYouLike(video.getProvider().getSourceType())
                && video.isGuessYouLike() &&
                fromStarDetailPage) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onVideoChange: not continued");
            }

            return;
        }

        initBeginTime = SystemClock.uptimeMillis();

        // An empty secondary source leaves an earlier pending source in place.
        if (!StringArrayUtils.isEmpty(secondarySource)) {
            pendingFromSource = secondarySource;
        }

        playbackEvent = PlaybackEvent.PLAYBACK_EVENT_CHANGE_VIDEO;
    }

    @Override
    public void onEpisodeChange(View v, int episodePlayOrder) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onVideoChange(view:" + v + ", episodePlayOrder:" + episodePlayOrder + ")");
        }
        
        if(currentVideo != null) {
        	// Looks up the clicked episode by its play order to get its flower flag; if no episode
        	// matches, the flag is "0".
        	List<Episode> episodes = currentVideo.getEpisodes();
        	boolean isFlower = false;
        	for(Episode episode : episodes) {
        		if(episode.order == episodePlayOrder) {
        			isFlower = episode.isFlower();
        			break;
        		}
        	}
            PingbackClient.getInstance().sendClickPingback(contextRef.get(),
                    currentVideo.getAlbumId(),
                    "player",
                    "videolist",
                    String.valueOf(episodePlayOrder),
                    isFlower ? "1" : "0");
            
            // The event and clock change only when there is a current video, so an episode click
            // without one is neither reported nor timed.
            initBeginTime = SystemClock.uptimeMillis();
            playbackEvent = PlaybackEvent.PLAYBACK_EVENT_CHANGE_EPISODE;
        } else {
        	if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onVideoChange: current video is null!");
            }

            return;
        }
    }

    @Override
    public void onAssociativesShown(List<VideoInfo> associatives, AssociativeType type, int itemsPerPage, int currentPage) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onAssociativesShown(associatives size:" + ((associatives != null) ? associatives.size() : "NULL") +
                        ", associativeType=" + type + ", itemsPerPage:" + itemsPerPage + ", currentPage:" + currentPage + ")");
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, ">> onAssociativesShown: current video is null!");
            }

            return;
        }

        //look at the associativeType
        if (type != AssociativeType.VIDEO_LIST_RECOMMEND) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onAssociativesShown: not guess you like!");
            }
            return;
        }

        //list can be displayed
        if (ListUtils.isEmpty(associatives)) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onAssociativesShown: list is empty!");
            }
            return;
        }

        //can send?
        final int positionInList = currentPage * itemsPerPage;
        int tail = positionInList + itemsPerPage - 1;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onAssociativesShown: item index range=" + positionInList + " -> " + tail);
        }
        int count = associatives.size();
        if ((positionInList < 0) || (positionInList > (count - 1))
                || (tail < 0) || (tail > (count - 1))) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onAssociativesShown: invalid range!");
            }
            return;
        }

        // Albums are added in list order from the first to the last index of the page.
        List<Album> videosShown = new ArrayList<Album>();
        for (int index = positionInList; index <= tail; index++) {
            videosShown.add(associatives.get(index).getAlbum());
        }

        PingbackClient.getInstance().sendAssociativesShownPingback(
                currentVideo.getAlbum(), videosShown);
    }

    @Override
    public void onAssociativesClicked(List<VideoInfo> associatives, AssociativeType type, int itemsPerPage, int currentPage, int positionInPage) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onAssociativesClicked(associatives size:" +
                    ((associatives != null) ? associatives.size() : "NULL") +
                    ", associativeType=" + type +
                    ", itemsPerPage:" + itemsPerPage + ", currentPage:" + currentPage + ", positionInPage:" + positionInPage +
                    ", current video=" + currentVideo + ")");
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "<< onAssociativesClicked: current video is null!");
            }
            return;
        }

        //can send?
        if (ListUtils.isEmpty(associatives)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "<< onAssociativesClicked: list is empty!");
            }
            return;
        }

        // The click pingback gets every album in the list, not only those on the visible page.
        List<Album> videosShown = new ArrayList<Album>();
        for (VideoInfo temp : associatives) {
            videosShown.add(temp.getAlbum());
        }

        // Absolute index of the clicked item, for example 6 per page, page 1, position 2 gives 8.
        // Click pingbacks send it 1-based, here as "9".
        final int clickedIndex = itemsPerPage * currentPage + positionInPage;
        switch (type) {
        case VIDEO_LIST_RECOMMEND:
        	PingbackClient.getInstance().sendAssociativeClickedPingback(
                    clickedIndex,
                    currentVideo.getAlbum(),
                    videosShown);
            PingbackClient.getInstance().sendClickPingback(contextRef.get(),
            		currentVideo.getAlbumId(),
            		"player",
                    "rec",
                    String.valueOf(clickedIndex + 1),
                    "");
            break;
        case VIDEO_LIST_PLAYLIST:
            VideoInfo requestVideo = currentVideo;
            SourceType sourceType = requestVideo.getProvider().getSourceType();
            SubType subType = requestVideo.getProvider().getSubType();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onAssociativesClicked: sourceType=" + sourceType);
            }
            
            // Playlist clicks are labelled "videolist" unless the source is daily news or the
            // I_KAN_TAB tab, which use "playlist".
            String rseat = "videolist";
            String isFlower = "";
            switch (sourceType) {
            case DAILY_NEWS:
            case I_KAN_TAB:
                rseat = "playlist";
                break;
            case COMMON:
            	// The flower flag is read only for COMMON sources and only when the index lies
            	// inside the list; otherwise an empty string is sent.
            	if(clickedIndex >= 0 && clickedIndex < associatives.size()) {
                	boolean flower = associatives.get(clickedIndex).getAlbum().isFlower();
                	isFlower = flower ? "1" : "0";//百搭指"0", 花絮指"1"
                }
                break;
            default:
                break;
            }
            
            PingbackClient.getInstance().sendClickPingback(contextRef.get(),
            		requestVideo.getAlbumId(),
            		"player",
            		rseat,
                    String.valueOf(clickedIndex + 1),
                    isFlower);
            break;
        default:
            break;
        }
    }

    @Override
    public void onDefinitionSelected(int definition) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onDefinitionSelected(" + definition + ")");
        }
        // Kept for onStorageSelected, which writes it into a copied album.
        this.definition = definition;
    }

    @Override
    public void onStorageSelected(LocalStorageVolume storageDevice) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onStorageSelected(" + storageDevice + ")");
        }

        // A null device is ignored; other devices need contextRef and currentVideo to be set.
        if (null == storageDevice) {
            return;
        }

        boolean isExternalPath =
            (false == LocalStorageManager.instance(contextRef.get()).isInternalStorage(storageDevice));

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStorageSelected: isExternalPath=" + isExternalPath);
        }

        Album offlineState = currentVideo.getAlbum();
        offlineState = offlineState.copy();
        offlineState.vid = String.valueOf(definition);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStorageSelected: offline definition=" + offlineState.vid);
        }
    }

    public static Pingback getPlayerListener() {
        return defaultListener;
    }

    @Override
    public void onScreenModeChanged(ScreenMode screenMode) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onScreenModeChanged(" + screenMode + ")");
        }
        // Later pingbacks use the new mode for their windowed flag, and PingbackClient gets the
        // stored source again.
        this.screenMode = screenMode;

        PingbackClient.getInstance().updateSource(source);
    }

    /**
     * Picks the playlist id sent with pingbacks. For the I_KAN_TAB source with the IKAN sub type,
     * only the IKAN_BODAN playlist type gives an id, read from the video; other types give null.
     * Every other source or sub type uses the provider id.
     */
    private String getPlaylistId(VideoInfo video) {
        String playlistId = null;
        if (video != null && video.getProvider() != null) {
            IVideoProvider videoProvider = video.getProvider();

            SourceType sourceType = videoProvider.getSourceType();
            SubType subType = videoProvider.getSubType();
            if (sourceType == SourceType.I_KAN_TAB) {
                if (subType == SubType.IKAN) {
                    PlaylistType playlistType = videoProvider.getPlaylistType();
                    if (playlistType == PlaylistType.IKAN_BODAN) {
                        playlistId = video.getIkanPlaylistId();
                    }//百搭才填plid
                } else {
                    playlistId = videoProvider.getId();
                }//不是i看的都要填plid
            } else {
                playlistId = videoProvider.getId();
            }

            LogUtils.d(TAG, "getPlaylistId playlistId=" + playlistId + ", video=" + video);
        }
        return playlistId;
    }

    @Override
    public void onBottomPanelShown() {
        LogUtils.e(TAG, ">> onBottomPanelShown:");
        if(null == currentVideo){
            if(LogUtils.mIsDebug){
                LogUtils.e(TAG, ">> onBottomPanelShown: current video is null!");
            }
            return;
        }
        PingbackClient.getInstance().sendBottomPanelShownPingback(currentVideo.getAlbum());
    }

    @Override
    public void onSelectionChanged(View view, boolean selected) {
        // no need to handle
    }

    @Override
    public void onBasicInfoReady(VideoInfo videoInfo) {
        // no need to pingback
    }

    @Override
    public void onDetailInfoReady(VideoInfo videoInfo) {
        // no need to pingback
    }

    @Override
    public void onEpisodeReady(VideoInfo videoInfo) {
        LogUtils.d(TAG, "onEpisodeReady mLastSendAlbumId=" + lastAlbumId);
        String albumId = videoInfo.getAlbumId();
        // Starts one background fetch per album. A second ready event for the same album starts
        // nothing until the album changes or a new activity clears lastAlbumId.
        if(!albumId.equals(lastAlbumId)) {
        	new Thread(new EpisodeFetchTask(this, albumId, videoInfo)).start();
        	lastAlbumId = albumId;
        }
    }
    
    /**
     * Sends one pingback per episode number that getEpisodeNoPlayList returns, in ascending order
     * because the set is a TreeSet; nothing is sent when it returns null or an empty set.
     */
    void sendEpisodeNoPlayList(String albumId, List<Episode> realEpisode, int episodeCount) {
        LogUtils.d(TAG, "sendEpisodeNoPlayListPingback size=" + realEpisode.size() + ", episodeCount=" + episodeCount);
        
        TreeSet<Integer> treeSet = getEpisodeNoPlayList(realEpisode, episodeCount);
        
        if (treeSet == null || treeSet.isEmpty()) {
        	LogUtils.e(TAG, "sendEpisodeNoPlayListPingback not find!");
        	return;
        }
        
        for (Integer episodeNo : treeSet) {
        	PingbackClient.getInstance().sendEpisodeNoPlayPingback(albumId, String.valueOf(episodeNo));
        }
        
        LogUtils.d(TAG, "sendEpisodeNoPlayListPingback end");
    }
    
    /**
     * Returns null for an empty episode list or a negative count. Otherwise it builds the expected
     * numbers 1 to count and the positive orders actually present, and returns
     * CollectionUtils.symDifference of the two sets.
     */
    private TreeSet<Integer> getEpisodeNoPlayList(List<Episode> realEpisodes, int episodeCount) {
    	LogUtils.d(TAG, "getEpisodeNoPlayList episodeCount="+episodeCount);
    	if(ListUtils.isEmpty(realEpisodes) || episodeCount < 0) {
    		LogUtils.d(TAG, "getEpisodeNoPlayList return");
    		return null;
    	}
    	
    	List<Integer> actualEpisodes = new ArrayList<Integer>();
    	int MAX = 10000;
    	// Caps the expected range at 10000, so a count of 25000 builds only 1 to 10000.
    	int limit = episodeCount >= MAX ? MAX : episodeCount;//总集数超过10000用10000取代
    	for (int i=1; i<=limit; i++) {
    		actualEpisodes.add(i);
    	}
    	LogUtils.d(TAG, "getEpisodeNoPlayList actualEpisodes.size = "+actualEpisodes.size());
    	
    	List<Integer> list = new ArrayList<Integer>();
    	for (Episode episode : realEpisodes) {
    		// Orders of zero or below are left out of the present set.
    		if (episode.order > 0) {
    			list.add(episode.order);
    		}
    	}
    	LogUtils.d(TAG, "getEpisodeNoPlayList realEpisodes.size = "+list.size());

    	TreeSet<Integer> treeSet1 = new TreeSet<Integer>(actualEpisodes);
    	TreeSet<Integer> treeSet2 = new TreeSet<Integer>(list);

    	LogUtils.d(TAG, "getEpisodeNoPlayList before CollectionUtils.symDifference");
    	TreeSet<Integer> treeSet = CollectionUtils.symDifference(treeSet1, treeSet2);
    	LogUtils.d(TAG, "getEpisodeNoPlayList after CollectionUtils.symDifference treeSet.size"+treeSet.size());

    	return treeSet;
    }
    
	@Override
	public void onExtraInfoReady(VideoInfo video) {
        // no need to pingback
	}

    @Override
    public void onException(int from, VideoInfo videoInfo, JobResult error) {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(TAG, ">> onException(video:" + videoInfo + ", error:" + error + ")");
        }

        // Reports the exception for the video passed in, not currentVideo.
        if (null == videoInfo) {
            return;
        }
        Album album = videoInfo.getAlbum();
        PingbackClient.getInstance().sendExceptionPingback(album, album.tvQid, error.getCode());
    }

    /**
     * Marks a video change that starts outside the player UI. Unlike onVideoChange, there is no
     * guess-you-like check, so the event and clock are always updated.
     */
    public void outsideChangeVideo(String from) {
        LogUtils.d(TAG, "outsideChangeVideo from="+from);
        initBeginTime = SystemClock.uptimeMillis();

        if (!StringArrayUtils.isEmpty(from)) {
            pendingFromSource = from;
        }

        playbackEvent = PlaybackEvent.PLAYBACK_EVENT_CHANGE_VIDEO;
    }

    public String getNoSmoothUrl() {
        //current video is null
        if(null == currentVideo){
            LogUtils.d(TAG, "getNoSmoothUrl null == mCurrentVideo !");
            return "";
        }
        //get no smooth url
        return PingbackClient.getInstance().getNoSmoothUrl(currentVideo.getAlbum(),
                ScreenMode.WINDOWED == screenMode, eventSource);
    }
}
