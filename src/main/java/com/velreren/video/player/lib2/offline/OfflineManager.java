/*
 * Adapts player video objects to the album provider's offline and weekend download sources. Most
 * operations turn an IBasicVideo into an OfflineAlbum with createOfflineAlbum and forward it to
 * the offline source, passing the bitstream as a decimal string. Both sources are fetched from
 * AlbumProviderApi on every call rather than cached, so a replaced provider is picked up
 * immediately. Lookups by tvId ask the offline source first and fall back to the weekend source.
 * One shared instance is created lazily by the synchronized getInstance, and the factory hands it
 * out.
 */
package com.velreren.video.player.lib2.offline;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.base.IWeekendSource;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IOfflineManager;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * 离线
 */
public final class OfflineManager implements IOfflineManager {
	/**
	 * Lazily created shared instance; only getInstance writes it, and does so under the class
	 * lock.
	 */
	private static OfflineManager instance;

	private OfflineManager() {
	}

	public static synchronized OfflineManager getInstance() {
		if (instance == null) {
			instance = new OfflineManager();
		}
		return instance;
	}

	/**
	 * Returns null for a null video; otherwise the album for the video's album plus its current
	 * episode, with playTime set to -1, the same value getOfflineAlbum assigns. For source-type
	 * videos the episode is built from the video's own ids, order and name; for all others it is
	 * looked up in the episode list and may be null when nothing matches.
	 */
	private static OfflineAlbum createOfflineAlbum(IBasicVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", ">> createOfflineAlbum(" + video + ")");
		}

		OfflineAlbum album = null;
		if (video != null) {
			Episode episode;
			// Both branches cast to IVideo, so a video that is not an IVideo throws
			// ClassCastException here.
			if (video.isSourceType()) {
				episode = new Episode();
				episode.tvQid = video.getTvId();
				episode.vid = video.getVid();
				episode.order = ((IVideo) video).getPlayOrder();
				episode.name = ((IVideo) video).getTvName();
				video.getProvider();
				if (LogUtils.mIsDebug) {
					LogUtils.d("Player/Lib/Offline/OfflineManager",
							"getCurrentEpisodeFromVarietyList: result ep=" + TimeUtils.toLogString(episode));
				}
			} else {
				episode = getCurrentEpisode((IVideo) video);
			}
			album = OfflineAlbum.getOfflineAlbum(video.getAlbum(), episode);
			album.playTime = -1;

			if (LogUtils.mIsDebug) {
				LogUtils.d("Player/Lib/Offline/OfflineManager",
						"<< createOfflineAlbum: result=" + TimeUtils.toLogString(album));
			}
		}

		return album;
	}

	/**
	 * Linear scan of the episode videos for the first whose episode tvQid equals this video's
	 * tvId. For example, with episodes for tvIds a, b, c and a video whose tvId is b, the second
	 * episode is returned. The result is null when the list is empty or nothing matches.
	 */
	private static Episode getCurrentEpisode(IVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager",
					"getCurrentEpisode: episode list is empty =" + ListUtils2.isListEmpty(video.getEpisodeVideos()));
		}
		Episode result = null;
		if (!ListUtils2.isListEmpty(video.getEpisodeVideos())) {
			for (IVideo v : video.getEpisodeVideos()) {
				if (video.getTvId().equals(v.getEpisode().tvQid)) {
					result = v.getEpisode();
					break;
				}
			}
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "getCurrentEpisode: result ep=" + TimeUtils.toLogString(result));
		}

		return result;
	}

	/**
	 * 获取影片离线数据集
	 */
	@Override
	public List<OfflineAlbum> getEpisode(String albumId) {
		return getOfflineSource().getEpisodes(albumId);
	}

	/**
	 * 获取某一清晰度在远程服务器所对应的文件大小
	 * 
	 * @param video
	 *            影片
	 * @param stream
	 *            清晰度
	 * @param fetchAlbumSizeCallback
	 *            回调接口
	 */
	@Override
	public void getOfflineFileSizeAsync(IBasicVideo video, BitStream stream,
			FetchAlbumSizeCallback fetchAlbumSizeCallback) {
		// The stream's numeric value becomes the quality string, so a stream whose getValue() is 4
		// is sent as "4"; the size arrives later through the callback.
		getOfflineSource().getAlbumSize(createOfflineAlbum(video), String.valueOf(stream.getValue()),
				fetchAlbumSizeCallback);
	}

	@Override
	public void addOffline(IBasicVideo video, int bitstream) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "addOffline(" + bitstream + ", " + video + ")");
		}
		// A new album object is built on every call, so the source receives an equivalent key
		// rather than a shared one.
		getOfflineSource().add(createOfflineAlbum(video), String.valueOf(bitstream));
	}

	@Override
	public void addOffline(IBasicVideo video, int bitstream, String path) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "addOffline(" + bitstream + ", " + path + ", " + video
					+ ")");
		}
		getOfflineSource().add(createOfflineAlbum(video), String.valueOf(bitstream), path);
	}

	@Override
	public void pauseOffline(IBasicVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "pauseOffline(" + video + ")");
		}
		getOfflineSource().pause(createOfflineAlbum(video));
	}

	@Override
	public boolean alreadyExist(IBasicVideo video) {
		// A null video yields false without touching the source; only the offline source is
		// checked here, whereas getOfflineAlbum also falls back to the weekend source.
		return video == null ? false : getOfflineSource().getAlbum(video.getTvId()) != null;
	}

	@Override
	public void changeOffline(IBasicVideo video, String newPath) {
		getOfflineSource().changePath(createOfflineAlbum(video), newPath);
	}

	@Override
	public void startOffline(IBasicVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "resumeOffline(" + video + ")");
		}
		getOfflineSource().start(createOfflineAlbum(video));
	}

	@Override
	public boolean isOfflineDataValid(IBasicVideo video) {
		// All three must hold: an album from either source, status COMPLETE, and a non-empty local
		// path from either source. The video must not be null, since its tvId is read first.
		OfflineAlbum album = getOfflineAlbum(video.getTvId());
		String filePath = getOfflineFilePath(video.getTvId());
		return album != null && album.getStatus() == OfflineAlbum.Status.COMPLETE
				&& !TextUtils2.isAllEmpty(new String[] { filePath });
	}

	@Override
	public boolean isSupportOffline(IBasicVideo video) {
		// Push-type providers are excluded, and a missing provider also counts as unsupported.
		boolean isPlayerSupport = video != null && video.getProvider() != null
				&& video.getProvider().getSourceType() != SourceType.PUSH;
		// Example: a downloadable, non-preview video from a non-push provider gives true; setting
		// either the preview flag or clearing the download flag gives false.
		boolean result = (video != null && isPlayerSupport && video.isCanDownload() && !video.isPreview());

		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "isSupportOffline: player type support="
					+ isPlayerSupport + ", result=" + result + ", video=" + video);
		}

		return result;
	}

	@Override
	public OfflineAlbum getOfflineAlbum(String tvId) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Lib/Offline/OfflineManager", "getOfflineAlbum(" + tvId + ")");
		}

		// The playTime reset applies only to albums from the offline source; a weekend album is
		// returned unchanged.
		OfflineAlbum album = getOfflineSource().getAlbum(tvId);
		if (album != null) {
			album.playTime = -1;
		}
		return album == null ? getWeekEndSource().getAlbum(tvId) : album;
	}

	@Override
	public String getOfflineFilePath(String tvId) {
		String path = getOfflinePath(tvId);
		// The weekend path is used only when the offline path is empty, so an offline download
		// takes precedence when both exist.
		return TextUtils2.isAllEmpty(new String[] { path }) ? getWeekendPath(tvId) : path;
	}

	@Override
	public String getOfflinePath(String tvId) {
		return getOfflineSource().getLocalVideoUrl(tvId);
	}

	@Override
	public String getWeekendPath(String tvId) {
		return AlbumProviderApi.getAlbumProvider().getWeekendSource().getLocalVideoUrl(tvId);
	}

	@Override
	public com.velreren.sdk.player.OfflineType getOfflineType(String tvId) {
		// Priority is OFFLINE, then WEEKEND, then INVALID. For example, an empty offline path and
		// a non-empty weekend path give WEEKEND; the weekend source is queried only when the
		// offline path is empty.
		return !TextUtils2.isAllEmpty(new String[] { getOfflinePath(tvId) }) ? com.velreren.sdk.player.OfflineType.OFFLINE
				: !TextUtils2.isAllEmpty(new String[] { getWeekendPath(tvId) }) ? com.velreren.sdk.player.OfflineType.WEEKEND
						: com.velreren.sdk.player.OfflineType.INVALID;
	}

	@Override
	public IOfflineSource getOfflineSource() {
		return AlbumProviderApi.getAlbumProvider().getOfflineSource();
	}

	@Override
	public IWeekendSource getWeekEndSource() {
		return AlbumProviderApi.getAlbumProvider().getWeekendSource();
	}
}
