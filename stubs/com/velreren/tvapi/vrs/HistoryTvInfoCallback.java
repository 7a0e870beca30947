package com.velreren.tvapi.vrs;

import com.velreren.tvapi.vrs.result.ApiResultHistoryTvInfo;
import com.velreren.video.api.ApiException;

/** Stand-in for the maker's client library (com.velreren.tvapi): hands the history entry of one video to the callback it wraps, leaving out an entry of another video. */
public class HistoryTvInfoCallback implements IVrsCallback<ApiResultHistoryTvInfo> {
    private final IVrsCallback<ApiResultHistoryTvInfo> mCallback;
    private final String mTvId;

    public HistoryTvInfoCallback(IVrsCallback<ApiResultHistoryTvInfo> callback, String tvId) {
        mCallback = callback;
        mTvId = tvId;
    }

    @Override
    public void onSuccess(ApiResultHistoryTvInfo result) {
        if (result.data != null && !result.data.tvQid.equals(mTvId)) {
            result.data = null;
        }
        mCallback.onSuccess(result);
    }

    @Override
    public void onException(ApiException e) {
        mCallback.onException(e);
    }
}
