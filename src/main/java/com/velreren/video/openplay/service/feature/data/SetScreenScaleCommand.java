/*
 * Handles the server command that switches the screen scale on or off full screen, taking the flag
 * from the request bundle and answering with a success result bundle; it is set to run without
 * network access.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;

public class SetScreenScaleCommand extends ServerCommand<Void> {

    public SetScreenScaleCommand(Context context) {
        super(context, 10502, 20002, 30000);
        setNeedNetwork(false);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        boolean isFullscreen = ServerParamsHelper.parseIsFullScreen(params);
        OpenApiUtils.setScreenScale(isFullscreen);
        // The access is counted after the scale is applied and before the result is built, so
        // every processed request counts.
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS);
    }

}
