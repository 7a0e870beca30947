package com.velreren.video.multiscreen;

import com.velreren.multiscreen.dmr.model.MSMessage;

/**
 * The screen in front, as voice reaches it for a page turn.
 */
public interface IMSListener {

    void onFlingEvent(MSMessage.KeyKind kind);
}
