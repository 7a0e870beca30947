package com.velreren.video.player.ui.layout;

/**
 * Direction of searching episode
 */
enum EpisodeSearchDirection
{
    /**
     * Passed to EpisodeSearchAction to pick the previous or next episode.
     */
    PREV, NEXT;
}
