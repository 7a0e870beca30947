// Stand-in for the analytics (pingback) library: accepts every event and records nothing; only the
// event ids that callers carry from one event to the next are made up locally.
package com.velreren.video.qiyipingback;

import android.content.Context;

import java.util.UUID;

public class QiyiPingBack {
	private static final QiyiPingBack sInstance = new QiyiPingBack();
	private final String mStartupEventId = newId();
	private String mPhoneEventId = newId();

	public static QiyiPingBack get() {
		return sInstance;
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public void init(Context context, boolean firstLaunch, String appVersion, String deviceId, String p2) {
	}

	public String getStartupEventId() {
		return mStartupEventId;
	}

	public String getPhoneEventId() {
		return mPhoneEventId;
	}

	public String creatPlayerEventId() {
		return newId();
	}

	public void setPhoneContectFlag(boolean connected) {
		if (connected) {
			mPhoneEventId = newId();
		}
	}

	public void setPassportId(String id) {
	}

	public void isSupportYinHePingback(boolean support) {
	}

	public void setSeId(String id) {
	}

	public void setSeIdByStartEventId() {
	}

	public void setAlbumVidCode(int code) {
	}

	public void loginEvent(String label) {
	}

	public void startupAPP(long time) {
	}

	public void environmentAPP(Context context) {
	}

	public void pageClick(Object... args) {
	}

	public void pageShow(Object... args) {
	}

	public void Tag(Object... args) {
	}

	public void displayMovie(Object... args) {
	}

	public void searchMovie(Object... args) {
	}

	public void searchActor(Object... args) {
	}

	public void multistageClick(Object... args) {
	}

	public void multistageResultClickByPos(Object... args) {
	}

	public void guessYourLikeShow(Object... args) {
	}

	public void guessYourLikeClick(Object... args) {
	}

	public void guessYourLikeContinue(Object... args) {
	}

	public void turningPageOfSuggest(Object... args) {
	}

	public void episodeSingle(Object... args) {
	}

	public void offlineClick(Object... args) {
	}

	public void authPlayer(Object... args) {
	}

	public void initPlayer(Object... args) {
	}

	public void startPlayerPrv(Object... args) {
	}

	public void startPlayerIChn(Object... args) {
	}

	public void startPlayerPlayList(Object... args) {
	}

	public void playingPlayer(Object... args) {
	}

	public void nosmoothPlayer(Object... args) {
	}

	public void seekPlaying(Object... args) {
	}

	public void changeStream(Object... args) {
	}

	public void stopPlayer(Object... args) {
	}

	public void endPlayer(Object... args) {
	}

	public void errorPlaying(Object... args) {
	}

	public void startAd(Object... args) {
	}

	public void endAd(Object... args) {
	}

	public void jumpAd(Object... args) {
	}
}
