package com.velreren.sdk.player;

/**
 * A player a screen can hand to its parts (no member is called on it).
 */
public interface IQiyiVideoPlayer {
}
