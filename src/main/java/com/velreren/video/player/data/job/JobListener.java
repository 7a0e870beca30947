package com.velreren.video.player.data.job;

/**
 * Hears an authorization job finish, successful or not.
 */
public interface JobListener {
    void onJobDone(AuthJob job);
}
