/*
 * Declares what a player library exposes to the app: player state, preloaders, definitions, both
 * profiles, ad and processing callbacks, players by id, overrides and resource release.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IPreloader;
import com.velreren.sdk.player.OverrideableBuilder;

public interface PlayerLibFacade {
    int getPlayerState();

    IPreloader getPreloader2(int preloadType);

    int getDefinition(IBasicVideo item, int tooltipType);

    IPlayerLibProfile getPlayerLibProfile();

    IHybridProfile getHybridProfile();

    IHybridPlayer.IAdFetcher getAdFetcher();

    IHybridPlayer.PreprocessCallback getPreprocessCallback();

    IHybridPlayer.PostprocessCallback getPostprocessCallback(int runningStatus);

    IHybridPlayer getPlayer2(int playerId);

    /**
     * Takes the same builder type as OverrideableHolder.addOverrides.
     */
    void addOverrides(OverrideableBuilder builder);

    void releaseResources();

}
