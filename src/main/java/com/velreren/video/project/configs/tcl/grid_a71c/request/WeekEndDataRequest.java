/*
 * Supplies the weekend album list. startRequest hands the work to a ThreadUtils worker, which
 * calls requestWeekendAlbumsList only when the project config enables weekend movies.
 * getWeekendAlbumList hands back the one static list that every instance shares.
 */
package com.velreren.video.project.configs.tcl.grid_a71c.request;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.project.Project;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekEndDataRequest {
    public static final String WEEKEND_LIST_FILENAME = "weekend_TCL.dem";
    public static final String WEEKEND_MOVE_ID = "63";
    public static final int WEEKEND_ALBUMIN_COUNT_ID = 2;
    private Context mContext;
    /**
     * Static, so every instance reads and writes the same list. getWeekendAlbumList returns this
     * list object itself, so callers see any later clear or fill.
     */
    private static List<Album> mDataList = new ArrayList<Album>();
    private static Object mRWLock = new Object();

    public WeekEndDataRequest(Context context) {
        mContext = context;
    }

    public void startRequest() {
        LogUtils.d(WeekEndDataRequest.class.getName(),
                "start startRequest.");
        // The config check runs on the worker thread, so startRequest logs its end and returns
        // before the request starts.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (Project.get().getConfig().isAddWeekendmovie()) {
                    requestWeekendAlbumsList();
                }
            }
        });
        LogUtils.d(WeekEndDataRequest.class.getName(),
                "end startRequest.");
    }

    public void saveData() {
    }

    /**
     * isUsbDevice does not affect the result; every caller gets the same shared list.
     */
    public List<Album> getWeekendAlbumList(boolean isUsbDevice) {

        return mDataList;
    }

    public void requestWeekendAlbumsList() {
      
    }
    private static void clearDataList() {
        if (!ListUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
    }
    
}
