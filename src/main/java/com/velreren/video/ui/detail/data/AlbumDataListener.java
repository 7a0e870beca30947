package com.velreren.video.ui.detail.data;

/**
 * Hears the detail page's data once it is loaded, and the resolutions the album offers.
 */
public interface AlbumDataListener {
    void onDataOk(AlbumDetailData data);

    void onResolutionInited(boolean is4K, boolean is3D, boolean canWatchFreeIn3DOfVip);
}
