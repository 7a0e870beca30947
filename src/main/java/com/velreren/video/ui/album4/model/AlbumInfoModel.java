package com.velreren.video.ui.album4.model;

import com.velreren.albumprovider.model.QLayoutKind;

/**
 * How a list shows its albums: the layout, portrait or landscape.
 */
public class AlbumInfoModel {
    private QLayoutKind mLayoutKind;

    public QLayoutKind getLayoutKind() {
        return mLayoutKind;
    }

    public void setLayoutKind(QLayoutKind layoutKind) {
        mLayoutKind = layoutKind;
    }
}
