/*
 * Callback receiving the previous view and the newly chosen IMovie.
 */
package com.velreren.tv.client.plugin.player;

import android.view.View;

/**
 * User video change listener
 * 
 *
 */
public interface OnUserVideoChangeListener {

    public void onVideoChange(View old, IMovie newMovie);
}
