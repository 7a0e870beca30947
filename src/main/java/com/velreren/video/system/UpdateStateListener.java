package com.velreren.video.system;

/**
 * Told how the user left the update dialog.
 */
public interface UpdateStateListener {
    void exitApp();

    void cancelUpdate();
}
