package com.velreren.video.ui.home;

/**
 * Told how many watched albums have new episodes.
 */
public interface PlayHistoryListener {
    void updatePlayHistoryNum(int num);
}
