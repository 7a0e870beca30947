/*
 * Callback interface with one no-argument method, invoked on cancellation.
 */
package com.velreren.video.ui.star.widget;

public interface CancelListener {
    void onCancel();
}
