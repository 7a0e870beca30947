/*
 * Builds the intent for an album detail page. The media in the params is resolved to an Album
 * through OpenApiUtils.findAlbum, the album goes into the ALBUM_DETAIL redirect intent, and the
 * caller's flags are set before the intent is returned in a success bundle.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.openplay.sdk.PageRedirect;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.sdk.constants.PARAM_INDEX;

/** Opens the detail page of the album an outside app names. */
public class OpenMediaCommand extends ServerCommand<Intent> {

    public OpenMediaCommand(Context context) {
        super(context, 10002, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        // A null album, whatever the lookup's reason, ends with result code 6, and the access is
        // not counted.
        Album album = OpenApiUtils.findAlbum(CommandParams.getMedia(params));
        if (album == null) {
            return ResultBundles.createResult(6);
        }
        Intent intent = PageRedirect.getRedirectIntent(PARAM_INDEX.ALBUM_DETAIL, 0);
        // The whole Album object travels as the "albumInfo" extra, while PageRedirect itself
        // receives only 0 as its second argument.
        intent.putExtra("albumInfo", album);
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
