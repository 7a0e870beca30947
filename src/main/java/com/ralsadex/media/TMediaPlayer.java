/*
 * Extends the platform MediaPlayer with extra public calls for subtitle tracks, audio track
 * selection and query, a Dolby check, microphone mute, and input source and level control keyed by
 * an int type. Every constructor and method body shown throws a RuntimeException, so none of them
 * returns a value or changes state. Code that builds this type fails at construction, before any
 * of the added calls can run.
 */
package com.ralsadex.media;

import android.media.MediaPlayer;

/**
 * Tcl Media Player
 */
public class TMediaPlayer extends MediaPlayer {

    public static final int SOURCE_PREMIXER_KTV_MIC_IN = 0;
    public static final int SOURCE_PREMIXER_KTV_MP3_IN = 1;
    public static final int INTPUT_SOURCE_KTV = 3;

    /**
     * The only constructor throws, so a TMediaPlayer can never finish construction and no instance
     * can be obtained.
     */
    public TMediaPlayer() {
        throw new RuntimeException("stub");
    }

    /**
     * Select subtitle track based on index.
     * 
     * @param index
     */
    public void setSubtitleTrack(int index) {
        throw new RuntimeException("stub");
    }

    /**
     * Let the default subtitle track display.
     * 
     */
    public void onSubtitleTrack() {
        throw new RuntimeException("stub");
    }

    /**
     * Let the default subtitle track not display.
     */
    public void offSubtitleTrack() {
        throw new RuntimeException("stub");
    }

    /**
     * Set up the subtitle data source.
     * 
     * @param path
     */
    public void setSubtitleDataSource(String path) {
        throw new RuntimeException("stub");
    }

    /**
     * mic mute function
     */
    public boolean setMicrophoneMute(boolean mute) {
        throw new RuntimeException("stub");
    }

    /**
     * get Audiotrack number
     */
    public int getAudioTrackNs() {
        throw new RuntimeException("stub");
    }

    public void _setPlaySeamless(boolean seamless) {
        throw new RuntimeException("stub");
    }

    public AudioTrackInfo getAudioTrackInfo() {
        throw new RuntimeException("stub");
    }

    public int checkCurrentStreamIsDolby() {
        throw new RuntimeException("stub");
    }

    public void setAudioTrack(int track) {
        throw new RuntimeException("stub");
    }

    public SubtitleTrackInfo getAllSubtitleTrackInfo() {
        throw new RuntimeException("stub");
    }

    /**
     * This call and the level pair below take the same int input type, and all three throw instead
     * of returning a boolean or level.
     */
    public boolean setInputSource(int inputType) {
        throw new RuntimeException("stub");
    }

    public boolean setInputLevel(int inputType, int inputLevel) {
        throw new RuntimeException("stub");
    }

    public int getInputLevel(int inputType) {
        throw new RuntimeException("stub");
    }

    public boolean openTTvSoundManager() {
        throw new RuntimeException("stub");
    }
}
