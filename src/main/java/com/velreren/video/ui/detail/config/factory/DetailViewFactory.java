package com.velreren.video.ui.detail.config.factory;

/**
 * What a project's album detail page looks like and offers.
 */
public interface DetailViewFactory {
    /** The page's layout. */
    int getLayoutId();

    /** Downloads and the episode row are offered. */
    boolean f();

    /** The episode row pages by groups of episodes. */
    boolean g();

    /** The windowed player may be enlarged to full screen. */
    boolean isFullScreenEnabled();
}
