package com.velreren.video.ui;

import com.velreren.video.utils.LogUtils;

import java.util.EnumMap;

/**
 * Measures how long the app takes to answer a user action: an action is recorded when the user
 * makes it and marked when the screen has answered, and the time between is logged.
 */
public class TimeConsumedAnalyse {
    public enum ActionType {
        CLICK, BACK, RESUME_O, DESTORY_O
    }

    private static final TimeConsumedAnalyse instance = new TimeConsumedAnalyse();
    private final EnumMap<ActionType, Long> started = new EnumMap<ActionType, Long>(ActionType.class);

    public static TimeConsumedAnalyse getInstance() {
        return instance;
    }

    public synchronized void record(ActionType type) {
        started.put(type, System.currentTimeMillis());
    }

    public void recordAction(ActionType type) {
        record(type);
    }

    public synchronized void markAction(ActionType type) {
        Long start = started.remove(type);
        if (start != null) {
            LogUtils.d("EPG/TimeConsumedAnalyse", type + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
