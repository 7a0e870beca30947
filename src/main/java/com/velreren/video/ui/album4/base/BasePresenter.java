package com.velreren.video.ui.album4.base;

/** The presenter side of a page: start() makes it load what the page shows. */
public interface BasePresenter {
    void start();
}
