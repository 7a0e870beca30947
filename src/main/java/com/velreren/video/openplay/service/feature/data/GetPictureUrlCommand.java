/*
 * Finds the album for the media in the params and answers one picture address under
 * KEY_PICTURE_URL, taking tvPic and falling back to pic; a media with no album answers 6.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;

/** Answers with the TV picture of the album an outside app names (else its picture). */
public class GetPictureUrlCommand extends ServerCommand<String> {
    public static final String KEY_PICTURE_URL = "pictureUrl";

    public GetPictureUrlCommand(Context context) {
        super(context, 10205, 20003, 30003);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        Album album = OpenApiUtils.findAlbum(CommandParams.getMedia(params));
        // Counted before the null check, so misses count too.
        increaseAccessCount();
        if (album == null) {
            return ResultBundles.createResult(6);
        }
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        // Only null falls back, so an empty tvPic is sent as is; if both are null, the key holds
        // null.
        result.putString(KEY_PICTURE_URL, album.tvPic != null ? album.tvPic : album.pic);
        return result;
    }
}
