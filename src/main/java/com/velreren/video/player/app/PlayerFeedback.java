/*
 * Builds player-error feedback that is filed under an entry picked from the error code and carries
 * the public version string.
 */
package com.velreren.video.player.app;

import com.velreren.tvapi.feedback.Feedback;
import com.velreren.tvapi.feedback.FeedbackEntry;
import com.velreren.tvapi.feedback.FeedbackType;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.project.Project;

public class PlayerFeedback extends Feedback {
    /**
     * Read once, when the class is initialized, so every instance reports the same version.
     */
    private static final String VERSION = Project.get().getConfig().getPublicVersionString();

    public PlayerFeedback(String clientData, String errorLog, int errorCode)
    {
        super(FeedbackType.PLAYER_ERROR, getFeedbackClass(errorCode), clientData, errorLog, VERSION);
    }

    /**
     * NATIVE_PLAYER_ERROR maps to PLAYER_KERNEL, AUTH_ERROR and DATA_ERROR both map to
     * PLAYER_COMMON, and any other code falls back to SYSTEM_PLAYER.
     */
    private static FeedbackEntry getFeedbackClass(int errorCode) {
        FeedbackEntry feedbackEntry;
        switch (errorCode) {
            case PlayerError.NATIVE_PLAYER_ERROR:
                feedbackEntry = FeedbackEntry.PLAYER_KERNEL;
                break;
            case PlayerError.AUTH_ERROR:
            case PlayerError.DATA_ERROR:
                feedbackEntry = FeedbackEntry.PLAYER_COMMON;
                break;
            default:
                feedbackEntry = FeedbackEntry.SYSTEM_PLAYER;
                break;
        }

        return feedbackEntry;
    }

}
