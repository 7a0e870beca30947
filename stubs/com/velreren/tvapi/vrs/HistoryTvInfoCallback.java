package com.velreren.tvapi.vrs;

import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.vrs.result.ApiResultHistoryTvInfo;
import com.velreren.video.api.ApiException;

/**
 * Stand-in for the maker's client library (com.velreren.tvapi): hands the callback it wraps the
 * history entry of one video. The server answers with the entry of the video's album; when that
 * entry is of another episode, or there is none, the video has no history and the callback gets
 * an ApiException (ApiCode.NO_DATA).
 */
public class HistoryTvInfoCallback implements IVrsCallback<ApiResultHistoryTvInfo> {
    private final IVrsCallback<ApiResultHistoryTvInfo> mCallback;
    private final String mTvId;

    public HistoryTvInfoCallback(IVrsCallback<ApiResultHistoryTvInfo> callback, String tvId) {
        mCallback = callback;
        mTvId = tvId;
    }

    @Override
    public void onSuccess(ApiResultHistoryTvInfo result) {
        if (result.data == null || !result.data.tvQid.equals(mTvId)) {
            mCallback.onException(new ApiException("no history of video " + mTvId, ApiCode.NO_DATA));
        } else {
            mCallback.onSuccess(result);
        }
    }

    @Override
    public void onException(ApiException e) {
        mCallback.onException(e);
    }
}
