package com.velreren.video.ui.detail.overlay.common;

/**
 * Hears the state of the detail page's overlays (the control panel and its storage choice).
 */
public interface OverlayStateListener {
}
