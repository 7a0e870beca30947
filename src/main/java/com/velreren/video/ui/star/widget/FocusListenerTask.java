/*
 * Runnable that, when run, attaches the owner's focus-change listener to the owner's title view,
 * reading both from the owner at run time.
 */
package com.velreren.video.ui.star.widget;

/* package */class FocusListenerTask implements Runnable {
    final StarsHeaderHelper owner;

    /* package */FocusListenerTask(StarsHeaderHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getTitleView().setOnFocusChangeListener(owner.focusChangeListener);
    }
}
