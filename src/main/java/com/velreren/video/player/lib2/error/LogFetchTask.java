/*
 * Runs on a worker thread started by ErrorHelper.handleErrorAsync. Unless the error is a
 * preview-finished or live-program-finished event, it fetches the error's log synchronously into
 * the helper's errorLog, then posts message 100 to the helper's main-thread handler.
 */
package com.velreren.video.player.lib2.error;

import android.os.Message;

import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.utils.LogUtils;

final class LogFetchTask implements Runnable {
    private static final String TAG = "Player/Lib/Error/ErrorHelper";

    final ErrorHelper   helper;
    final IPlayerError  error;

    LogFetchTask(ErrorHelper helper, IPlayerError error) {
        this.helper = helper;
        this.error = error;
    }

    @Override
    public void run() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getLogAsync Thread run() >>");
        }

        if (shouldFetchLog(error)) {
            // A skipped fetch leaves errorLog holding the previous value, which checkAndShowError
            // then reads.
            helper.errorLog = error.getLogSync();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "error.getLogSync() finish!");
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "PreviewCompleteEvent Error don't need logcat.");
            }
        }

        // Posted on every path; the value 100 must match UiHandler's case.
        Message msg = helper.uiHandler.obtainMessage();
        msg.what = 100; // 日志获取完成
        msg.sendToTarget();
    }

    private static boolean shouldFetchLog(IPlayerError error) {
        if (error.getDetailType() == ErrorType.Detail.SPECIAL_EVENT_PREVIEW_FINISHED
                || error.getDetailType() == ErrorType.Detail.SPECIAL_EVENT_LIVE_PROGRAM_FINISHED) {
            return false;
        } else {
            return true;
        }
    }
}
