package com.velreren.video.ui.web.event;

/**
 * The page in the Crosswalk runtime. Crosswalk is not here (CrossWalkConfig.isAvailable() is false
 * then and this is never made), so it keeps the system WebView of BasicWebEvent.
 */
public class CrossWalkWebEvent extends BasicWebEvent {
}
