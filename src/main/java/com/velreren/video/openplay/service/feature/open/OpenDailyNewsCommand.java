/*
 * Handles the daily-news request. It calls PageRedirect with PARAM_INDEX.DAILY_NEWS, counts the
 * access, and returns a success bundle that CommandParams marks as having no result.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.openplay.sdk.PageRedirect;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.sdk.constants.PARAM_INDEX;

/** Starts the daily news loop; the player opens at once, so the answer carries no intent. */
public class OpenDailyNewsCommand extends ServerCommand<Void> {

    public OpenDailyNewsCommand(Context context) {
        super(context, 10013, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        PageRedirect.getRedirectIntent(PARAM_INDEX.DAILY_NEWS, 0);
        increaseAccessCount();
        // Unlike the page-opening commands, no intent goes into this bundle, so
        // OpenApiUtils.createResultBundle is not used.
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        CommandParams.setHasResult(result, false);
        return result;
    }
}
