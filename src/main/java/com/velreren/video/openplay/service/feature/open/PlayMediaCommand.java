/*
 * Builds a play intent for an outside app. The media in the params is resolved to an Album,
 * PlayerUtils.createPlayIntent makes the intent with the source string "openapi", and the caller's
 * flags are added before it is returned in a success bundle. An unresolved album gives result code
 * 6 and is not counted.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.utils.PlayerUtils;

/** Plays the video (or the album) an outside app names. */
public class PlayMediaCommand extends ServerCommand<Intent> {

    public PlayMediaCommand(Context context) {
        super(context, 10003, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        Album album = OpenApiUtils.findAlbum(CommandParams.getMedia(params));
        if (album == null) {
            return ResultBundles.createResult(6);
        }
        // The context, the resolved album and "openapi" all go to createPlayIntent; this command
        // adds no extras of its own.
        Intent intent = PlayerUtils.createPlayIntent(getContext(), album, "openapi");
        // addFlags keeps whatever flags createPlayIntent set and adds the caller's, unlike the
        // page commands that replace theirs with setFlags.
        intent.addFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
