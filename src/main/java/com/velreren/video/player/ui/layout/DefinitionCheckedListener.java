package com.velreren.video.player.ui.layout;

import com.velreren.video.widget.MyRadioGroup;

/**
 * A definition chosen in the menu panel: the player switches to that stream. Extra items after
 * the streams choose none.
 */
class DefinitionCheckedListener implements MyRadioGroup.OnMyItemClickListener {
    private final MenuPanel mPanel;

    DefinitionCheckedListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onItemClick(int index) {
        if (index < mPanel.definitions.size() && mPanel.switchDefinition(mPanel.definitions.get(index))) {
            mPanel.checkedDefinitionIndex = index;
        }
    }
}
