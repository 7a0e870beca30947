/*
 * Singleton that builds one home-data request per tab page listed in a JSON asset, starts them
 * all, and counts their completions. Call init before loadData, because loadData only starts
 * requests that init created. Each QHomeDataRequest.startRequest runs its request on a worker
 * thread and then calls finishDataLoad, even if the request threw. When the counter reaches the
 * number of requests, complete posts a success event and schedules a new startup in one hour.
 * After that, update receivers are notified and every request saves its data locally.
 */
package com.velreren.video.ui.home.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.project.Project;
import com.velreren.video.startup.StartupService;
import com.velreren.video.widget.metro.adapter.QTabPageProvider.TabPageInfo;
import com.velreren.video.ui.home.model.ErrorEvent;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.utils.QAssetsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity data preload
 *
 */
@SuppressLint("UseValueOf")
public class QHomeDataPreload implements DataPreload {
    /** Update interval : 3600=1 hours */
    private static final long ROUTINE_UPDATE_INTERVALS = 3600 * 1000;

	private static final String TAG = "QHomeDataPreload";
	
	/**
	 * Built once by initHomeRequestList. While it is null or empty, loadData posts success
	 * straight away without starting any request.
	 */
	private List<QHomeDataRequest> mHomeRequestList = null;
	
    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way to reach
     * this object.
     */
    private static QHomeDataPreload mDataHelper = new QHomeDataPreload();
    
    private Context mContext;
    /**
     * Number of finished requests
     */
    private Integer mDateRequestCount = 0;
    
    /**
     * Guards mDateRequestCount, because finishDataLoad is called from the worker threads that
     * startRequest uses.
     */
    private final Integer mLock = new Integer(1);
    
    /**
     * Timed update data
     */
    private Handler mHandler;
    
    /**
     * Clears the load flag and restarts startup. Only complete posts it, and only after a
     * successful load.
     */
    protected Runnable mRunnable;
    
    /**
     * Parsed from the assets once, then reused on every later init.
     */
    private ArrayList<TabPageInfo> mTabPageInfos;
    
    private QHomeDataPreload() {
        mHomeRequestList = null;
        mDateRequestCount = 0;
        // Bound to the main looper, so the timed refresh runs on the main thread even though
        // complete is reached from worker threads.
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {

            @Override
            public void run() {
                StartupService.resetDataLoadFlag();
                StartupService.start();
            }
            
        };
    }

    public static QHomeDataPreload getInstance() {
        return mDataHelper;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        // A second init with a filled list only replaces the context and leaves the requests as
        // they are.
        if (ListUtils.isEmpty(mHomeRequestList)) {
            initHomeRequestList(context);
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(getClass().getName(), TAG + "---init()---QHomeDataPreload do not need to init");
            }
        }
    }

    @Override
    public void loadData() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getClass().getName(), TAG + "---loadData()---" + TAG + " loadData  ------isEmpty(mHomeRequestList) = " + ListUtils.isEmpty(mHomeRequestList));
        }
        // With no requests, nothing would ever call finishDataLoad, so success is posted here
        // directly.
        if (ListUtils.isEmpty(mHomeRequestList)) {
            QiyiVideoClient.get().postEvent(ErrorEvent.C_SUCCESS);
            StartupService.resetDataLoadFlag();
        } else {
            for (QHomeDataRequest homeRequest : mHomeRequestList) {
                homeRequest.startRequest();
            }
        } 
    }

    @Override
    public void complete(ErrorEvent result) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getClass().getName(), TAG + "---complete()---" + TAG + " complete  ----result=" + result.getCode());
        }
        QiyiVideoClient.get().postEvent(result);
        StartupService.resetDataLoadFlag();
        
        // Removing the pending run first keeps at most one refresh queued. For example, two
        // successes ten minutes apart leave a single run one hour after the second.
        if (ErrorEvent.C_SUCCESS == result) {
            // remove already exist tasks
            mHandler.removeCallbacks(mRunnable);
            // add new task
            mHandler.postDelayed(mRunnable, ROUTINE_UPDATE_INTERVALS);
        }
    }

    @Override
    public boolean hasData() {
        // Returns true only when the list is non-empty and every request reports data. It stops at
        // the first request without data.
        if (!ListUtils.isEmpty(mHomeRequestList)) {
            for (QHomeDataRequest homeRequest : mHomeRequestList) {
                if (!homeRequest.hasData()) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(getClass().getName(), TAG + "---hasData()---data is null " + homeRequest.getClass().getName());
                    }
                    return false;
                }
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(getClass().getName(), TAG + "---hasData()---mHomeRequestList is null");
            }
            return false;
        }
        return true;
    }
    
    /**
     * Use class.forName() obtain HomeRequestList
     * @param context
     */ 
    @SuppressWarnings("unchecked")
    private void initHomeRequestList(Context context) {
        fetchTabPageInfos(context);
        // When the asset yields no tabs, mHomeRequestList stays null, so loadData later takes its
        // immediate-success branch.
        if (ListUtils.isEmpty(mTabPageInfos)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(getClass().getName(), TAG+ "---initHomeRequestList()---mTabPageInfos is null");
            }
            return;
        }
        if (mHomeRequestList == null) { 
            try {
                mHomeRequestList = new ArrayList<QHomeDataRequest>();
                for(TabPageInfo tabPageInfo : mTabPageInfos) {
                    String dataRequestClassName = tabPageInfo.getDataRequestName();
                    // Tabs without a request class name are skipped, so the list can hold fewer
                    // requests than there are tabs.
                    if (dataRequestClassName != null) {
                        Class<? extends QHomeDataRequest> dataRequestClass = (Class<? extends QHomeDataRequest>) Class.forName(dataRequestClassName);
                        // Calls the static getInstance of the named class with a null receiver, so
                        // every listed class needs that method.
                        QHomeDataRequest request = (QHomeDataRequest) dataRequestClass.getMethod("getInstance").invoke(null);
                        mHomeRequestList.add(request);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, TAG + "----->>initHomeRequestList()----the class must be Sington!!!");
                e.printStackTrace();
            }
        }
    }
    
    private void fetchTabPageInfos(Context context) {
        if (mTabPageInfos == null) {
            // The asset path comes from the project config.
            String jsonPath = Project.get().getConfig().getHomeJsonPath();
            String dataString = QAssetsUtils.getDataFromAssets(context, jsonPath);
            mTabPageInfos = (ArrayList<TabPageInfo>) JSON.parseArray(dataString, TabPageInfo.class);
        }
    }
    /**
     * Save all data to local
     */
    public void saveDataToLocal() {
        if (ListUtils.isEmpty(mHomeRequestList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, TAG + "---saveDataToLocal()---mHomeRequestList=null");
            }
            return;
        }
        for (QHomeDataRequest homeRequest : mHomeRequestList) {
            homeRequest.saveDataToLocal();
        }
    }
    
    
    /**
     * Receive request event callback
     */
    public void finishDataLoad() {
        synchronized(mLock) {
            // With 3 requests, the third call raises the count to 3, which is at least the size.
            // It then resets the count to 0 before complete, so the next round counts from zero.
            mDateRequestCount++;
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, TAG + "---finishDataLoad()---mDateRequestCount = " + mDateRequestCount + "---mHomeRequestList.size()=" + ListUtils.getCount(mHomeRequestList));
            }
            // All requests are received
            if(mDateRequestCount >= mHomeRequestList.size()) {
                // Reset request count
                mDateRequestCount = 0;
                complete(ErrorEvent.C_SUCCESS);
                if (LogUtils.mIsDebug) {
                    LogUtils.d(getClass().getName(), TAG + "---finishDataLoad()------------ \u901a\u77e5\u754c\u9762\u66f4\u65b0------");
                }
                // Runs only after the success event and the rescheduling, then persists each
                // request's data.
                StartupService.notifyUpdateReceivers();
                QHomeDataPreload.getInstance().saveDataToLocal();
            }
        }
    }
}
