/*
 * Maps a video to a player type and builds the players, preloaders, callbacks, ad fetcher and
 * profile that MovieManager requests and wires together for each type.
 */
package com.velreren.video.player.player;

import com.velreren.video.player.data.IVideo;

public interface IPlayerStrategy {
    
    public int getPlayerType(IVideo video);
    
    public IHybridPlayer getPlayer(int type);
    
    public IPreloader getPreloader(int type);
    
    public IHybridPlayer.OnPreprocessListener getPreloadPreprocessListener();
    
    public IHybridPlayer.IAdFetcher getAdFetcher();
    
    public IHybridPlayer.PreprocessCallback getPreprocessCallback();
    
    public IHybridProfile getProfile();
    
}
