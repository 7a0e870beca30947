/*
 * Declares a lookup that returns the play-source playlist task for a tv id.
 */
package com.velreren.sdk.player.data;

public interface IFetchPlayListBySourceTaskFactory {
    
    IFetchPlaylistBySourceTask getInstance(String tvId);

}
