package com.velreren.tv.client.data;

/**
 * A video as other apps see it, with its album.
 */
public class Video extends Media {
    private String mAlbumId;

    public String getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }
}
