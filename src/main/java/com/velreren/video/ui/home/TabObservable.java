package com.velreren.video.ui.home;

import java.util.Observable;

/**
 * Tells the auto-updating tab pages that fresh home data has arrived.
 */
class TabObservable extends Observable {
    final HomeFragment fragment;

    TabObservable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }
}
