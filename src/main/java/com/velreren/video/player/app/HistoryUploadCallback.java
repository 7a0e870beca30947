/*
 * Callback of a history upload that only logs the outcome under the recorder's tag. A success is
 * logged in debug builds only, a failure always, and neither is retried or passed on.
 */
package com.velreren.video.player.app;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

/**
 * Logs how a history upload ended; the local history cache is written either way.
 */
class HistoryUploadCallback implements IVrsCallback<ApiResultCode> {
    /**
     * Only the recorder's tag is read from it.
     */
    private final HistoryRecorder mRecorder;

    HistoryUploadCallback(HistoryRecorder recorder) {
        mRecorder = recorder;
    }

    @Override
    public void onSuccess(ApiResultCode result) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(mRecorder.mTag, "history uploaded");
        }
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e(mRecorder.mTag, "history upload failed: " + e);
    }
}
