package com.velreren.video.multiscreen.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The keywords a screen answers to, each with the action it runs: exact phrases, reserved
 * phrases (such as "the 3rd") and fuzzy ones (titles).
 */
public class KeyValue {

    private String mSceneId;
    private final Map<String, Runnable> mExact = new LinkedHashMap<String, Runnable>();
    private final Map<String, Runnable> mReserved = new LinkedHashMap<String, Runnable>();
    private final Map<String, Runnable> mFuzzy = new LinkedHashMap<String, Runnable>();

    /** Whether the scene also takes the seek commands; no scene of the program asks for them. */
    public boolean isAppendSeek() {
        return false;
    }

    public void setSceneId(String sceneId) {
        mSceneId = sceneId;
    }

    public String getSceneId() {
        return mSceneId;
    }

    public void addExactMatch(String key, Runnable runnable) {
        mExact.put(key, runnable);
    }

    public void addReservedMatch(String key, Runnable runnable) {
        mReserved.put(key, runnable);
    }

    public void addFuzzyMatch(String key, Runnable runnable) {
        mFuzzy.put(key, runnable);
    }

    public Runnable getExactRunnable(String key) {
        return mExact.get(key);
    }

    public Runnable getReservedRunnable(String key) {
        return mReserved.get(key);
    }

    public Runnable getFuzzyRunnable(String key) {
        return mFuzzy.get(key);
    }

    public List<String> getExactKeys() {
        return new ArrayList<String>(mExact.keySet());
    }

    public List<String> getReservedKeys() {
        return new ArrayList<String>(mReserved.keySet());
    }

    public List<String> getFuzzyKeys() {
        return new ArrayList<String>(mFuzzy.keySet());
    }

    @Override
    public String toString() {
        return "KeyValue(" + mSceneId + ", exact=" + mExact.keySet() + ", reserved=" + mReserved.keySet()
                + ", fuzzy=" + mFuzzy.keySet() + ")";
    }
}
