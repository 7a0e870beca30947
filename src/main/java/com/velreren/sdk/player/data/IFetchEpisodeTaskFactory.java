/*
 * Declares a lookup that returns the episode list task for an album id.
 */
package com.velreren.sdk.player.data;

public interface IFetchEpisodeTaskFactory {
    
    IFetchEpisodeListTask getInstance(String albumId);

}
