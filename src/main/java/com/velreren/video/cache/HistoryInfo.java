/*
 * Holds one playback history record: album and tv ids, play order, play time, add and upload times
 * and a cookie string. The constructor sets every field once, and afterwards they are only read
 * through getters, since the class has no setters.
 */
package com.velreren.video.cache;

public class HistoryInfo {
    private String mAlbumId;
    private String mTvId;
    private int mPlayOrder;
    private int mPlayTime;
    private long mAddTime;
    private long mUploadTime;
    private String mCookie;

    public HistoryInfo(String albumId, String tvId, int order, int playTime, long addTime, long uploadTime, String cookie) {
        mAlbumId = albumId;
        mTvId = tvId;
        mPlayOrder = order;
        mPlayTime = playTime;
        mAddTime = addTime;
        mUploadTime = uploadTime;
        mCookie = cookie;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public String getTvId() {
        return mTvId;
    }

    public int getPlayOrder() {
        return mPlayOrder;
    }

    public int getPlayTime() {
        return mPlayTime;
    }

    public long getAddTime() {
        return mAddTime;
    }

    public long getUploadTime() {
        return mUploadTime;
    }

    public String getCookie() {
        return mCookie;
    }

    @Override
    public String toString() {
        // Prints only the ids, the order and the play time, so the add time, upload time and
        // cookie never show up in log output.
        return "History(album=" + mAlbumId + ", tv=" + mTvId + ", order=" + mPlayOrder + ", time=" + mPlayTime + ")";
    }
}
