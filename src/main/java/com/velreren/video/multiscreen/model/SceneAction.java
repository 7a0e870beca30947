package com.velreren.video.multiscreen.model;

/**
 * The keywords of one scene (a page or a menu), as the player and detail pages fill them.
 */
public class SceneAction extends KeyValue {

    private boolean mEnabled;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setScene(String scene) {
        setSceneId(scene);
    }

    public void registerKeyword(String keyword, Runnable action) {
        addExactMatch(keyword, action);
    }

    public void addAction(String keyword, Runnable action) {
        addFuzzyMatch(keyword, action);
    }

    /** An action named by its place, such as "the 2nd". */
    public void addIndexAction(String keyword, Runnable action) {
        addReservedMatch(keyword, action);
    }

    public void addIndexedAction(String keyword, Runnable action) {
        addIndexAction(keyword, action);
    }
}
