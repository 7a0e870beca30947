/*
 * Declares the SDK player module: initialize takes a Parameter configuration and returns an int,
 * then it creates media players and handles login, feedback, versions and media correction.
 */
package com.velreren.sdk.player;

import android.content.Context;

/** @exclude */
public interface ISdkFeature {

	int FEATURE_QIYISDKPLAYER = 2;

	int initialize(Context context, Parameter configuration);

	IMediaProfile getMediaProfile();

	IMediaPlayer createMediaPlayer();

	void release();

	int login(String info);

	void logout();

	void sendFeedback(IMedia media, ISdkError error, OnFeedbackFinishedListener listener);

	String getPlayerCoreVersion();

	String getPlayerSdkVersion();

	IMedia correctMedia(IMedia media);

	IVideoOverlayFactory getVideoOverlayFactory();
}
