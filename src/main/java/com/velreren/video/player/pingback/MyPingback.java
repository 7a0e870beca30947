/*
 * Forwards video player events (initialization, authorization, ads, start, heartbeats, hiccups,
 * seeks, errors, quits and several clicks) to a shared pingback object, adding session state held
 * in one process-wide instance. initialize stores the context and the s1, s2 and seId strings.
 * Each playerInitialize then chooses the seId for the coming playback and sets mEventId, which the
 * later events of that playback carry. A preloading playerAuth creates an event id ahead of time,
 * and the next playerInitialize takes it over. Some clicks also record count events through the
 * context kept by initialize.
 */
package com.velreren.video.player.pingback;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyPingback {

	private final static String TAG = "Player/Pingback/MyPingback";

	/**
	 * Every report goes through this object, which is fetched once when the singleton is built.
	 */
	private QiyiPingBack mQiyiPingBack;
	/**
	 * Held weakly so the singleton does not keep the Context alive, which means get() can return
	 * null once the Context is collected.
	 */
	private WeakReference<Context> mContextRef;

	private static MyPingback sInstance;

	private String mS1;
	private String mS2;
	private String mSeId;
	/**
	 * Set by playerAuth and sent with the start, heartbeat, hiccup, finish and quit reports.
	 */
	private String mQyPrv;
	/**
	 * Id of the current playback, replaced by each playerInitialize and attached to almost every
	 * later report.
	 */
	private String mEventId;

	// Event id created ahead of time for a preloaded video, used by the next playerInitialize
	private String mNextEventId;

	/**
	 * True from initialize until the first playerInitialize. While it is true, "ichannel" and
	 * "homerec" sources do not reuse the previous event id, and a PUSH source takes the phone
	 * event id.
	 */
	private boolean mIsFirstPlayback;

	private MyPingback() {
		mQiyiPingBack = QiyiPingBack.get();
	}

	/**
	 * Only the lazy creation is synchronized. The other methods change shared fields without
	 * locking.
	 */
	public static synchronized MyPingback instance() {
		if (sInstance == null)
			sInstance = new MyPingback();
		return sInstance;
	}

	public void initialize(Context context, String s1, String s2, String seId) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> initialize(s1:" + s1 + ", s2:" + s2 + ",seId:" + seId + ")");

		mContextRef = new WeakReference<Context>(context);
		mS1 = s1;
		mS2 = s2;
		mSeId = seId;

		// Each initialize starts a new session, so the next playback again counts as the first.
		mIsFirstPlayback = true;
	}

	public void updateS2(String s2) {
		mS2 = s2;
	}

	public void playerInitialize(Album album, SourceType sourceType, String s2, int pfec, long startTs) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> playerInitialize(type:" + sourceType + ", arbitrary s2:" + s2 + ", timeSpan:" + startTs + ", album:"
					+ DataUtils.albumInfoToString(album) + ")");

		// A null s2 keeps the stored value, so mS2 must already be non-null here, because contains
		// is called on it next.
		mS2 = (s2 == null) ? mS2 : s2;
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerInitialize: isFirstPlayback=" + mIsFirstPlayback + ", result s2=" + mS2);

		// For example, s2 "detailrec_list" marks a recommendation, and the seId is then taken from
		// album.eventId.
		boolean isFromRecommend = false;
		isFromRecommend |= mS2.contains("playrec");
		isFromRecommend |= mS2.contains("detailrec");

		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerInitialize: isFromRecommend=" + isFromRecommend);

		if (isFromRecommend) {
			mSeId = album.eventId;
		} else {
			// These sources continue an earlier playback, so the previous mEventId becomes the
			// seId. For example, with s2 "homerec_1" the first playback gets the startup id, but a
			// later one reuses the prior event id.
			boolean usePrevEventId = false;
			usePrevEventId |= mS2.contains("replay");
			usePrevEventId |= mS2.contains("hookup");
			usePrevEventId |= mS2.contains("continue");
			usePrevEventId |= mS2.contains("ep_player");
			usePrevEventId |= mS2.contains("ichannel") && !mIsFirstPlayback;
			usePrevEventId |= mS2.contains("homerec") && !mIsFirstPlayback;

			boolean isPushVideoFirstPlay = sourceType == SourceType.PUSH && mIsFirstPlayback;

			if (LogUtils.mIsDebug)
				LogUtils.d(TAG, "playerInitialize: usePrevEventId=" + usePrevEventId + ", isPushVideoFirstPlay=" + isPushVideoFirstPlay);

			// The branches are checked in order, so reuse takes priority over the push case, and
			// the startup id is the fallback.
			if (usePrevEventId) {
				mSeId = mEventId;
			} else if (isPushVideoFirstPlay) {
				mSeId = mQiyiPingBack.getPhoneEventId();
			} else {
				mSeId = mQiyiPingBack.getStartupEventId();
			}
		}

		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerInitialize: result seId=" + mSeId);

		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerInitialize: phone event id=" + mQiyiPingBack.getPhoneEventId() + ", startup event id=" + mQiyiPingBack.getStartupEventId()
					+ ", next event id=" + mNextEventId);
		// An id made during preload is used once and then cleared, so the following initialize
		// creates a fresh id.
		mEventId = (mNextEventId != null) ? mNextEventId : mQiyiPingBack.creatPlayerEventId();
		mNextEventId = null;
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerInitialize: new event id=" + mEventId);

		// The vid code is set before initPlayer so that the report uses this playback's pfec.
		mQiyiPingBack.setAlbumVidCode(pfec);
		mQiyiPingBack.initPlayer(album, mS1, mSeId, startTs, "", mEventId);

		// Cleared only after the seId decision above, because that decision reads the old value.
		mIsFirstPlayback = false;
	}

	public void playerAuth(Album album, String cookiesState, int pfec, boolean isPreload, boolean isPlayable) {
		playerAuth(album, cookiesState, mS1, pfec, isPreload, isPlayable);
	}

	public void playerAuth(Album album, String cookiesState, String s1, int pfec, boolean isPreload, boolean isPlayable) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> playerAuth(st:" + cookiesState + ", s1:" + s1 + ", isPreload:" + isPreload + ", isPreview:" + isPlayable + ", album:"
					+ DataUtils.albumInfoToString(album) + ")");

		boolean isVip = album.isPurchase();
		// For example, a purchase album with isPlayable true gives "1", and with isPlayable false
		// it gives "0". Any other album gives "".
		mQyPrv = isVip ? (isPlayable ? "1" : "0") : "";
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerAuth: isVip=" + isVip + ", qy_prv=" + mQyPrv);

		String eventIdToUse;
		// A preload creates the id now and keeps it in mNextEventId, so the preloaded video's auth
		// and its later playerInitialize share one id. mEventId stays with the current playback. A
		// second preload before initialize replaces the first id.
		if (isPreload) {
			mNextEventId = mQiyiPingBack.creatPlayerEventId();
			eventIdToUse = mNextEventId;
		} else {
			eventIdToUse = mEventId;
		}
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "playerAuth: event id to use=" + eventIdToUse);

		mQiyiPingBack.setAlbumVidCode(pfec);
		mQiyiPingBack.authPlayer(album, cookiesState, s1, eventIdToUse);
	}

	public void adStart(Album album, long startTs) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> adStart(timeSpan:" + startTs + ", album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.startAd(album, mS1, startTs, mEventId);
	}

	public void adEnd(Album album, long startTs) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> adEnd(timeSpan:" + startTs + ", album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.endAd(album, mS1, startTs, mEventId);
	}

	public void adSkipped(Album album) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> adSkipped(album:" + DataUtils.albumInfoToString(album) + ")");

		// The device IP is sent together with the album's tvQid as the skip report.
		String ip = QiyiVideoClient.get().getDeviceIp();
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "adSkipped: ip=" + ip);

		mQiyiPingBack.jumpAd(album.tvQid, ip);
	}

	public void movieStart(Album album, long startTs, SourceType sourceType, IVideoProvider.SubType subType, String albumName, String id) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> movieStart(timeSpan:" + startTs + ", sourceType:" + sourceType + ", subType:" + subType + ", album:"
					+ DataUtils.albumInfoToString(album) + ", playlistName:" + albumName + ", playlistId:" + id + ")");

		// For I_KAN_TAB, a BODAN subtype is reported as a playlist with its id, and other subtypes
		// are reported as a channel with album.chnName. DAILY_NEWS is reported as a playlist named
		// by albumName with no id. Every other source uses the plain start report.
		switch (sourceType) {
		case I_KAN_TAB:
			if (subType == IVideoProvider.SubType.BODAN) {
				mQiyiPingBack.startPlayerPlayList(album, mS2, mSeId, mS1, startTs, mQyPrv, mEventId, null, id);
			} else {
				mQiyiPingBack.startPlayerIChn(album, mS2, mSeId, mS1, startTs, mQyPrv, mEventId, null, id, album.chnName);
			}

			break;
		case DAILY_NEWS:
			mQiyiPingBack.startPlayerPlayList(album, mS2, mSeId, mS1, startTs, mQyPrv, mEventId, albumName, null);
			break;
		default:
			mQiyiPingBack.startPlayerPrv(album, mS2, mSeId, mS1, startTs, mQyPrv, mEventId);
			break;
		}
	}

	public void playbackTiming(Album album, int beatTs, SourceType sourceType, IVideoProvider.SubType subType, String id) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> playbackTiming(timeInSecond:" + beatTs + ", sourceType:" + sourceType + ", subType:" + subType + ", bodanId:" + id
					+ ", mS1:" + mS1 + ",mQyPrv:" + mQyPrv + ",mEventId:" + mEventId + ", mS2:" + mS2 + ", album:" + DataUtils.albumInfoToString(album));

		// A null sourceType takes this branch even when subType is BODAN, so no playlist id is
		// sent.
		if (sourceType == null) {
			mQiyiPingBack.playingPlayer(album, beatTs, mS1, mQyPrv, mEventId, mS2, null);
		} else if (sourceType == SourceType.I_KAN_TAB || subType == IVideoProvider.SubType.BODAN) {
			mQiyiPingBack.playingPlayer(album, beatTs, mS1, mQyPrv, mEventId, mS2, id);
		} else {
			mQiyiPingBack.playingPlayer(album, beatTs, mS1, mQyPrv, mEventId, mS2, null);
		}
	}

	public void playbackHiccup(Album album) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> playbackHiccup(album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.nosmoothPlayer(album, mS1, mQyPrv, mEventId);
	}

	public void playbackFinish(Album album) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> playbackFinish(album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.endPlayer(album, mS1, mQyPrv, mEventId);
	}

	public void userQuit(Album album, int quitTs) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> userQuit(finalPosInSecond:" + quitTs + ", album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.stopPlayer(album, quitTs, mS1, mQyPrv, mEventId);
	}

	public void userSeek(Album album, int curPos, int seekPos) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> userSeek(fromPosInSecond:" + curPos + ", toPosInSecond:" + seekPos + ", album:" + DataUtils.albumInfoToString(album)
					+ ")");

		mQiyiPingBack.seekPlaying(album, mS1, curPos, seekPos, mEventId);
	}

	public void playerError(Album album, String errTitle, String errCode) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> playerError(vrsTvId:" + errTitle + ", pfec:" + errCode + ", album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.errorPlaying(mS1, album.tvQid, errCode, "", mEventId);
	}

	public void episodeClick(int index, boolean isVip) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> episodeClick(index:" + index + ", isPreview:" + isVip + ")");

		// The flag is sent as 1 or 0.
		mQiyiPingBack.episodeSingle(index, isVip ? 1 : 0);

		// mContextRef is only set by initialize, so initialize must have run before this call.
		if (isVip) {
			BaiduStatEvent clickEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.EPISODE.getEventId(), QiyiCustomEvent.EPIDODE_LABEL.PREVIEW_ENUM.toString());
			BaiduStat.get().onCountEvent(mContextRef.get(), clickEvent);
		} else {
			BaiduStatEvent clickEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.EPISODE.getEventId(), QiyiCustomEvent.EPIDODE_LABEL.VIDEO_ENUM.toString());
			BaiduStat.get().onCountEvent(mContextRef.get(), clickEvent);
		}
	}

	/** deprecated */
	@Deprecated
	public void offlineClick(Album album) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> offlineClick(album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.offlineClick(album, mS1);

		// Besides the pingback report, the click is also counted as a player OFFLINE event.
		BaiduStatEvent clickEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.PLAYER.getEventId(), QiyiCustomEvent.PLAYER_LABEL.OFFLINE.toString());
		BaiduStat.get().onCountEvent(mContextRef.get(), clickEvent);
	}

	/** deprecated */
	@Deprecated
	public void turnPageOnSuggest(int index) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> turnPageOnSuggest: pageIndex=" + index);

		mQiyiPingBack.turningPageOfSuggest(index, "");
	}

	public void pageClick(Context context, String title, String rPage, int currentPageCount, int positionInPage) {
		LogUtils.d(TAG, ">> pageClick: vrsAlbumId=" + title + ", rPage=" + rPage + ", currentPage=" + currentPageCount + ", positionInPage="
				+ positionInPage);

		// For example, currentPageCount 2 and positionInPage 5 give block "page_2" and rSeat
		// "2_5".
		String block = "page_" + currentPageCount;
		String rSeat = currentPageCount + "_" + positionInPage;

		mQiyiPingBack.pageClick(title, block, "i", rSeat, rPage, "");
	}

	public void switchDefinition(Album album, int pfec) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> switchDefinition(definition:" + pfec + ", album:" + DataUtils.albumInfoToString(album) + ")");

		mQiyiPingBack.setAlbumVidCode(pfec);
		// The channel id and definition are sent as strings, and the vid code is updated first so
		// that later reports use the new definition.
		mQiyiPingBack.changeStream(album.tvQid, String.valueOf(album.chnId), String.valueOf(pfec), mEventId);
	}

	public void guessYouLikeShown(Album album, List<Album> albums) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> guessYouLikeShown(sourceAlbum:" + DataUtils.albumInfoToString(album) + ", albumList:" + albums + ")");

		mQiyiPingBack.guessYourLikeShow(album, albums);
	}

	public void guessYouLikeClicked(int index, Album album, List<Album> albums) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> guessYouLikeClicked(index:" + index + ", sourceAlbum:" + DataUtils.albumInfoToString(album) + ", albumList size:"
					+ (albums != null ? albums.size() : "NULL"));

		mQiyiPingBack.guessYourLikeClick(index, album, albums);
	}

	public void guessYouLikeContinuousPlay(Album sourceAlbum, Album currentAlbum, List<Album> albums) {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, ">> guessYouLikeContinuousPlay(sourceAlbum:" + DataUtils.albumInfoToString(sourceAlbum) + ", currentAlbum:"
					+ DataUtils.albumInfoToString(currentAlbum) + ", albumList size:" + (albums != null ? albums.size() : "NULL") + ")");

		// If either album is null or the list is empty, nothing is reported.
		if (sourceAlbum != null && currentAlbum != null && !ListUtils.isEmpty(albums)) {
			int idx = -1;
			final int COUNT = albums.size();
			for (int i = 0; i < COUNT; i++) {
				Album album = albums.get(i);
				// An entry matches only when both qpId and tvQid equal the current album's, and
				// the first match wins. Each entry checked needs a non-null qpId and tvQid.
				if (album.qpId.equals(currentAlbum.qpId) && album.tvQid.equals(currentAlbum.tvQid)) {
					idx = i;
					break;
				}
			}
			if (LogUtils.mIsDebug)
				LogUtils.d(TAG, "guessYouLikeContinuousPlay: result index=" + idx);

			// If the current album is not in the list, idx stays -1 and no continuation event is
			// sent.
			if (idx >= 0) {
				mQiyiPingBack.guessYourLikeContinue(idx, sourceAlbum, albums);
			}
		}
	}
}
