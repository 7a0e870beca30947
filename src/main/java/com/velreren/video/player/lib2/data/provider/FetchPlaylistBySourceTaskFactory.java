/*
 * Returns the shared per-album FetchPlaylistBySourceTask, so callers asking for the same album id
 * get the same task and its paging state.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.data.IFetchPlayListBySourceTaskFactory;
import com.velreren.sdk.player.data.IFetchPlaylistBySourceTask;

public final class FetchPlaylistBySourceTaskFactory implements IFetchPlayListBySourceTaskFactory {

    @Override
    public final IFetchPlaylistBySourceTask getInstance(String albumId) {

        return FetchPlaylistBySourceTask.getInstance(albumId);
    }

}
