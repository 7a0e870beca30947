package com.ralsadex.media;

/**
 * Stand-in for the TV maker's media library: the audio tracks of a stream (TMediaPlayer never returns one here).
 */
public class AudioTrackInfo {
}
