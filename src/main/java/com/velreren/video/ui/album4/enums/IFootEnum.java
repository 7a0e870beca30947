package com.velreren.video.ui.album4.enums;

/** The pages of the history and favourites screen, by their place in its navigation list. */
public interface IFootEnum {

    enum FootLeftRefreshPage {
        PLAY_HISTORY_LONG, PLAY_HISTORY_ALL, FAVOURITE;

        public int value() {
            return ordinal();
        }

        public static FootLeftRefreshPage valueOf(int position) {
            return values()[position];
        }
    }
}
