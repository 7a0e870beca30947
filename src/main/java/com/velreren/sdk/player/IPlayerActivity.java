package com.velreren.sdk.player;

/**
 * 播放活动类接口。
 */
public interface IPlayerActivity {
}
