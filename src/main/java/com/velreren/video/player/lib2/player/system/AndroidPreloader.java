/*
 * Preloads a video in two stages, preprocessing and then caching it, on a private
 * "preloader-thread" worker: the public start and stop calls only queue messages (what 1 to start,
 * what 2 to stop), and the worker then does the work. For a start, the worker launches a
 * PreprocessTask, runs the caller's preprocess callback synchronously, and starts the cache only
 * when the returned code is "psc_success". Listener begin and end events are posted to the main
 * thread. The cacheMap monitor guards both the map of active cache ids and the engine field. The
 * object monitor guards the listeners and the worker lifecycle.
 */
package com.velreren.video.player.lib2.player.system;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IPreloader;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.downloadengine.EngineFactroy;
import com.velreren.video.downloadengine.cachedownload.ICacheControl;
import com.velreren.video.player.lib2.data.provider.PreprocessTask;
import com.velreren.video.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A android specified preloader.
 * Preprocesses a video on a worker thread and then caches it through the cache engine.
 */
public final class AndroidPreloader implements IPreloader {
    /**
     * Bound to the main looper so onPreprocessBegin and onPreprocessEnd reach the listener on the
     * main thread rather than on the worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private IPlayerLibProfile profile;

    private IHybridPlayer.OnPreprocessListener preprocessListener;
    private IHybridPlayer.OnVipStateChangedListener vipStateListener;
    private IHybridPlayer.PreprocessCallback preprocessCallback;

    /**
     * Null until getCacheEngine first creates it, and reset to null by release; stop and
     * getCacheUrl do nothing while it is null.
     */
    private ICacheControl cacheEngine;
    private PreloadWorker worker;
    /**
     * Set under the cacheMap lock by release; startCache checks it under the same lock, so a
     * worker message already running cannot start a cache after release.
     */
    private boolean released;

    /**
     * A Key-Value map. Key means id of the cache(Also includes the bit stream, vid, tvid, albumid),
     * while value means url.
     */
    private final HashMap<String, String> cacheMap = new HashMap<String, String>(2);

    public AndroidPreloader(Context context, IPlayerLibProfile profile) {
        this.context = context;
        this.profile = profile;
        // The worker thread exists from construction on, so start can queue messages at once.
        ensureWorker();
    }

    private final class PreloadWorker extends Handler {
        public PreloadWorker(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }
            final IVideo video = (IVideo) msg.obj;
            switch (msg.what) {
                case 1:
                    startWork(video, msg.arg1);
                    break;
                case 2:
                    stopCache(video);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getType() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback) {
        this.preprocessCallback = callback;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void start(IBasicVideo video, int start) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "start(" + start + ", " + video + ") mCallback=" + preprocessCallback);
        }
        // Null and live videos are dropped here, before anything is queued.
        if (!isCacheEnabled(video)) {
            // No cache. Such as live video
            return;  // Do nothing. Ignore it.
        }

        // Without a callback the request is silently ignored, because startWork calls the callback
        // unconditionally.
        if (preprocessCallback != null) {
            final Message msg = worker.obtainMessage(1, video);
            msg.arg1 = start;  // Start position
            msg.sendToTarget();
        }
    }

    private static boolean isCacheEnabled(IBasicVideo video) {
        final boolean isEnabled = video != null && !video.isLive();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "is video enable cache? return " + isEnabled + ", video = " + video);
        }
        return isEnabled;
    }

    /**
     * Runs on the worker thread. The preprocess callback blocks this thread until it returns, so
     * queued stop messages wait behind it.
     */
    private void startWork(final IVideo video, int start) {
        dumpCacheMap(FUNC_HANDLE_MESSAGE);

        new PreprocessTask(
        		context,
        		preprocessDataListener,
        		video,
        		1,
        		profile
        		).start();

        // The listener is checked again inside the runnable, under the object lock, because
        // release or setOnPreprocessListener may clear it before the post runs.
        if (preprocessListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    synchronized (AndroidPreloader.this) {
                        if (preprocessListener != null) {
                            preprocessListener.onPreprocessBegin(null, video);
                        }
                    }
                }
            });
        }
        final JobError e = preprocessCallback.preprocess(null, video);
        if (preprocessListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (AndroidPreloader.this) {
                        if (preprocessListener != null) {
                            preprocessListener.onPreprocessEnd(null, video, e);
                        }
                    }
                }
            });
        }
        // Any other code means preprocessing failed, and only the cache for this exact id is
        // stopped.
        if ("psc_success".equals(e.getCode())) {
            startCache(video, start);
        } else {  // Preprocess failed. In this case, do not to cache.
            stopCurrentCache(video);
        }

        dumpCacheMap(FUNC_HANDLE_MESSAGE);
    }

    /**
     * Stop current cached(in {@link #cacheMap}) video, which use video id to stop.
     * 
     * @param video Current cached video.
     */
    private void stopCurrentCache(IBasicVideo video) {
        // Stops only the id for the video's current bit stream; stopCache stops every id that
        // shares the prefix.
        final String id = buildCacheId(video);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stopCurrentCache() stop cache=" + id);
        }
        synchronized (cacheMap) {
            if (cacheEngine != null) {
                cacheEngine.stopCache(id);
            }
        }

        // Removal takes the lock a second time rather than inside the block above.
        removeIdFromMap(id);

        dumpCacheMap("stopCurrentCache()");
    }

    private void removeIdFromMap(String id) {
        synchronized (cacheMap) {
            cacheMap.remove(id);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void stop(IBasicVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stop(" + video + ")");
        }
        // Queued only once an engine exists, since before that no cache can be running.
        if (cacheEngine != null && isCacheEnabled(video) && worker != null) {
            worker.obtainMessage(2, video).sendToTarget();
        }
    }

    /**
     * Stop caching.
     */
    private void stopCache(IBasicVideo video) {
        // Stops every cache of the same album and tv id, whatever the vid or bit stream.
        dumpCacheMap(FUNC_HANDLE_MESSAGE);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stopCache() video=" + video);
        }
        final String prefix = buildIdPrefix(video);
        synchronized (cacheMap) {
            // Iterates a copy of the keys so removing from cacheMap inside the loop cannot throw
            // ConcurrentModificationException.
            final HashSet<String> keySet = new HashSet<String>(cacheMap.keySet());
            for (String cache : keySet) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "stopCache() list cache=" + cache + ", prefix=" + prefix);
                }
                // The trailing "_" keeps prefix "a_t" from matching an id such as "a_t2_v_2" while
                // still matching "a_t_v_2".
                if (cache.startsWith(prefix + "_")) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "stopCache() stop cache=" + cache);
                    }
                    cacheMap.remove(cache);
                    getCacheEngine().stopCache(cache);
                }
            }
        }
        dumpCacheMap("stopCache()");

        dumpCacheMap(FUNC_HANDLE_MESSAGE);
    }

    /**
     * Build Id without the resolution.
     */
    private static String buildIdPrefix(IBasicVideo video) {
        // Example: album id "a" and tv id "t" give "a_t".
        final String prefix = video.getAlbumId() + "_" + video.getTvId();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getIdPrefix() return " + prefix + ", " + video);
        }
        return prefix;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Release this preloader. Do some clean operations.
     */
    @Override
    public synchronized final void release() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "release() mEngine=" + cacheEngine);
        }
        // Pending start and stop messages are dropped first so no queued work runs after the
        // engine goes away.
        if (worker != null) {
            worker.removeCallbacksAndMessages(null);
        }
        synchronized (cacheMap) {
            cacheMap.clear();
            released = true;
            if (cacheEngine != null) {
                cacheEngine.release();
                cacheEngine = null;
            }
        }
        // The looper is quit only after the engine is released; a message already in progress
        // finishes, but the released flag blocks it from starting a cache.
        if (worker != null) {
            worker.getLooper().quit();
            worker = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        preprocessListener = null;
        vipStateListener = null;
    }

    /**
     * Debug-only listing of the active cache ids; it takes the lock even when debug logging is
     * off.
     */
    private void dumpCacheMap(String from) {
        synchronized (cacheMap) {
            final Iterator<String> it = cacheMap.keySet().iterator();
            if (LogUtils.mIsDebug) {
                final StringBuilder builder = new StringBuilder();
                while (it.hasNext()) {
                    builder.append("[" + it.next() + "];");
                }
                LogUtils.d(TAG, "dumpCacheMap() " + from + " mCacheMap=" + builder.toString());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getCacheUrl(IBasicVideo video) {
        // Returns null for null or live videos, or when no engine exists yet; otherwise the
        // engine's play url for the current bit stream's id.
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getCacheUrl(" + video + ") mEngine=" + cacheEngine);
        }
        String url = null;
        if (cacheEngine != null && isCacheEnabled(video)) {
            final String id = buildCacheId(video);
            synchronized (cacheMap) {
                url = getCacheEngine().getNativePlayUrl(id);
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "getCacheUrl() return " + url);
            }
        }
        return url;
    }

    /**
     * Build the cache id from the id prefix, the vid and the current bit stream.
     */
    private static String buildCacheId(IBasicVideo video) {
        // Example: prefix "a_t", vid "v" and bit stream value 2 give "a_t_v_2", so the same video
        // at another bit stream gets a separate cache id.
        final String id = buildIdPrefix(video) + "_" + video.getVid() + "_" + video.
                getCurrentBitStream().getValue();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getId() return " + id + ", "+ video);
        }
        return id;
    }

    /**
     * Creates the engine lazily on first use. It holds the cacheMap lock while doing so.
     */
    private ICacheControl getCacheEngine() {
        // Creating the engine under the lock ensures concurrent callers share a single instance.
        synchronized (cacheMap) {
            if (cacheEngine == null) {
                cacheEngine = EngineFactroy.produceCacheEngine();
            }
            return cacheEngine;
        }
    }

    /**
     * Synchronized and null-checked, so only one worker thread is created. HandlerThread.getLooper
     * waits until the thread's looper is ready.
     */
    private synchronized void ensureWorker() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "assertWorker() mWorker=" + worker);
        }
        if (worker == null) {
            final HandlerThread thread = new HandlerThread("preloader-thread");
            thread.start();
            worker = new PreloadWorker(thread.getLooper());
        }
    }

    /**
     * Receives events from the PreprocessTask. VIP state is forwarded to the VIP listener, and an
     * exception queues a stop for every cache of that album and tv id.
     */
    private PreprocessTask.OnPreprocessDataListener preprocessDataListener = new PreprocessTask.OnPreprocessDataListener() {
        @Override
        public final void onCheckVipReady(VipState state) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "OnPreprocessDataListener.onCheckVipReady(" + state + ")");
            }
            if (vipStateListener != null) {
                vipStateListener.onVipStateChanged(state);
            }
        }

        @Override
        public final void onException(int jobStyle, IVideo video, JobError e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "OnPreprocessDataListener.onException((" + jobStyle + ", " + video
                        + ", " + e + ")");
            }
            stop(video);
        }
    };

    /**
     * Package-private entry point; a duplicate id, meaning the same video at the same bit stream,
     * is a no-op, as is any call after release.
     */
    final void startCache(IBasicVideo video, int start) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startCache(" + video + ") start=" + start);
        }
        if (!isCacheEnabled(video)) {
            return;
        }

        final String id = buildCacheId(video);
        synchronized (cacheMap) {
            if (released || cacheMap.containsKey(id)) {
                return;
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "startCache() start cache=" + id);
            }
            cacheMap.put(id, video.getUrl());
            // A negative position means "use the video's own start time"; for example, start -1
            // with a start time of 30000 passes 30000 to the engine.
            if (start < 0) {
                start = video.getStartTime();
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "startCache() start=" + start);
            }
            // Called under the lock so release cannot release the engine between recording the id
            // and starting the cache.
            getCacheEngine().startCache(video.getUrl(), id, start);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized final void setOnPreprocessListener(
    		IHybridPlayer.OnPreprocessListener listener) {
        // Synchronized so the change is seen under the same lock the posted runnables use.
        this.preprocessListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setOnVipStateChangedListener(
    		IHybridPlayer.OnVipStateChangedListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnVipStateChangedListener(" + listener + ")");
        }
        vipStateListener = listener;
    }

    private static final String TAG = "Player/Player/AndroidPreloader";
    private static final String FUNC_HANDLE_MESSAGE = "handleMessage()";
}
