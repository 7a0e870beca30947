package com.velreren.video.player.event;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.video.player.lib.event.DlnaKeyEvent;

/**
 * Hears the keys a phone sends over DLNA; returns true when it handled the key.
 */
public interface DlnaKeyEventListener {
    boolean onDlnaKeyEvent(DlnaKeyEvent event, MSMessage.KeyKind kind);
}
