/*
 * Notifies a listener when work starts and on each state change, given as an int.
 */
package com.velreren.video.ui.web.event;

public interface WebStateListener {

    public void onStart();

    public void onStateChanged(int state);
}
