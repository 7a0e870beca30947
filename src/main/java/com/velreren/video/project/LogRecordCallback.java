/*
 * Reacts to log-record service events with toasts and main-thread work. Each report-related event
 * posts its own Runnable, which holds this object for its context, to a new main-looper Handler.
 * Starting recording shows a five-second toast and schedules a second hint after the same delay,
 * so the two appear back to back. The stop and create events do nothing.
 */
package com.velreren.video.project;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velreren.report.ILogRecordListener;
import com.velreren.video.ui.HintToast;

public class LogRecordCallback implements ILogRecordListener
{
    Context context;
    public LogRecordCallback(Context context){
        this.context = context;
    }

    @Override
    public void onStartRecordShow() {
        HintToast.show(context, "\u624b\u52a8\u62a5\u969c\u5df2\u5f00\u542f\uff0c\u8bf7\u91cd\u73b0\u60a8\u7684\u8f6f\u4ef6\u6545\u969c\uff0c\u7136\u540e\u8fde\u63095\u6b21\u83dc\u5355\u952e\u63d0\u4ea4\u62a5\u969c\u4fe1\u606f",
                5000);
        new Handler(Looper.getMainLooper()).postDelayed(new ShowHintRunnable(this), 5000L);
    }

    @Override
    public void onStopRecord() {
    }

    @Override
    public void gatherRecordSuccess() {
        new Handler(Looper.getMainLooper()).post(new GatherRecordSuccessRunnable(this));
    }

    @Override
    public void gatherRecordFail(String message) {
        new Handler(Looper.getMainLooper()).post(new GatherRecordFailRunnable(this));
    }

    @Override
    public void feedbackIsNotComplete() {
        new Handler(Looper.getMainLooper()).post(new FeedbackNotCompleteRunnable(this));
    }

    @Override
    public void logServiceTimeout() {
        // The timeout flag is set before posting, so it is already true when the posted runnable
        // runs.
        QLogRecordUtils.setLogServiceTimeout(true);
        new Handler(Looper.getMainLooper()).post(new LogServiceTimeoutRunnable(this));
    }

    @Override
    public void logServiceOnCreate() {
    }

    @Override
    public void noMemoryInDisk() {
        new Handler(Looper.getMainLooper()).post(new NoMemoryInDiskRunnable(this));
    }

    @Override
    public void executeNetdinose(String address)
    {
        // The task is constructed and no reference to it is kept.
        new com.velreren.video.project.logrecord.NetDiagnoseTask(context, address);
    }
}
