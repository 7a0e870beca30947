package com.velreren.video.ui.home.request;

import android.content.Context;

import com.velreren.video.ui.home.model.ErrorEvent;

/**
 * Preload interface
 *
 */
public interface DataPreload {

	/**
	 * Set context
	 * @param context App context
	 */
    public void init(Context context);

    /**
     * Preload data
     */
    public void loadData();

    /**
     * Preload managed done
     * @param error
     */
    public void complete(ErrorEvent error);


    /**
     * Data is not null
     * @return
     */
    public boolean hasData();
}
