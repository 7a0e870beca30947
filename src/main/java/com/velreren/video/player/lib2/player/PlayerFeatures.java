/*
 * Three capability checks, each false when the player plugin is absent, otherwise delegating to
 * one NativePlayerUtils check: Dolby, H265 and 4K bitstream respectively.
 */
package com.velreren.video.player.lib2.player;

import com.velreren.video.player.lib2.player.qiyi.NativePlayerUtils;

public final class PlayerFeatures {
  public static boolean isQiyiSupported() {
    PlayerManager.getInstance();
    return PlayerManager.isPluginInstalled() ? NativePlayerUtils.isDolbySupported() : false;
  }

  public static boolean isQiyiPlaybackEnabled() {
    PlayerManager.getInstance();
    return PlayerManager.isPluginInstalled() ? NativePlayerUtils.isH265Supported() : false;
  }

  public static boolean isQiyiDownloadEnabled() {
    PlayerManager.getInstance();
    return PlayerManager.isPluginInstalled() ? NativePlayerUtils.isBs4KSupported() : false;
  }
}
