package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.data.IFetchEpisodeListTask;
import com.velreren.sdk.player.data.IFetchEpisodeTaskFactory;

public final class FetchEpisodeTaskFactory implements IFetchEpisodeTaskFactory {

    /**
     * Function is used to return the task instance for the album.
     *
     * @return the instance of the class
     */
    @Override
    public final IFetchEpisodeListTask getInstance(String albumId) {
        // Returns the shared task; a different albumId replaces the one held for the previous
        // album.
        return FetchEpisodeListTask.getInstance(albumId);
    }

}
