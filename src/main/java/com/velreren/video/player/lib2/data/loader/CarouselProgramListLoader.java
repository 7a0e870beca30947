/*
 * Loads a carousel program list for a video from the shared CarouselCache and, when the cached
 * entry is unusable, from the web as well. startLoad resolves a channel key and always submits a
 * cache job. It links a web job onto that job when the entry is missing, older than 30 minutes or
 * has no carousels. Each job reports to its own proxy, which maps the job state to a notify
 * method; those methods post messages to a main-looper handler that calls onCacheProgramListReady,
 * onWebProgramListReady or onException. One load can therefore deliver both a cache and a web
 * callback, and each instance loads at most once because the loading flag is never cleared.
 */
package com.velreren.video.player.lib2.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.ListUtils;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.lib2.data.job.FetchCarouselProgramListFromCacheJob;
import com.velreren.video.player.lib2.data.job.FetchCarouselProgramListFromWebJob;
import com.velreren.video.player.lib2.data.provider.CarouselCache;
import com.velreren.video.player.lib2.data.provider.CarouselCacheEntry;
import com.velreren.video.utils.LogUtils;

public final class CarouselProgramListLoader {

    /**
     * Guard for startLoad; it is set once and not reset in this class, so repeated calls do
     * nothing.
     */
    private boolean loading;
    private IVideo video;
    /**
     * Optional. When present, its id replaces the video's live channel id as the cache key, and it
     * is passed to both jobs.
     */
    private ChannelCarousel channel;
    private IVideoProvider.CarouselProgramLoadListener listener;
    private final VideoJobExecutor jobExecutor = new VideoJobExecutor();
    private JobController jobController;
    private LoaderEnvironment environment;
    private IPlayerLibProfile profile;

    /**
     * Runs on the main looper so listener callbacks happen on the main thread. The listener is
     * read when a message is delivered, so a listener set late still receives messages that are
     * still queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "handleMessage(" + message + ")");
            }

            // What codes: 1 means the cache list is ready, 2 means the web list is ready, 3 is an
            // error with an ErrorInfo in obj. Both ready callbacks pass the same video and channel
            // objects given to the constructor.
            switch (message.what) {
                case 1:
                    if (listener != null) {
                        listener.onCacheProgramListReady(video, channel);
                    }
                    break;

                case 2:
                    if (listener != null) {
                        listener.onWebProgramListReady(video, channel);
                    }
                    break;

                case 3:
                    if (listener != null) {
                        ErrorInfo errorInfo = (ErrorInfo) message.obj;
                        listener.onException(video, errorInfo.code, errorInfo.message);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Proxy for the web job: state 2 becomes a web-ready message, state 3 an error message, and
     * any other state is ignored.
     */
    private final VideoJobListener mWebProgramListProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "mWebProgramListProxy.onJobDone(" + job + ")");
            }

            switch (job.getState()) {
                case 2:
                    notifyWebProgramListReady();
                    break;

                case 3:
                    notifyException(job.getError());
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Same mapping as the web proxy, but for the cache job, so callers can tell which source
     * finished.
     */
    private final VideoJobListener mCacheProgramListProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "mCacheProgramListProxy.onJobDone(" + job + ")");
            }

            switch (job.getState()) {
                case 2:
                    notifyCacheProgramListReady();
                    break;

                case 3:
                    notifyException(job.getError());
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Only stores its arguments; nothing is fetched until startLoad. The debug log prints the
     * video in brief form, or NULL.
     */
    public CarouselProgramListLoader(LoaderEnvironment environment, IVideo iVideo, ChannelCarousel channelCarousel, IPlayerLibProfile profile) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", new StringBuilder().append("CarouselProgramListLoader(").append(iVideo != null ? iVideo.toStringBrief() : "NULL").append(", channel= ").append(channelCarousel).append(")").toString());
        }
        this.environment = environment;
        this.video = iVideo;
        this.channel = channelCarousel;
        this.profile = profile;
    }

    public final void setListener(IVideoProvider.CarouselProgramLoadListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "setListener(" + listener + ")");
        }
        this.listener = listener;
    }

    public final void startLoad() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "startLoad() mLoading=" + loading);
        }

        // A null video returns before loading is set, so no job is ever submitted for it.
        if (loading || video == null) {
            return;
        }

        loading = true;

        // Key selection: with a channel whose id is 42 the key is "42"; without a channel it is
        // the video's live channel id.
        String id = video.getLiveChannelId();

        if (channel != null) {
            id = String.valueOf(channel.id);
        }
        // The cache job is built and submitted on every load, even when the cache has no entry for
        // the key.
        final VideoJob cacheJob = new FetchCarouselProgramListFromCacheJob(video, mCacheProgramListProxy, channel, profile);

        // The cache is a process-wide singleton, so entries written by earlier loads are visible
        // here.
        CarouselCache cache = CarouselCache.getInstance();
        final CarouselCacheEntry cacheEntry = cache.get(id);
        // also fetch from the web when there is no cached entry, it is older than 30 minutes or it is empty
        if (cacheEntry == null || SystemClock.elapsedRealtime() > cacheEntry.getTimestamp() + 1800000L
                || ListUtils.getCount(cacheEntry.getCarousels()) == 0) {
            // Worked example: an entry stamped at 1,000,000 ms becomes stale once elapsedRealtime
            // passes 2,800,000 ms (1,000,000 + 1,800,000), so at 2,900,000 the web job is linked.
            // The comparison holds only if the entry's timestamp comes from the same
            // elapsedRealtime clock.
            cacheJob.link(
                    new FetchCarouselProgramListFromWebJob(video, mWebProgramListProxy, channel, profile));
        }

        if (jobController == null) {
            jobController = new JobControllerImpl(environment.getContext());
        }

        // Only the cache job is submitted directly; the web job, when linked, is reached through
        // it.
        jobExecutor.submit(jobController, cacheJob);
    }

    /**
     * Notifies {@link IVideoProvider.CarouselProgramLoadListener#onCacheProgramListReady(IVideo, com.velreren.tvapi.vrs.model.ChannelCarousel)}.
     */
    protected final void notifyCacheProgramListReady() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "notifyCacheProgramListReady()");
        }

        // send the message to the main thread handler
        handler.obtainMessage(1).sendToTarget();
    }

    /**
     * Notifies {@link IVideoProvider.CarouselProgramLoadListener#onException(IVideo, String, String)}.
     *
     * @param error The error used.
     */
    protected final void notifyException(JobError error) {
        String code = null;
        String msg = null;
        // A null error still yields an onException call, with null code and message.
        if (error != null) {
            code = error.getCode();
            msg = error.getMessage();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "notifyException(" + code + ", " + msg + ")");
        }

        // send the error message to the main thread handler
        Message message = handler.obtainMessage(3);
        message.obj = new ErrorInfo(code, msg);
        message.sendToTarget();
    }

    /**
     * Notifies {@link IVideoProvider.CarouselProgramLoadListener#onWebProgramListReady(IVideo, com.velreren.tvapi.vrs.model.ChannelCarousel)}.
     */
    protected final void notifyWebProgramListReady() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselProgramListLoader", "notifyWebProgramListReady()");
        }

        // send the message to the main thread handler
        handler.obtainMessage(2).sendToTarget();
    }

    /**
     * Holds the code and message for Message.obj in what 3 messages.
     */
    private static final class ErrorInfo {
        String code;
        String message;

        public ErrorInfo(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
