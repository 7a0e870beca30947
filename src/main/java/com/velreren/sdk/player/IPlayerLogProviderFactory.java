/*
 * Creates IPlayerLogProvider instances; IPlayerFeature exposes this factory.
 */
package com.velreren.sdk.player;

/** @exclude */
public interface IPlayerLogProviderFactory {

    IPlayerLogProvider createPlayerLogProvider();
}
