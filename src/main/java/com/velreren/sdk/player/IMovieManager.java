/*
 * Hands out and releases players and preloaders by group type, mirroring the lookups of the
 * IPlayerStrategy given to initialize or changeStrategy. getPlayerGroupType maps a media item to
 * the key used by those lookups, and strategy overrides can be cleared, added or changed.
 */
package com.velreren.sdk.player;

public interface IMovieManager {
    public IHybridPlayer getPlayer(int groupType);
    public IHybridPlayer getCurrentPlayer();
    public IPreloader getPreloader(int groupType);
    public IPlayerLibProfile getLibProfile();
    public IHybridProfile getProfile();
    public int getPlayerGroupType(IMedia movie);
    public void initialize(IPlayerStrategy strategy);
    public void releasePlayer(int groupType);
    public void releasePreloader(int groupType);
    public void releaseCurrentPlayer();
    public void release();
    public void clearStrategyOverrides();
    public void addStrategyOverrides(OverrideableBuilder overrides);
    public void changeStrategyOverrides(OverrideableBuilder overrides);
    public void changeStrategy(IPlayerStrategy strategy);
}
