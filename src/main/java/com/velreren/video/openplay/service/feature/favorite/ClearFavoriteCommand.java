/*
 * Sends one clear request for the signed-in user's id and answers success when any answer comes
 * back, RESULT_NO_NETWORK when none does.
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

/** Clears the signed-in user's favourites. */
public class ClearFavoriteCommand extends ServerCommand<Void> {

    public ClearFavoriteCommand(Context context) {
        super(context, 10401, 20005, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        ServerAnswer<ApiResultCode> answer = new ServerAnswer<ApiResultCode>();
        // No sign-in check is made here, unlike the merge commands; the id is whatever getUserId
        // returns for false.
        UserHelper.clearCollect.callSync(answer, OpenApiUtils.getUserId(getContext(), false));
        increaseAccessCount();
        // The code inside the answer is not read.
        return ResultBundles.createResult(answer.get() != null ? ResultBundles.RESULT_SUCCESS
                : ResultBundles.RESULT_NO_NETWORK);
    }
}
