/*
 * Collects player state, preprocessing, seek, buffering, ad, bit-stream and user-action callbacks
 * in one listener and writes each as a single debug line to LogRecord under TAG. Each callback
 * turns its arguments into strings, often through describePlayer and describeVideo, and passes
 * them to record, which joins them into one line. One lazily created instance is shared through
 * getInstance, and it keeps no other state. The special-event and mid-roll ad callbacks record
 * nothing.
 */
package com.velreren.video.player.lib2.app;

import android.view.View;

import com.velreren.report.LogRecord;
import com.velreren.sdk.activity.ActivityHooker;
import com.velreren.sdk.event.OnSpecialEventListener;
import com.velreren.sdk.event.SpecialEvent;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.OnUserReplayListener;
import com.velreren.sdk.player.OnUserSeekListener;
import com.velreren.sdk.player.OnUserVideoChangeListener;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.player.ui.OnDefinitionSelectedListener;
import com.velreren.sdk.player.ui.OnStorageSelectedListener;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;

public final class PlayerStatusRecorder extends ActivityHooker implements OnSpecialEventListener,
		IHybridPlayer.OnBitStreamChangedListener, IHybridPlayer.OnBufferChangedListener,
		IHybridPlayer.OnPlayNextListener, IHybridPlayer.OnPreprocessListener,
		IHybridPlayer.OnSeekChangedListener, IHybridPlayer.OnStateChangedListener, OnUserReplayListener,
		OnUserSeekListener, OnUserVideoChangeListener, OnDefinitionSelectedListener, OnStorageSelectedListener {
	private static final String TAG = "Player/Lib/App/PlayerStatusRecorder";
	private static PlayerStatusRecorder instance;

	private PlayerStatusRecorder() {
	}

	public static synchronized PlayerStatusRecorder getInstance() {
		if (instance == null) {
			instance = new PlayerStatusRecorder();
		}

		return instance;
	}

	@Override
	public void onPause() {
		// The overridden pause hook logs only a fixed label, with no player details.
		record("onPause()");
	}

	@Override
	public void onSpecialEvent(SpecialEvent event) {
	}

	@Override
	public void onPreparing(IHybridPlayer player) {
		String desc = describePlayer(player);
		record("onPreparing", desc);
	}

	@Override
	public void onPrepared(IHybridPlayer player) {
		String desc = describePlayer(player);
		record("onPrepared", desc);
	}

	@Override
	public void onPreprocessBegin(IHybridPlayer player, IBasicVideo video) {
		String desc = describePlayer(player);
		record("onPreprocessBegin", desc);
	}

	@Override
	public void onPreprocessEnd(IHybridPlayer player, IBasicVideo video, JobError error) {
		String videoDesc = describeVideo(video);
		// The error must be non-null; its code and message are logged as separate parts after the
		// video.
		record("onPreprocessEnd", videoDesc, String.valueOf(error.getCode()), error.getMessage());
	}

	@Override
	public void onProgressChanged(View v, int progress) {
		// View-based callbacks log only the progress value, not the view.
		record("onProgressChanged", String.valueOf(progress));
	}

	@Override
	public void onSeekBegin(View v, int progress) {
		record("onSeekBegin", String.valueOf(progress));
	}

	@Override
	public void onSeekEnd(View v, int progress) {
		record("onSeekEnd", String.valueOf(progress));
	}

	@Override
	public void onSeekStart(IHybridPlayer player, int progress) {
		record("onSeekStart", describePlayer(player), String.valueOf(progress));
	}

	@Override
	public void onSeekEnd(IHybridPlayer player, int progress) {
		record("onSeekEnd", describePlayer(player), String.valueOf(progress));
	}

	@Override
	public void onDefinitionSelected(int definition) {
		record("onDefinitionSelected", String.valueOf(definition));
	}

	@Override
	public void onStorageSelected(LocalStorageVolume selectedStorage) {
		// selectedStorage must be non-null, since its toString is called directly.
		record("onStorageSelected", selectedStorage.toString());
	}

	@Override
	public void onReplay(View v, boolean hasPlayedAd) {
		record("onReplay", "view=" + v, "hasPlayedAd=" + hasPlayedAd);
	}

	@Override
	public void onVideoChange(View v, IVideo movie) {
		// A null movie is written to the error log and never reaches LogRecord.
		if (movie == null) {
			LogUtils.e(TAG, "onVideoChange() movie = null!!");
			return;
		}

		// A series whose episode list is empty logs only its play order, so play order 3 gives "
		// onVideoChange 3"; every other movie logs its brief description.
		if (!movie.isTvSeries() || !ListUtils2.isListEmpty(movie.getEpisodeVideos())) {
			String videoDesc = describeVideo(movie);
			record("onVideoChange", videoDesc);
		} else {
			record("onVideoChange", String.valueOf(movie.getPlayOrder()));
		}
	}

	@Override
	public void onPlayNext(IHybridPlayer player, IBasicVideo video) {
		record("onPlayNext", describePlayer(player), describeVideo(video));
	}

	@Override
	public void OnBitStreamChanging(IHybridPlayer player, int oldBitStream, int newBitStream) {
		record("OnBitStreamChanging", describePlayer(player), String.valueOf(oldBitStream), String.valueOf(newBitStream));
	}

	@Override
	public void OnBitStreamChanged(IHybridPlayer player, int newBitStream) {
		record("OnBitStreamChanged", describePlayer(player), String.valueOf(newBitStream));
	}

	@Override
	public void onAdStart(IHybridPlayer player, boolean isPrerollOr) {
		record("onAdStart", describePlayer(player), String.valueOf(isPrerollOr));
	}

	@Override
	public void onAdEnd(IHybridPlayer player) {
		record("onAdEnd", describePlayer(player));
	}

	@Override
	public void onMiddleAdStart(IHybridPlayer player) {
	}

	@Override
	public void onMiddleAdEnd(IHybridPlayer player) {
	}

	@Override
	public void onStarted(IHybridPlayer player, boolean isFirstStart) {
		record("onStarted(isFirstStart:" + isFirstStart + ")", describePlayer(player));
	}

	@Override
	public void onPaused(IHybridPlayer player) {
		record("onPaused", describePlayer(player));
	}

	@Override
	public void onCompleted(IHybridPlayer player) {
		record("onCompleted", describePlayer(player));
	}

	@Override
	public void onStopping(IHybridPlayer player) {
		record("onStopping", describePlayer(player));
	}

	@Override
	public void onStopped(IHybridPlayer player) {
		record("onStopped", describePlayer(player));
	}

	@Override
	public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
		// The error must be non-null; the callback always returns false after logging.
		record("onError", describePlayer(player), ", error=" + error.getDebugMessage());
		return false;
	}

	@Override
	public void onBufferStart(IHybridPlayer player) {
		record("onBufferStart", describePlayer(player));
	}

	@Override
	public void onBufferEnd(IHybridPlayer player) {
		record("onBufferEnd", describePlayer(player));
	}

	/**
	 * Prefixes every part with a space, so record("onSeekEnd", "12") writes " onSeekEnd 12";
	 * synchronized so concurrent callbacks write their lines one at a time.
	 */
	private synchronized void record(String... paramArrays) {
		StringBuilder record = new StringBuilder();
		for (String param : paramArrays) {
			record.append(" ").append(param);
		}

		LogRecord.d(TAG, record.toString());
	}

	/**
	 * The hexadecimal hash code tells player instances apart, and a newline separates the player
	 * from its nested video description; a null player gives "player is null".
	 */
	private static String describePlayer(IHybridPlayer player) {
		return (player != null ? new StringBuilder("player = {player@")
				.append(Integer.toHexString(player.hashCode()))
				.append(",player type=")
				.append(player.getPlayerType())
				.append("}, \nvideo = ")
				.append(describeVideo(player.getVideo()))
				: new StringBuilder("player is null"))
				.toString();
	}

	/**
	 * A null video gives "video is null", otherwise its brief form wrapped in braces.
	 */
	private static String describeVideo(IBasicVideo video) {
		return (video != null ?
		new StringBuilder("{").append(video.toStringBrief()).append("}")
				: new StringBuilder("video is null"))
				.toString();
	}
}
