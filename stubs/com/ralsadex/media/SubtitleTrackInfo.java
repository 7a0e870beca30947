package com.ralsadex.media;

/**
 * Stand-in for the TV maker's media library: the subtitle tracks of a stream (TMediaPlayer never returns one here).
 */
public class SubtitleTrackInfo {
}
