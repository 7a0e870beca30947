package com.velreren.video.ui.detail;

/**
 * Posted on the client's event bus while the detail page's guess-you-like list loads: 0 started,
 * 1 finished, 2 or 3 nothing to show (3 when the network check answers 0).
 */
public class AlbumDetailEvent {
    public final int event;

    public AlbumDetailEvent(int event) {
        this.event = event;
    }
}
