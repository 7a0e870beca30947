/*
 * Returns the intent for the play-history page. PageRedirect builds it for PARAM_INDEX.HISTORY, it
 * takes the caller's intent flags, and it is wrapped in a success bundle; no step here can fail.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.sdk.PageRedirect;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.sdk.constants.PARAM_INDEX;

/** Opens the play history. */
public class OpenHistoryCommand extends ServerCommand<Intent> {

    public OpenHistoryCommand(Context context) {
        super(context, 10006, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        Intent intent = PageRedirect.getRedirectIntent(PARAM_INDEX.HISTORY, 0);
        // The caller's flags replace those of the redirect intent instead of being added to them.
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
