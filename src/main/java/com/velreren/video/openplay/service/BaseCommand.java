/*
 * process asks isAllowed, which defers to the ProcessWatcher when one is set, then runs onProcess
 * and, while the process flag is true, counts the run through onProcessDone. A refused call
 * returns RESULT_TOO_OFTEN without running onProcess or counting anything. Without a watcher every
 * call is allowed and counting does nothing.
 */
package com.velreren.video.openplay.service;

import android.content.Context;
import android.os.Bundle;

/**
 * A numbered command that an outside app runs through OpenApiManager. A command counts as run
 * when onProcessDone is called: after onProcess, unless the command calls it itself
 * (setProcessFlag(false)).
 */
public abstract class BaseCommand<T> {
    private final Context mContext;
    private final int mCommandId;
    private final int mType;
    private final int mDataType;
    /**
     * Read after onProcess returns, so a command that changes it inside onProcess changes whether
     * that very run is counted.
     */
    private boolean mProcessFlag = true;
    private ProcessWatcher mWatcher;

    public BaseCommand(Context context, int commandId, int type, int dataType) {
        mContext = context;
        mCommandId = commandId;
        mType = type;
        mDataType = dataType;
    }

    public Context getContext() {
        return mContext;
    }

    public int getCommandId() {
        return mCommandId;
    }

    public int getType() {
        return mType;
    }

    public int getDataType() {
        return mDataType;
    }

    public void setProcessFlag(boolean processFlag) {
        mProcessFlag = processFlag;
    }

    public void setWatcher(ProcessWatcher watcher) {
        mWatcher = watcher;
    }

    protected void increaseAccessCount() {
        if (mWatcher != null) {
            mWatcher.increase();
        }
    }

    protected void onProcessDone() {
        increaseAccessCount();
    }

    /**
     * The base class ignores the params and only asks the watcher; subclasses can override it to
     * refuse on the request's content.
     */
    protected boolean isAllowed(Bundle params) {
        return mWatcher == null || mWatcher.isAllowed();
    }

    public Bundle process(Bundle params) {
        if (!isAllowed(params)) {
            return ResultBundles.createResult(ResultBundles.RESULT_TOO_OFTEN);
        }
        Bundle result = onProcess(params);
        if (mProcessFlag) {
            onProcessDone();
        }
        return result;
    }

    protected abstract Bundle onProcess(Bundle params);
}
