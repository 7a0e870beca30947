/*
 * Combines state, buffer and bit stream callbacks into one event reporter type.
 */
package com.velreren.sdk.player;

public interface IProjectEventReporter extends IHybridPlayer.OnStateChangedListener, IHybridPlayer.OnBufferChangedListener, IHybridPlayer.OnBitStreamChangedListener {
}
