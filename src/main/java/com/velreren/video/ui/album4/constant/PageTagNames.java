package com.velreren.video.ui.album4.constant;

/** Names of the data tags of the history and favourites pages. */
public class PageTagNames {
    public static final String PLAY_HISTORY_LONG_TAG = "playhistory_long";
    public static final String PLAY_HISTORY_ALL_TAG = "playhistory_all";
    public static final String FAVOURITE_TAG = "favourite";
}
