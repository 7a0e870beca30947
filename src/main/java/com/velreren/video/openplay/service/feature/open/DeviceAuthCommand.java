/*
 * Runs the server device check synchronously when an outside app connects and stores in
 * DeviceCheckProvider whether an answer came back. It then reports RESULT_SUCCESS or
 * RESULT_NO_NETWORK to match, counting the access in both cases.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultDeviceCheck;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.ui.home.model.DeviceCheckProvider;

/** An outside app connects: the device passes the server's device check. */
public class DeviceAuthCommand extends ServerCommand<Void> {

    public DeviceAuthCommand(Context context) {
        super(context, 10000, 20000, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        ServerAnswer<ApiResultDeviceCheck> answer = new ServerAnswer<ApiResultDeviceCheck>();
        TVApi.deviceCheck.callSync(answer);
        // Written on every call, so a failed check overwrites the pass stored by an earlier
        // successful one, and readers of DeviceCheckProvider see the latest outcome.
        DeviceCheckProvider.getInstance().setDevCheckPass(answer.get() != null);
        increaseAccessCount();
        return ResultBundles.createResult(answer.get() != null ? ResultBundles.RESULT_SUCCESS
                : ResultBundles.RESULT_NO_NETWORK);
    }
}
