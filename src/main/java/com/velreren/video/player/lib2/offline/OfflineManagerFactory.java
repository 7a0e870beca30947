/*
 * Implements the manager factory by always returning the one shared OfflineManager instance.
 */
package com.velreren.video.player.lib2.offline;

import com.velreren.sdk.player.IOfflineManager;
import com.velreren.sdk.player.IOfflineMangerFactory;

/**
 * 离线
 */
public final class OfflineManagerFactory implements IOfflineMangerFactory {
  public OfflineManagerFactory() {
  }

  @Override
  public IOfflineManager createOfflineManager() {
    return OfflineManager.getInstance();
  }
}
