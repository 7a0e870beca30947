/*
 * Chooses the web event implementation for a page type. Type 0 always gets BasicWebEvent. Any
 * other type gets the alternative implementation only when player config enables it and
 * CrossWalkConfig reports it available. Otherwise it falls back to BasicWebEvent.
 */
package com.velreren.video.ui.web.event;

import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.ui.web.common.CrossWalkConfig;
import com.velreren.video.utils.LogUtils;

public class WebEventFactory {
    /**
     * Read once when the class initializes, so later config changes do not alter the choice.
     */
    private static boolean crossWalkEnabled = PlayerConfigProvider.getInstance()
            .getConfig().isOpenCrossWalk();

    private static BaseWebEvent createDefaultEvent() {
        if (crossWalkEnabled && CrossWalkConfig.getInstance().isAvailable())
            return new CrossWalkWebEvent();
        else {
            return new BasicWebEvent();
        }

    }

    public static BaseWebEvent createEvent(int pageType) {
        LogUtils.d("EPG/web/WebBasicEventFactory", "createEvent() -> type：" + pageType);
        BaseWebEvent event = null;
        if (pageType == 0) {
            event = new BasicWebEvent();
        } else {
            event = createDefaultEvent();
        }
        return event;
    }
}
