package com.velreren.video.ui.home.request;

import com.velreren.video.utils.ThreadUtils;

/**
 * Main UI request server data
 *
 */
public abstract class QHomeDataRequest {

    /** Name of the singleton accessor, looked up by reflection */
    public static final String INSTANCE_METHOD = "getInstance";

    /**
     * Start request data
     */
    public void startRequest() {
        // Runs on a pool thread; finishDataLoad() is reached even if the request throws, so one
        // failure cannot stall the round's count.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    requestDataFromServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }               
                QHomeDataPreload.getInstance().finishDataLoad();
            }
        });
    }

    /**
     * Send request to server 
     */
    protected abstract void requestDataFromServer();


    /**
     * Store fetching data locally
     */
    public abstract void saveDataToLocal();

    /**
     * Data is fetched is not null
     * @return
     */
    public abstract boolean hasData();
}
