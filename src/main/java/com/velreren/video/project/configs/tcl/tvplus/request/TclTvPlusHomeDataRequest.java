/*
 * Base class for home-screen data requests: it holds the context and a completion callback, runs
 * requestDataFromServer on a worker thread from startRequest, and reports finish afterward. All
 * subclasses share one static map of image URLs grouped by page key, filled through
 * addImgUrlToCache and emptied by clearImgUrlCache.
 */
package com.velreren.video.project.configs.tcl.tvplus.request;

import android.content.Context;

import com.velreren.video.project.configs.tcl.tvplus.DeviceAppConfig.TclTvPlusConstValue.IMG_CACHE_KEY;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public abstract class TclTvPlusHomeDataRequest {

    /**
     * False while a request runs and true again once finish has been reported.
     */
    private boolean mHasUpdate = true; // 是否已经更新

    protected TclTvPlusDataRequestCallBack mCallback;

    private Context mContext;

    /**
     * image urls collected for preloading
     */
    protected static HashMap<IMG_CACHE_KEY, ArrayList<String>> mImgUrlCache = new HashMap<IMG_CACHE_KEY, ArrayList<String>>();

    public TclTvPlusHomeDataRequest(Context context, TclTvPlusDataRequestCallBack callBack) {
        mContext = context;
        mCallback = callBack;
    }

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
    }

    /**
     * finish is reported even when requestDataFromServer throws, so the coordinator counts every
     * request. hasUpdate returns to true only when a callback exists.
     */
    public void startRequest() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                setHasUpdate(false);
                try {
                    requestDataFromServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mCallback != null) {
                    setHasUpdate(true);
                    mCallback.finish();
                }
            }
        });
    }

    /**
     * Ignores a null key or an empty URL. Each URL is kept once per key, in the order it was first
     * added.
     */
    public void addImgUrlToCache(IMG_CACHE_KEY key, String imgUrl) {

        if (key == null || StringUtils.isEmpty(imgUrl)) {
            return;
        }

        ArrayList<String> imgUrlCache = mImgUrlCache.get(key);

        if (imgUrlCache == null) {
            imgUrlCache = new ArrayList<String>();
        }

        if (!imgUrlCache.contains(imgUrl)) {
            imgUrlCache.add(imgUrl);
            mImgUrlCache.put(key, imgUrlCache);
        }
    }

    public static void clearImgUrlCache() {
        mImgUrlCache.clear();
    }

    /**
     * 网络请求回来数据的处理，子类自己实现
     */
    public abstract void requestDataFromServer();

    public Context getContext() {
        return mContext;
    }

    /**
     * In the base flow it is called once per startRequest.
     */
    public interface TclTvPlusDataRequestCallBack {
        void finish();
    }

}
