/*
 * Transitions that label the next init pingback and mark stops as quits.
 */
package com.velreren.video.player.app;

enum PlaybackEvent {
	PLAYBACK_EVENT_REPLAY,
    PLAYBACK_EVENT_CHANGE_VIDEO,
	PLAYBACK_EVENT_CHANGE_EPISODE,
	PLAYBACK_EVENT_NEW,
	PLAYBACK_EVENT_NEW_INTENT,
	PLAYBACK_EVENT_PLAY_NEXT,
	HOME_PAGE_SWITCHED;
}
