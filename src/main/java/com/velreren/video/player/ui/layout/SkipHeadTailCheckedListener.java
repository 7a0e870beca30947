package com.velreren.video.player.ui.layout;

import com.velreren.video.widget.MyRadioGroup;

/**
 * Skip head and tail chosen on (the first choice) or off.
 */
class SkipHeadTailCheckedListener implements MyRadioGroup.OnMyItemClickListener {
    private final MenuPanel mPanel;

    SkipHeadTailCheckedListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onItemClick(int index) {
        mPanel.switchSkipChoices(index == 0);
    }
}
