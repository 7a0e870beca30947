/*
 * Builds an intent for the speed-test page from the action name IntentUtils derives from
 * QSpeedTestActivity's class name, without going through PageRedirect. The caller's intent flags
 * are applied and the intent is returned in a success bundle; there is no failure path.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.ui.QSpeedTestActivity;
import com.velreren.video.utils.IntentUtils;

/** Opens the network speed test. */
public class OpenNetSpeedCommand extends ServerCommand<Intent> {

    public OpenNetSpeedCommand(Context context) {
        super(context, 10014, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        Intent intent = new Intent(IntentUtils.getActionName(QSpeedTestActivity.class.getName()));
        // setFlags here replaces the flags of a freshly made intent, so the result holds only the
        // caller's flags.
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
