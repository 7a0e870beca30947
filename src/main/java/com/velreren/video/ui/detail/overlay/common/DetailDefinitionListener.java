package com.velreren.video.ui.detail.overlay.common;

/**
 * Hears the definition chosen on the detail page's control panel.
 */
public interface DetailDefinitionListener {
}
