/*
 * Declares a single no-argument onComplete hook for signalling that work has finished.
 */
package com.velreren.video.home;

public interface Callback {
    void onComplete();
}
