/*
 * Describes how a menu panel's grid pager is laid out: paging limits, grid shape, adapter class,
 * item size and background, zoom ratio, plus a readiness check and logging.
 */
package com.velreren.video.player.ui.layout;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.widget.view.GridViewPager;

public interface IPagerConfig4MenuPanel {
    int getOffScreenPageLimit();

    int getDataPageLimit(IVideo video);

    int getNumOfCol();

    int getNumOfRow();

    int getFocusBgResId();

    int getNormalBgResId();

    Class<?> getAdapterClass();

    int getItemContentSpacing();

    int getItemContentWidth();

    int getItemContentHeight();

    int getItemBgResId();

    float getItemZoomRatio();

    boolean isInnerBackground();

    void ensureInitialized();

    void log(GridViewPager<?> pager);
}
