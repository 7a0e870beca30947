/*
 * Looks up the album for the Media in the params with OpenApiUtils.findAlbum and answers it
 * converted back to a Media; a media with no album answers 6.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;

/** Answers with the album (title, picture, ids) of the media an outside app names. */
public class GetAlbumInfoCommand extends ServerCommand<Media> {

    public GetAlbumInfoCommand(Context context) {
        super(context, 10211, 20003, 30006);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        Album album = OpenApiUtils.findAlbum(CommandParams.getMedia(params));
        // Counted before the null check, so misses count too.
        increaseAccessCount();
        if (album == null) {
            return ResultBundles.createResult(6);
        }
        // The Media goes in through createResultWithData rather than under a key, unlike the list
        // commands.
        return ResultBundles.createResultWithData(ResultBundles.RESULT_SUCCESS, OpenApiUtils.createSdkMedia(album));
    }
}
