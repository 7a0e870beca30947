package com.velreren.video.albumlist4.widget;

/** Where a list keeps its focused item. */
public class LayoutManager {
    public enum FocusPlace {
        FOCUS_EDGE, FOCUS_CENTER
    }
}
