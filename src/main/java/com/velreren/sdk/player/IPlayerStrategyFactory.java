/*
 * Builds a player strategy from an Android context and two profiles.
 */
package com.velreren.sdk.player;

import android.content.Context;

public interface IPlayerStrategyFactory {
    public IPlayerStrategy createPlayerStrategy(Context context, IPlayerLibProfile libProfile, IHybridProfile profile);
}
