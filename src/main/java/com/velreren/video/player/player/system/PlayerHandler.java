package com.velreren.video.player.player.system;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.utils.LogUtils;

/**
 * Takes the prepare result (message 1) on the adapter's looper: on success the video starts,
 * there being no ads to fetch; otherwise the adapter goes to the error state.
 */
class PlayerHandler extends Handler {
    private final AndroidPlayerAdapter adapter;

    PlayerHandler(AndroidPlayerAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        JobResult result = (JobResult) msg.obj;
        if (LogUtils.mIsDebug) {
            LogUtils.d(adapter.tag, "prepare result " + result + adapter.getDebugState());
        }
        if (adapter.targetState.get() == 1 || adapter.targetState.get() == 9) {
            return;
        }
        if (result != null && "psc_success".equals(result.getCode())) {
            adapter.onAdDataFetched(null, null);
        } else {
            adapter.currentState.set(0);
        }
    }
}
