package com.velreren.video.project.ui;

/**
 * One type combining the album list, search and multi-menu style hooks, so a device style
 * implements all three.
 */
public interface ICommonUIStyle extends IAlbumListUIStyle, ISearchUIStyle, IMultiMenuUIStyle{
    /** The texts and pictures of the download view. */
    com.velreren.video.project.resource.offline.OfflineResources getDownloadViewStyle();

    /** The portrait album item's look, read from this style. */
    default com.velreren.video.project.config.style.UiStyleConfig getUiStyleConfig() {
        return new com.velreren.video.project.config.style.UiStyleConfig(this);
    }
}
