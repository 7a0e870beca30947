package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.multiscreen.MultiScreenParams;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.utils.PlayerUtils;

/**
 * Plays a video an outside app names by its VRS album and video ids, from the given time, as the
 * SDK's playVideo does; the player opens at once, so the answer carries no intent.
 */
public class PlayVrsMediaCommand extends ServerCommand<Void> {

    public PlayVrsMediaCommand(Context context) {
        super(context, 10016, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        MultiScreenParams cmd = new MultiScreenParams();
        cmd.aid = params.getString("vrsAlbumId");
        cmd.tvid = params.getString("vrsTvId");
        cmd.history = params.getString("startTime");
        if (cmd.tvid == null) {
            return ResultBundles.createResult(6);
        }
        PlayerUtils.startVideoPlayForPushVideo(getContext(), cmd, "openapi", null);
        increaseAccessCount();
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        CommandParams.setHasResult(result, false);
        return result;
    }
}
