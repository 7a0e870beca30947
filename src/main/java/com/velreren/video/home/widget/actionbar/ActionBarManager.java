package com.velreren.video.home.widget.actionbar;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens that listen to the top action bar while they are started. */
public class ActionBarManager {
    private static final ActionBarManager sInstance = new ActionBarManager();
    private final List<ActionBarListener> mListeners = new ArrayList<ActionBarListener>();

    public static ActionBarManager getInstance() {
        return sInstance;
    }

    public synchronized void addListener(ActionBarListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(ActionBarListener listener) {
        mListeners.remove(listener);
    }
}
