/*
 * Declares a lookup that returns a recommend-list task for a url.
 */
package com.velreren.sdk.player.data;

public interface IFetchRecommendListTaskFactory {
    
    IFetchRecommendListTask getInstance(String url);

}
