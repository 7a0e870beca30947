package com.velreren.video.player.ui;

/**
 * What the loading view shows of the video coming up: its name, the episode number (0: none)
 * and its marks.
 */
public class LoadingInfo {
    private final String mName;
    private final int mPlayOrder;
    private boolean mIsExclusive;
    private boolean mIsVip;
    private boolean mIs3d;

    public LoadingInfo(String name, int playOrder) {
        mName = name;
        mPlayOrder = playOrder;
    }

    public String getName() {
        return mName;
    }

    public int getPlayOrder() {
        return mPlayOrder;
    }

    public boolean isExclusive() {
        return mIsExclusive;
    }

    public void setIsExclusive(boolean exclusive) {
        mIsExclusive = exclusive;
    }

    public boolean isVip() {
        return mIsVip;
    }

    public void setIsVip(boolean vip) {
        mIsVip = vip;
    }

    public boolean is3d() {
        return mIs3d;
    }

    public void setIs3d(boolean is3d) {
        mIs3d = is3d;
    }
}
