package com.velreren.video.ui.detail;

import com.velreren.tvapi.tv2.model.Album;

/**
 * What the detail page knows of the album it shows.
 */
public class DetailDataHelper {

    public static class DetailAlbumInfo {
        private final Album mAlbum;

        public DetailAlbumInfo(Album album) {
            mAlbum = album;
        }

        public Album getAlbumInfo() {
            return mAlbum;
        }
    }
}
