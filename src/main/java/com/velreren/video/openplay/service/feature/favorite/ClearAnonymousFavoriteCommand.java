/*
 * Sends one clear request for the device's anonymous id and maps the outcome: any answer gives
 * success, no answer gives RESULT_NO_NETWORK.
 */
package com.velreren.video.openplay.service.feature.favorite;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;

/** Clears the favourites kept for the device while nobody is signed in. */
public class ClearAnonymousFavoriteCommand extends ServerCommand<Void> {

    public ClearAnonymousFavoriteCommand(Context context) {
        super(context, 10402, 20005, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        ServerAnswer<ApiResultCode> answer = new ServerAnswer<ApiResultCode>();
        // true picks the anonymous id; no sign-in check is made, so this runs whether or not
        // anyone is signed in.
        UserHelper.clearCollectForAnonymity.callSync(answer, OpenApiUtils.getUserId(getContext(), true));
        increaseAccessCount();
        // Only the presence of an answer is checked, not the code inside it.
        return ResultBundles.createResult(answer.get() != null ? ResultBundles.RESULT_SUCCESS
                : ResultBundles.RESULT_NO_NETWORK);
    }
}
