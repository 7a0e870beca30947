/*
 * Runnable that asks the panel to switch to one stream; when switchDefinition returns false, it
 * toasts the unavailable-definition message naming that stream.
 */
package com.velreren.video.player.ui.layout;

import com.velreren.video.R;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.toast.PlayerToast;

/**
 * Spoken definition name: switches to it, or says the video has no such stream.
 */
class BitStreamSelectAction implements Runnable {
    private final AbsMenuPanel mPanel;
    private final QiyiBitStream mStream;

    BitStreamSelectAction(AbsMenuPanel panel, QiyiBitStream stream) {
        mPanel = panel;
        mStream = stream;
    }

    @Override
    public void run() {
        // Only a false result from the panel leads to the toast.
        if (!mPanel.switchDefinition(mStream)) {
            PlayerToast.show(mPanel.getContext(), mPanel.getResources().getString(R.string.menu_definition_unavailable,
                    mStream.getDisplayName(mPanel.getContext())));
        }
    }
}
