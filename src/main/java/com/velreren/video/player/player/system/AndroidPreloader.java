/*
 * Caches remote videos through a lazily created cache engine on a dedicated worker thread and
 * gives out the engine's playback URL for cached videos. start and stop only post messages 1 and 2
 * to the worker handler. startCache, stopCurrentCache and stopCache keep cacheMap of the ids being
 * cached and call the engine while holding the cacheMap lock. Listener callbacks are posted to the
 * main thread. release drops pending messages, marks the preloader released, frees the engine and
 * quits the worker looper.
 */
package com.velreren.video.player.player.system;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velreren.video.downloadengine.EngineFactroy;
import com.velreren.video.downloadengine.cachedownload.ICacheControl;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.provider.DataProviderCallback;
import com.velreren.video.player.player.Pingback;
import com.velreren.video.player.player.PrepareSyncCallback;
import com.velreren.video.player.player.Preloader;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AndroidPreloader implements Preloader {
	/**
	 * Bound to the main looper so that pingback callbacks run on the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private ICacheControl cacheEngine;
	private PreloadWorker workerHandler;

	/**
	 * Keys come from getId and values are source URLs. The map is also the lock for the engine and
	 * the released flag.
	 */
	private final HashMap<String, String> cacheMap = new HashMap<String, String>(2);
	private boolean released;
	Pingback preloadListener;
	Context context;

	PrepareSyncCallback callback;

	public AndroidPreloader(Context context) {
		this.context = context;
		assertWorker();
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public void setCallback(PrepareSyncCallback callback) {
		this.callback = callback;
	}

	DataProviderCallback dataProviderListener = new PreloadDataCallback(this);

	@Override
	public void start(VideoInfo video, int start) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "start(" + start + ", " + video + ") mCallback=" + callback);
		}

		// Only non-local videos, and only once a callback is set, are queued. arg1 carries the
		// start offset, where -1 means the video's own start position.
		if (isCacheEnabled(video) && callback != null) {
			Message msg = workerHandler.obtainMessage(1, video);
			msg.arg1 = start;
			msg.sendToTarget();
		}
	}

	@Override
	public void stop(VideoInfo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "stop(" + video + ")");
		}

		// A null engine means startCache never ran, since startCache creates it, so there is
		// nothing to stop.
		if (cacheEngine != null && isCacheEnabled(video) && workerHandler != null) {
			workerHandler.obtainMessage(2, video).sendToTarget();
		}
	}

	@Override
	public synchronized void release() {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "release() mEngine=" + cacheEngine);
		}

		if (null != workerHandler) {
			// Pending messages are dropped first. released is then set under the lock, which makes
			// any startCache still running on the worker a no-op.
			workerHandler.removeCallbacksAndMessages(null);
		}
		synchronized (cacheMap) {
			released = true;
			cacheMap.clear();
		}

		if (null != cacheEngine) {
			cacheEngine.release();
			cacheEngine = null;
		}

		if (null != workerHandler) {
			workerHandler.getLooper().quit();
			workerHandler = null;
		}

		mainHandler.removeCallbacksAndMessages(null);
		preloadListener = null;
	}

	@Override
	public String getCacheUrl(VideoInfo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "getCacheUrl(" + video + ") mEngine=" + cacheEngine);
		}

		String url = null;
		// Returns null until an engine exists or when the video is local or null.
		if (cacheEngine != null && isCacheEnabled(video)) {
			String id = getId(video);
			synchronized (cacheMap) {
				url = getCacheEngine().getNativePlayUrl(id);
			}
			if (LogUtils.mIsDebug) {
				LogUtils.d("Player/Player/AndroidPreloader", "getCacheUrl() return " + url);
			}
		}
		return url;
	}

	private String getId(VideoInfo video) {
		// Ids take the form album_tv_vid_definition; for example, album "a", tv "t", vid "v" and
		// definition 2 give "a_t_v_2".
		String id = getIdPrefix(video) + "_" + video.getVid() + "_" + video.getCurDefinition().getValue();
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "getId() return " + id + ", " + video);
		}
		return id;
	}

	private String getIdPrefix(VideoInfo video) {
		String id = video.getAlbumId() + "_" + video.getTvId();
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "getIdPrefix() return " + id + ", " + video);
		}
		return id;
	}

	/**
	 * The engine is created lazily under cacheMap.
	 */
	private ICacheControl getCacheEngine() {
		synchronized (cacheMap) {
			if (null == cacheEngine) {
				cacheEngine = EngineFactroy.produceCacheEngine();
			}
			return cacheEngine;
		}
	}

	private synchronized void assertWorker() {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "assertWorker() mWorker=" + workerHandler);
		}

		if (null == workerHandler) {
			HandlerThread thread = new HandlerThread("preloader-thread");
			thread.start();
			workerHandler = new PreloadWorker(this, thread.getLooper());
		}
	}

	void startCache(VideoInfo video, int start) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "startCache(" + video + ") start=" + start);
		}

		if (isCacheEnabled(video)) {
			final String id = getId(video);
			synchronized (cacheMap) {
				// Duplicate ids are ignored, and nothing new starts after release.
				if (!released && !cacheMap.containsKey(id)) {
					if (LogUtils.mIsDebug) {
						LogUtils.d("Player/Player/AndroidPreloader", "startCache() start cache=" + id);
					}

					cacheMap.put(id, video.getUrl());

					// a negative start means the video's own start position
					if (start < 0) {
						start = video.getStartPosition();
					}

					if (LogUtils.mIsDebug) {
						LogUtils.d("Player/Player/AndroidPreloader", "startCache() start=" + start);
					}
					getCacheEngine().startCache(video.getUrl(), id, start);
				}
			}
		}
	}

	final void stopCurrentCache(VideoInfo video) {
		final String id = getId(video);
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "stopCurrentCache() stop cache=" + id);
		}
		// After release the engine is left alone, but the map entry is still removed.
		synchronized (cacheMap) {
			if (!released) {
				getCacheEngine().stopCache(id);
			}
			cacheMap.remove(id);
		}
		dumpCacheMap("stopCurrentCache()");
	}

	final void stopCache(VideoInfo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "stopCache() video=" + video);
		}

		// Stops every entry for the album and tv pair, whatever the vid and definition. The loop
		// runs over a copy because entries are removed during it, and the trailing "_" keeps
		// prefix "a_t" from matching "a_t2_...".
		final String prefix = getIdPrefix(video);
		synchronized (cacheMap) {
			Set<String> set = new HashSet<String>(cacheMap.keySet());
			Iterator<String> iter = set.iterator();
			while (iter.hasNext()) {
				String cache = iter.next();
				if (LogUtils.mIsDebug) {
					LogUtils.d("Player/Player/AndroidPreloader", "stopCache() list cache=" + cache + ", prefix=" + prefix);
				}
				if (cache.startsWith(prefix + "_")) {
					if (LogUtils.mIsDebug) {
						LogUtils.d("Player/Player/AndroidPreloader", "stopCache() stop cache=" + cache);
					}
					cacheMap.remove(cache);
					getCacheEngine().stopCache(cache);
				}
			}
		}
		dumpCacheMap("stopCache()");
	}

	@Override
	public synchronized void setPingback(Pingback listener) {
		preloadListener = listener;
	}

	final void postCacheReady(VideoInfo video) {
		// The listener is checked at posting time, so with no listener nothing is posted.
		if (preloadListener != null) {
			mainHandler.post(new CacheReadyNotifier(this, video));
		}
	}

	private void postPlayResult(VideoInfo video, JobResult result) {
		if (preloadListener != null) {
			mainHandler.post(new PlayResultNotifier(this, video, result));
		}
	}

	private void dumpCacheMap(String tag) {
		synchronized (cacheMap) {
			Iterator<String> iter = cacheMap.keySet().iterator();
			if (LogUtils.mIsDebug) {
				StringBuilder sb = new StringBuilder();
				while (iter.hasNext()) {
					sb.append("[" + iter.next() + "];");
				}
				LogUtils.d("Player/Player/AndroidPreloader", "dumpCacheMap() " + tag + " mCacheMap=" + sb.toString());
			}
		}
	}

	private boolean isCacheEnabled(VideoInfo video) {
		// Null and local videos are never cached.
		boolean enableCache = (video != null && !video.isLocal()) ? true : false;
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Player/AndroidPreloader", "is video enable cache? return " + enableCache + ", video = " + video);
		}
		return enableCache;
	}
}
