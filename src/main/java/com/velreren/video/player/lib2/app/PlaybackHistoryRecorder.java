/*
 * Turns player state and bitstream callbacks into watch-history records for the current video.
 * Each event reads a millisecond position, and most pass it through getCurrentPlaybackPosition2
 * for the tail check. sendRecordSync then converts the position to seconds, filters by content and
 * source type, uploads through sendHistory2 and notifies the listener. Two markers travel with
 * positions: -2 means finished and -1 means a fresh start or the next episode. onPreparing must
 * run first to set currentVideo; onCompleted sets completed so that a later onStopping or onError
 * adds nothing. Carousel videos instead save channel history on start and report a channel play
 * record on stop.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velreren.report.LogRecord;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.OnHistoryRecorderListener;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.PreviewStatus;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.type.ContentType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;

public final class PlaybackHistoryRecorder
implements
        IHybridPlayer.OnBitStreamChangedListener,
        IHybridPlayer.OnStateChangedListener {
    /**
     * Includes the instance hash code so that log lines from several recorders can be told apart.
     */
    private String logTag;
    /**
     * The last player seen in onStarted or a bitstream callback; it is cleared in onStopping, and
     * getCurrentPlayerPosition returns -1 while it is null.
     */
    private IHybridPlayer player;
    private Context appContext;
    private IPlayerLibProfile profile;
    /**
     * Set in onPreparing and advanced to the next episode by onCompleted or
     * getCurrentPlaybackPosition2; the DRM callback compares its tv id before recording.
     */
    private IBasicVideo currentVideo; // current video
    private OnHistoryRecorderListener listener;
    /**
     * True from onCompleted until onStopping resets it; while it is true, onStopping and the
     * non-DRM error path record nothing, since completion already wrote the final position.
     */
    private boolean completed;
    /**
     * Together with ERROR_DETAIL_CODE, these are the code and response code a NativePlayerError
     * must carry for onError to take the DRM path.
     */
    private static String ERROR_CODE_PRIMARY = "800";
    private static String ERROR_DETAIL_CODE = "403";
    /**
     * Any error whose code equals this also takes the DRM path, whatever its class.
     */
    private static String DRM_ERROR_CODE = "A00116";
    /**
     * Server time in ms at which onStarted saved carousel history; onPreparing resets it to 0, so
     * 0 in onStopping means nothing was saved and no carousel record is sent.
     */
    private long carouselStartTime;
    /**
     * Records the playback history of the videos played by the player.
     */
    public PlaybackHistoryRecorder(Context context, IPlayerLibProfile profile, OnHistoryRecorderListener listener) {
        logTag = "Player/Lib/App/HistoryRecorder@" + hashCode();
        this.appContext = context.getApplicationContext();
        this.profile = profile;
        this.listener = listener;
    }

    @Override
    public void onStarted(IHybridPlayer player, boolean isFirstStart) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onStarted(" + player + ", isFirstStart:" + isFirstStart + ") mPlayer=" + this.player);
        }
        // Later position reads use this stored player, and completed is cleared because a new
        // start begins fresh history.
        this.player = player;
        completed = false;
        if (currentVideo instanceof IVideo && currentVideo.getProvider().getSourceType() == SourceType.CAROUSEL) {
            IVideo _video = (IVideo)currentVideo;
            String channelId = String.valueOf(_video.getCarouselChannel().id);
            String channelName = _video.getCarouselChannel().name;
            String channelTableNo = String.valueOf(_video.getCarouselChannel().tableNo);
            // Saving is skipped when any channel field is empty or the table number parses below
            // zero; carouselStartTime then stays 0, so onStopping reports no carousel record
            // either.
            if (StringUtils.isEmpty(channelId) || StringUtils.isEmpty(channelName) || StringUtils.isEmpty(channelTableNo) || com.velreren.video.player.lib2.utils.TimeUtils.parseLong(channelTableNo) < 0L) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "no saveCarouselHistory channelId =" + channelId + ", channelName =" + channelName + "channelTableNo =" + channelTableNo);
                }
                return;
            }
            com.velreren.video.player.lib2.utils.TimeUtils.saveCarouselHistory(appContext, channelId, channelName, channelTableNo);
            carouselStartTime = com.velreren.video.player.lib2.utils.SysUtils2.getServerTimeMillis();
        } else {
            int currentPos = getCurrentPlayerPosition(); // ms
            // isfirst is true, so a position of 0 is sent as -1 and the album's playTime is not
            // overwritten.
            int position = getCurrentPlaybackPosition2(currentPos);
            sendRecordSync(position, true);
        }
    }




    @Override
    public void onPaused(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onPaused(" + player + ") mPlayer=" + this.player);
        }
        // The check is on the parameter, but getCurrentPlayerPosition reads the stored field and
        // gives -1 when that is null; the raw value skips the tail check of
        // getCurrentPlaybackPosition2.
        if (player != null) {
            int currentPos = getCurrentPlayerPosition(); // ms
            sendRecordSync(currentPos, false);
        }
    }

    @Override
    public void onStopping(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onStopping(" + player + ") mCompleted=" + completed);
        }
        // Without a prepared video there is nothing to record; player and completed are then left
        // as they are.
        if (currentVideo == null) {
            return;
        }
        if (currentVideo instanceof IVideo && currentVideo.getProvider().getSourceType() == SourceType.CAROUSEL) {
            IVideo _video = (IVideo)currentVideo;
            String channelId = String.valueOf(_video.getCarouselChannel().id);
            String channelName = _video.getCarouselChannel().name;
            String channelTableNo = String.valueOf(_video.getCarouselChannel().tableNo);
            // Same field checks as onStarted, plus the start time; the listener receives the
            // channel with its start and end server times in ms.
            if (carouselStartTime == 0 || StringUtils.isEmpty(channelId) || StringUtils.isEmpty(channelName) || StringUtils.isEmpty(channelTableNo) || com.velreren.video.player.lib2.utils.TimeUtils.parseLong(channelTableNo) < 0L) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "no saveCarouselHistory mCarouselStartTime" + carouselStartTime + "channelId =" + channelId + ", channelName =" + channelName + "channelTableNo =" + channelTableNo);
                }
            } else {
                long endTime = com.velreren.video.player.lib2.utils.SysUtils2.getServerTimeMillis();
                listener.onAddLocalCarouselPlayRecord(channelId, channelName, channelTableNo, carouselStartTime, endTime);
            }
        }
        // Carousel videos also reach this branch, but sendRecordSync skips the CAROUSEL source
        // type.
        if (!this.completed) {
            // A preview stopped past its allowed time is recorded at the preview limit; e.g. a
            // preview time of 360000 and a stopped position of 400000 record 360000, sent as 360
            // seconds.
            if (currentVideo.isPreview() && currentVideo.getPreviewTime() != 0 && currentVideo.getPreviewTime() < player.getStoppedPosition()) {
                int currentPos = currentVideo.getPreviewTime();
                sendRecordSync(currentPos, false);
            } else {
                int currentPos = player.getStoppedPosition();
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "getStoppedPosition(" + currentPos + ") skip=" + currentVideo.getEndTime() + "player.getDuration()"
                            + player.getDuration());
                }
                if (currentPos > 0) {
                    // When the profile skips header and tail, reaching the video's end time counts
                    // as finished (-2); otherwise reaching a positive player duration does, and a
                    // stopped position of 0 or less records nothing.
                    if (profile.shouldSkipVideoHeaderAndTail() && currentVideo.getEndTime() > 0) {
                        if (currentPos >= currentVideo.getEndTime()) {
                            sendRecordSync(-2, false);
                        } else {
                            sendRecordSync(getCurrentPlaybackPosition2(currentPos), false);
                        }
                    } else {
                        if (currentPos >= player.getDuration() && player.getDuration() > 0) {
                            sendRecordSync(-2, false);
                        } else {
                            sendRecordSync(getCurrentPlaybackPosition2(currentPos), false);
                        }
                    }
                }
            }
        }
        // Cleared so that getCurrentPlayerPosition returns -1 until a later start or bitstream
        // callback stores a player again.
        this.player = null;
        completed = false; // reset for next playback
    }

    @Override
    public void onStopped(IHybridPlayer player) {
    }

    @Override
    public void onCompleted(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onCompleted(" + player + ") mCompleted=" + completed);
        }
        // Set first so that onStopping and onError, which follow completion, skip recording a stop
        // position.
        completed = true;
        IBasicVideo next = null;
        if (currentVideo.getProvider() != null) {
            next = currentVideo.getProvider().getNext();
        }
        // A minute-limited preview with a positive preview time is recorded at that time;
        // everything else is recorded as finished (-2).
        if (currentVideo.isPreview() && currentVideo.getPreviewStatus().getPreviewType() == PreviewStatus.PreviewType.PREVIEW_TYPE_MINUITE
                && currentVideo.getPreviewTime() > 0) {
            sendRecordSync(currentVideo.getPreviewTime(), false);
        } else {
            sendRecordSync(-2, false);
        }
        // Same next-episode rule as getCurrentPlaybackPosition2: a TV series whose next item has
        // the same album id, has isFlower false and is outside BO_DAN sources becomes current and
        // is recorded with -1.
        if (currentVideo.isTvSeries() && next != null && !next.isFlower() && StringUtils.equals(currentVideo.getAlbumId(), next.getAlbumId())
                && currentVideo.getProvider().getSourceType() != SourceType.BO_DAN) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "Record next video for tvSeries!");
            }
            currentVideo = next; // change current video as next video
            sendRecordSync(-1, false);
        }
    }

    @Override
    public boolean onError(final IHybridPlayer player, final IBasicVideo video, final IPlayerError error) {
        final String adTime = "onError";
        if (player != null) {
            boolean intertrust_drm_video = false;
            // DRM case: either the error code equals DRM_ERROR_CODE, or a NativePlayerError
            // carries ERROR_CODE_PRIMARY with response code ERROR_DETAIL_CODE.
            if (StringUtils.equals(error.getCode(), DRM_ERROR_CODE)) {
                intertrust_drm_video = true;
            }
            if (error instanceof com.velreren.video.player.lib2.error.NativePlayerError) {
                String code = ((com.velreren.video.player.lib2.error.NativePlayerError)error).getCode();
                String detailCode = String.valueOf(((com.velreren.video.player.lib2.error.NativePlayerError)error).getResponseCode());
                if (StringUtils.equals(code, ERROR_CODE_PRIMARY) && StringUtils.equals(detailCode, ERROR_DETAIL_CODE)) {
                    intertrust_drm_video = true;
                }
            }
            if (intertrust_drm_video) {
                // The video is cast to IVideo, and its album info is fetched on a new thread
                // instead of the caller's.
                DrmRecordRunnable takerunnable = new DrmRecordRunnable((IVideo)video, this);
                Thread onErrorThread = new Thread(takerunnable);
                onErrorThread.start();
            } else if (!completed) {
                com.velreren.video.player.lib2.utils.DualLogger.logDebug(logTag, adTime + " stoppedPosition=" + player.getStoppedPosition());
                int currentPos = player.getStoppedPosition(); // ms
                // A stopped position of 0 is still recorded here, unlike in onStopping, which
                // needs it above 0.
                if (currentPos >= 0) {
                    sendRecordSync(getCurrentPlaybackPosition2(currentPos), false);
                }
            }
        }
        // Returns false on every path, including a null player.
        return false;
    }

    @Override
    public void OnBitStreamChanging(IHybridPlayer player, int fromDefinition, int toDefinition) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "OnBitStreamChanging(" + player + ", " + fromDefinition + ", " + toDefinition + ") mPlayer=" + this.player);
        }
        this.player = player;
        // Records the position from just before the stream switch, through the tail check.
        int currentPos = getCurrentPlayerPosition(); // ms
        sendRecordSync(getCurrentPlaybackPosition2(currentPos), false);
    }

    @Override
    public void OnBitStreamChanged(IHybridPlayer player, int toDefinition) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "OnBitStreamChanged(" + player + ", " + toDefinition + ") mPlayer=" + this.player);
        }
        // Only stores the player; OnBitStreamChanging already recorded the position.
        this.player = player;
    }

    @Override
    public void onMiddleAdStart(IHybridPlayer arg0) {
    }

    @Override
    public void onMiddleAdEnd(IHybridPlayer arg0) {
    }

    @Override
    public void onPreparing(IHybridPlayer player) {
        // Each playback starts here: this picks up the video that later callbacks record and
        // clears the carousel start time.
        this.currentVideo = player.getVideo();
        this.carouselStartTime = 0;
    }

    @Override
    public void onPrepared(IHybridPlayer player) {
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean arg1) {
    }

    @Override
    public void onAdEnd(IHybridPlayer player) {
    }

    /**
     * 获取当前播放Position, 播放器或视频为空时返回-1
     */
    private int getCurrentPlayerPosition() {
        int currentPos = -1;
        if (player != null) {
            if (currentVideo != null) {
                currentPos = player.getCurrentPosition(); // ms
            }
        }
        return currentPos;
    }

    /**
     * Maps a millisecond position to the value to record: the position itself, -2 once it reaches
     * a positive tailer time, or -1 after switching currentVideo to the next episode. It returns
     * -1 when there is no current video. E.g. a tailer time of 2580000 with a position of 2600000
     * gives -2, or -1 if a same-album next episode exists, while a position of 1200000 is returned
     * unchanged.
     */
    private int getCurrentPlaybackPosition2(int currentPos) {
        int position = -1;
        if (currentVideo == null) {
            return position;
        }
        int tailerTime = currentVideo.getTailerTime(); // ms
        LogUtils.d(logTag, "getCurrentPlaybackPosition(): currentPos=" + currentPos + ", currentSeek=" + 0 + ", tailTime=" + tailerTime);
        // Negative inputs count as 0, so with a positive tailer time they never reach the tail and
        // pass through unchanged.
        if (tailerTime > 0 && Math.max(currentPos, 0) >= tailerTime) {
            currentPos = -2;
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "getCurrentPlaybackStatus: reached end");
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "getCurrentPlaybackStatus: normal playback");
            }
        }
        if (currentPos == -2) {
            IBasicVideo next = null;
            if (currentVideo.getProvider() != null) {
                next = currentVideo.getProvider().getNext();
            }
            if (currentVideo.isTvSeries() && next != null && !next.isFlower() && StringUtils.equals(currentVideo.getAlbumId(), next.getAlbumId())
                    && currentVideo.getProvider().getSourceType() != SourceType.BO_DAN) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "Record next video for tvSeries!");
                }
                // This side effect changes the video that every later record refers to; -1 is
                // returned for the new video.
                currentVideo = next; // change current video as next video
                position = -1;
            } else {
                position = -2;
            }
        } else {
            position = currentPos;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getCurrentPlaybackPosition() return " + position);
        }
        return position;
    }

    /**
     * Converts a millisecond position to seconds and records it for feature films outside live,
     * push and carousel sources. It uploads through sendHistory2, stores the value on the album
     * unless this is a first-start record, and tells the listener. The markers -1 and -2 pass
     * through unchanged.
     */
    private void sendRecordSync(int position, boolean isfirst) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendRecordSync(" + position + ") mPlayer=" + player + ", " + currentVideo);
        }
        LogRecord.d(logTag, ">> sendRecordSync(" + position + ") mPlayer=" + player + ", " + currentVideo);
        // A missing video, or one whose isFlower is true, is never recorded.
        if (currentVideo == null || currentVideo.isFlower()) {
            return;
        }
        // Only feature-film albums get history; the video is cast to IVideo to read its album.
        ContentType contentType = ((IVideo)currentVideo).getAlbum().getContentType();
        if (contentType != ContentType.FEATURE_FILM) {
            return;
        }
        // convert ms to second
        if (position > 0 && position / 1000 == 0) {
            position = 1; // keep a non-zero history for positions below one second
        } else if (position > 0) {
            // E.g. 125400 ms becomes 125 seconds.
            position = position / 1000;
        }
        // A zero position is sent as -1 only on a first start; otherwise it stays 0 and the
        // branches below skip it.
        if (position == 0) {
            if (isfirst) {
                position = -1;
            }
        }
        SourceType sourceType = currentVideo.getProvider().getSourceType();
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "sendRecordSync: sourceType=" + sourceType);
        }
        boolean bSkip = SourceType.LIVE.equals(sourceType) || SourceType.PUSH.equals(sourceType) || SourceType.CAROUSEL.equals(sourceType);
        if (bSkip) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "<< sendRecordSync: skipped");
            }
            LogRecord.d(logTag, "<< sendRecordSync: skipped");
        } else if (sourceType == SourceType.BO_DAN) {
            if (position != 0) {
                sendHistory2(appContext, currentVideo.getTvId(), position);
                if (!isfirst) {
                    currentVideo.getAlbum().playTime = position;// save play time
                }
                listener.onWatchTrackAddPlayRecord(currentVideo.getAlbum(), false);
            }
        } else {
            if (position != 0) {
                sendHistory2(appContext, currentVideo.getTvId(), position);
                if (!isfirst) {
                    currentVideo.getAlbum().playTime = position;
                }
                listener.onWatchTrackAddPlayRecord(currentVideo.getAlbum(), false);
            }
        }
    }

    /**
     * Uploads one history position for the tv id. It uses the cookie when the profile reports a
     * login and the default user id otherwise, and it only logs the result. The finished marker -2
     * is sent as 0, while -1 is sent as is.
     */
    private void sendHistory2(Context context, String tvId, int position) {
        boolean isLogin = profile.isLogin(context);
        int p = position == -2 ? 0 : position;
        IVrsCallback callback = new IVrsCallback() {
            @Override
            public void onSuccess(ApiResult result) {
                LogUtils.d(logTag, "send history success");
            }

            @Override
            public void onException(ApiException result) {
                LogUtils.d(logTag, "send history failed, code is " + result.getCode());
            }
        };
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "sendHistory(" + tvId + ", " + p + ")");
        }
        LogRecord.d(logTag, "sendHistory(" + tvId + ", " + p + ")");
        if (isLogin) {
            String cookie = profile.getCookie(context);
            UserHelper.uploadHistory.call(callback, cookie, tvId, String.valueOf(p));
        } else {
            UserHelper.uploadHistoryForAnonymity.call(callback, profile.getDefaultUserId(), tvId, String.valueOf(p));
        }
    }

    /**
     * Fetches album info synchronously on the thread it runs on, then sends the record through the
     * given recorder on the main thread if that video is still current.
     */
    static final class DrmRecordRunnable implements Runnable {
        /**
         * The video whose album info is fetched; copyFrom updates it in place.
         */
        private IVideo video;
        private PlaybackHistoryRecorder recorder;

        public DrmRecordRunnable(IVideo video, PlaybackHistoryRecorder recorder) {
            this.video = video;
            this.recorder = recorder;
        }

        @Override
        public void run() {
            // Requests album info for the video's tv id; the outcome arrives through
            // AlbumInfoCallback.
            TVApi.albumInfo.callSync(new AlbumInfoCallback(), video.getTvId());
        }

        private final class AlbumInfoCallback implements IApiCallback {
            /**
             * A failed request is dropped, and nothing is recorded.
             */
            @Override
            public void onException(ApiException e) {
            }

            @Override
            public void onSuccess(Object object) {
                ApiResultAlbum result = (ApiResultAlbum)object;
                if (result == null) {
                    return;
                }
                video.copyFrom(result.data);
                // Scaled by 1000 to the millisecond input that sendRecordSync expects; e.g. 95
                // becomes 95000 and is recorded as 95 again, while a zero play time records
                // nothing.
                final int resumeTime = video.getPlayTime() * 1000;
                if (resumeTime > 0) {
                    // Posted to the main looper so that the read of currentVideo and
                    // sendRecordSync run on the main thread rather than on this worker.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            IBasicVideo current = recorder.currentVideo;
                            // Records only if the recorder still holds the same tv id, so a late
                            // reply does not write history for another video.
                            if (current != null && StringUtils.equals(current.getTvId(), video.getTvId())) {
                                recorder.sendRecordSync(resumeTime, false);
                                com.velreren.video.player.lib2.utils.DualLogger.logDebug("UpdateDRMRecordRunnable", "sendRecordSync success for intertrust drm video.");
                            }
                        }
                    });
                }
            }
        }
    }
}
