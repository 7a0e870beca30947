/*
 * Chooses the player, preloader and profiles for a media item, keyed by the group type from
 * getPlayerGroupType. Overrides can be applied or cleared, and the strategy also supplies the
 * preprocess, VIP state and ad fetcher hooks.
 */
package com.velreren.sdk.player;

public interface IPlayerStrategy {
    public IHybridPlayer getPlayer(int groupType);
    public IPreloader getPreloader(int groupType);
    public IPlayerLibProfile getLibProfile();
    public IHybridProfile getProfile();
    public int getPlayerGroupType(IMedia movie);
    public void clearOverrides();
    public void override(OverrideableBuilder overrides);

    public IHybridPlayer.PreprocessCallback getPreprocessCallback();
    public IHybridPlayer.OnPreprocessListener getPreloadPreprocessListener();
    public IHybridPlayer.OnVipStateChangeListener getPreloadVipStateChangeListener();
    public IHybridPlayer.IAdFetcher getAdFetcher();
}
