package com.velreren.tv.client.data;

/**
 * An album as other apps see it, with the video to play first.
 */
public class Album extends Media {
    private String mVideoId;

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }
}
