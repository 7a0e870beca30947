/*
 * Declares the contract for a download panel: callers push download progress, available space, an
 * offline status, album and play info, definitions and storage volumes into the view, and register
 * four listeners to hear its callbacks.
 */
package com.velreren.video.player.ui;

import com.velreren.video.player.data.Definition;
import com.velreren.video.project.AlbumInfo;
import com.velreren.video.project.PlayInfo;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.List;

public interface IDownloadView {

    /**
     * The status values the view is told to show through setOfflineStatus.
     */
    public enum OfflineStatus {
        UNKNOWN, NOTSUPPORTED, NOTSUPPORTED_CHANNEL, NOTSTARTED, WAITING, ONGOING, PAUSED, COMPLETED, ERROR, OFFLINE_PLAYBACK, NOSTORAGE, ERROR_NOSTORAGE, SHOW_SETTINGS, TASK_ADDED
    }

    void setDownloadProgress(int progress);

    void setAvailableSpace(long availableSpace);

    void setOfflineStatus(OfflineStatus msg);

    void showAlbumInfo(AlbumInfo albumInfo, PlayInfo playInfo);
    
    void setDefinitions2(List<Definition> definitions, Definition curDefinition);
    
    /**
     * The two index lists appear to refer to positions in storageVolumes.
     */
    void setStorageVolumes(List<LocalStorageVolume> storageVolumes, List<Integer> suggestedIndex, List<Integer> exceptIndex);

    boolean isDownloadEnabled();

    void hide();

    void setOnDefinitionChangedListener(DefinitionChangedListener listener);

    void setOnDownloadListener(DownloadListener listener);

    void setOnStorageSelectedListener(StorageListener listener);

    void setOnVisibilityChangeListener(VisibilityChangeListener listener);
}
