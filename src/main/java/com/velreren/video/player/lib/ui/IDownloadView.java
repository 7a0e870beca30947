/*
 * Declares the view for choosing and following an offline download. It receives bit streams,
 * storage volumes, offline resources, progress, duration and an OfflineStatus, and reports choices
 * and visibility through the listeners set on it. The nested listener interfaces pass back the
 * chosen storage volume or definition.
 */
package com.velreren.video.player.lib.ui;

import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.project.ItemTheme;
import com.velreren.video.project.resource.offline.OfflineResources;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.List;

public abstract interface IDownloadView
{
  public enum OfflineStatus
  {
    UNKNOWN, 
    NOTSUPPORTED, 
    NOTSUPPORTED_CHANNEL, 
    NOTSTARTED, 
    WAITING, 
    ONGOING, 
    PAUSED, 
    COMPLETED, 
    ERROR, 
    OFFLINE_PLAYBACK, 
    NOSTORAGE, 
    ERROR_NOSTORAGE, 
    SHOW_SETTINGS, 
    TASK_ADDED;
  }

  /** Told the storage the user chose for a download. */
  public interface OnStorageSelectedListener
  {
    void onStorageSelected(LocalStorageVolume volume);
  }

  /** Told the definition the user chose for a download. */
  public interface OnDefinitionSelectedListener
  {
    void onDefinitionSelected(int definition);
  }

  public abstract void setBitStreams(List<QiyiBitStream> bitStreams, QiyiBitStream current);

  public abstract void setStorageVolumes(List<LocalStorageVolume> volumes, List<Integer> first, List<Integer> second);

  public abstract void setOfflineResources(OfflineResources resources, ItemTheme theme);

  public abstract void setProgress(int progress);

  public abstract void setDuration(long duration);

  /**
   * One of the OfflineStatus constants, with UNKNOWN among them.
   */
  public abstract void setOfflineStatus(OfflineStatus status);

  public abstract void setOnVisibilityChangeListener(OnVisibilityChangeListener listener);

  public abstract boolean isShowing();

  public abstract void hide();

  public abstract void setOnDefinitionChangedListener(DefinitionListener listener);

  public abstract void setOnDownloadListener(DownloadListener listener);

  /**
   * The fully qualified name picks the package-level OnStorageSelectedListener, a different type
   * from the nested one declared above, so an implementation of
   * IDownloadView.OnStorageSelectedListener cannot be passed here.
   */
  public abstract void setOnStorageSelectedListener(com.velreren.video.player.lib.ui.OnStorageSelectedListener listener);
}
