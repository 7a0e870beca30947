/*
 * Returns the shared per-album FetchRecommendListTask, so repeated requests for one album id reuse
 * the same stored recommendation list.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.data.IFetchRecommendListTask;
import com.velreren.sdk.player.data.IFetchRecommendListTaskFactory;

public final class FetchRecommendListTaskFactory implements IFetchRecommendListTaskFactory {

    @Override
    public final IFetchRecommendListTask getInstance(String albumId) {

        return FetchRecommendListTask.getInstance(albumId);
    }

}
