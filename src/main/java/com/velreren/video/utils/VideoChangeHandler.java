package com.velreren.video.utils;

/**
 * Told when the video that a view follows changes.
 */
public interface VideoChangeHandler {
	void onVideoChanged();
}
