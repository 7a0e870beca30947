/*
 * Factory that returns a new PumaPlayerLogProvider on every createPlayerLogProvider call and keeps
 * no state of its own.
 */
package com.velreren.video.player.lib2.player;

import com.velreren.sdk.player.IPlayerLogProvider;
import com.velreren.sdk.player.IPlayerLogProviderFactory;

public final class PlayerLogProviderFactory implements IPlayerLogProviderFactory {

	@Override
	public IPlayerLogProvider createPlayerLogProvider() {
		return new PumaPlayerLogProvider();
	}

}
