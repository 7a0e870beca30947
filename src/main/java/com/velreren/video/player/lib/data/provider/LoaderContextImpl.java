package com.velreren.video.player.lib.data.provider;

import android.content.Context;

import com.velreren.video.utils.DataCallbackHolder;

/**
 * What a loader works with: the page's context and the holder its results go to.
 */
public class LoaderContextImpl {
    private final Context mContext;
    private final DataCallbackHolder mHolder;

    public LoaderContextImpl(Context context, DataCallbackHolder holder) {
        mContext = context;
        mHolder = holder;
    }

    public Context getContext() {
        return mContext;
    }

    public DataCallbackHolder getCallbackHolder() {
        return mHolder;
    }
}
