package com.velreren.video.multiscreen;

/**
 * What a phone pushes to play: album, video (tv id or vid) and the position to start from.
 */
public class MultiScreenParams {
    public String aid;
    public String tvid;
    public String vid;
    public String history;
}
