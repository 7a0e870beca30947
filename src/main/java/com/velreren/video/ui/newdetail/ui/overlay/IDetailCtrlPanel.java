/*
 * Sets out the detail page control panel: callers attach status and callback listeners, set its
 * visibility, push the IDownloadView offline status into it and hide it. DetailWatchType lists its
 * four watch modes.
 */
package com.velreren.video.ui.newdetail.ui.overlay;

import com.velreren.video.player.ui.IDownloadView;

public interface IDetailCtrlPanel {

    enum DetailWatchType {
        NORMAL, PREVIEW, NO_PREVIEW, VIP_AUTHORIZED
    }


    void setStatusListener(CtrlPanelStatusListener listener);

    void setCallbackListener(CtrlPanelCallbackListener listener);

    /**
     * Set the visibility of this panel
     */
    void setVisible(boolean visible);



    /**
     * Set offline operation status
     */
    void setOfflineStatus(IDownloadView.OfflineStatus status);

    public void hide();
}
