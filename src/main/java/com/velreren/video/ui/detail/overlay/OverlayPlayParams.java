package com.velreren.video.ui.detail.overlay;

import android.view.ViewGroup;

/**
 * Where the detail page's player goes: its container and the layout it takes there.
 */
public class OverlayPlayParams {
    private final ViewGroup mContainer;
    private final ViewGroup.LayoutParams mParams;

    public OverlayPlayParams(ViewGroup container, ViewGroup.LayoutParams params) {
        mContainer = container;
        mParams = params;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return mParams;
    }
}
