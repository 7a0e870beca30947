/*
 * Supplies the native player's log text. It returns null, without calling PumaPlayer, whenever
 * NativePlayer reports that its library is not loaded.
 */
package com.velreren.video.player.lib2.player;

import com.iqiyi.player.qyplayer.PumaPlayer;
import com.velreren.sdk.player.IPlayerLogProvider;
import com.velreren.video.player.lib2.player.qiyi.NativePlayer;

public final class PumaPlayerLogProvider implements IPlayerLogProvider {
	
	@Override
	public String getPumaLog() {
	  return NativePlayer.isLoaded() ? PumaPlayer.GetIQiyiPlayerLog() : null;
  }

}
