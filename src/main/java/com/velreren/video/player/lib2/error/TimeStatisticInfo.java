/*
 * Keeps one shared, process-wide record of timed method calls as a growing text trail. Callers
 * pair start with stop, or with onBlock, which also records the method name and the elapsed
 * milliseconds. getStaticInfo returns the trail and clear resets it. Only getInstance is
 * synchronized; the other methods write shared fields without locking.
 */
package com.velreren.video.player.lib2.error;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStatisticInfo implements Serializable {
    private static final String TAG = "TimeStatisticInfo";
    private static TimeStatisticInfo instance = null;
    private static final long serialVersionUID = -7675640535253760866L;
    private long mDuration;
    private String mMethod;
    private Date mStart = new Date(0);
    private Date mEnd = new Date(0);
    /**
     * Uses a 12-hour hour field, so 14:05 prints as 02:05.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("hh:mm:ss:SSS");
    private StringBuilder mStatistic = new StringBuilder(1024);

    private TimeStatisticInfo() {
    }

    public static synchronized TimeStatisticInfo getInstance() {
        synchronized (TimeStatisticInfo.class) {
            if (instance == null) {
                instance = new TimeStatisticInfo();
            }
            return instance;
        }
    }

    public void start(String method) {
        this.mMethod = method;
        this.mStart = new Date(System.currentTimeMillis());
        // Appends text such as " load(02:05:07:123" and leaves the parenthesis open for stop or
        // onBlock to close.
        this.mStatistic.append(" " + this.mMethod + "(" + this.mTimeFormat.format(this.mStart));
    }

    public void stop() {
        this.mEnd = new Date(System.currentTimeMillis());
        this.mStatistic.append(", " + this.mTimeFormat.format(this.mEnd) + ")");
    }

    /**
     * For example, a start at 1000 ms and a block at 1750 ms record executedtime=750. stop does
     * not update mDuration, so toString shows the last blocked duration.
     */
    public void onBlock() {
        this.mEnd = new Date(System.currentTimeMillis());
        this.mDuration = this.mEnd.getTime() - this.mStart.getTime();
        this.mStatistic.append(", " + this.mTimeFormat.format(this.mEnd) + ")");
        this.mStatistic.append(", block(method= " + this.mMethod + ", executedtime=" + this.mDuration + ")");
    }

    public String getStaticInfo() {
        return this.mStatistic.toString();
    }

    /**
     * mMethod and mDuration are kept across a clear.
     */
    public void clear() {
        this.mStatistic = new StringBuilder(1024);
        this.mStart = new Date(0);
        this.mEnd = new Date(0);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BlockInfo{method=").append(this.mMethod).append(", start=").append(this.mTimeFormat.format(this.mStart)).append(", end=").append(this.mTimeFormat.format(this.mEnd)).append(", duration=").append(this.mDuration).append("}");
        return b.toString();
    }
}
