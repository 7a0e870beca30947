/*
 * Base for the player's error and event types. It supplies null defaults for detail type,
 * messages, special data and API name, and a toString assembled from the subclass's name, type,
 * detail and messages. It also provides a log capture that reads logcat. Subclasses supply the
 * name, type, code and debug message, and override the rest as needed.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.report.LogRecord;
import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.ILogTagProvider;
import com.velreren.sdk.player.error.IPlayerError;

public abstract class PlayerError implements ILogTagProvider, IPlayerError {
    @Override
    public ErrorType.Detail getDetailType() {
        return null;
    }

    @Override
    public String getMsgFromError() {
        return null;
    }

    @Override
    public String getShortMsgFromError() {
        return null;
    }

    @Override
    public Object[] getSpecialData() {
        return null;
    }

    @Override
    public String getApiNameFromError() {
        return null;
    }

    /**
     * Output looks like Name@1a2b{type=T, detail type=D, dbg msg=M, msg from err=E}; many
     * subclasses replace it with their own format.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(getName()).append("@").append(Integer.toHexString(hashCode())).append("{type=").append(getType()).append(", detail type=").append(getDetailType()).append(", dbg msg=").append(getDebugMessage()).append(", msg from err=").append(getMsgFromError()).append("}");
        return b.toString();
    }

    @Override
    public String getLogSync() {
        long routineStart = GlobalPerformanceTracker.instance().recordRoutineStart("getLogSync");
        String logFromError = LogRecord.getLogcat();
        // A null logcat is treated as empty, so the length check and the return never see null.
        if (logFromError == null) {
            logFromError = "";
        }
        int len = logFromError.length();
        String log = logFromError;
        // Keep at most the first 409600 characters of the logcat output
        if (len > 409600) {
            log = logFromError.substring(0, 409600);
        }
        GlobalPerformanceTracker.instance().recordRoutineEnd("getLogSync", routineStart);
        return log;
    }
}
