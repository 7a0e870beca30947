/*
 * Supplies a log as a String through getPumaLog.
 */
package com.velreren.sdk.player;

/** @exclude */
public interface IPlayerLogProvider {

    String getPumaLog();
}
