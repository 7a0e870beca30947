/*
 * Clears the anonymous play history for an outside caller by calling the anonymous clear-history
 * API synchronously with the anonymous user id, that is getUserId with true. A non-null answer is
 * reported as RESULT_SUCCESS and a null one as RESULT_NO_NETWORK.
 */
package com.velreren.video.openplay.service.feature.history;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;

/** Clears the play history kept for the device while nobody is signed in. */
public class ClearAnonymousHistoryCommand extends ServerCommand<Void> {

    public ClearAnonymousHistoryCommand(Context context) {
        super(context, 10602, 20005, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        ServerAnswer<ApiResultCode> answer = new ServerAnswer<ApiResultCode>();
        UserHelper.clearHistoryForAnonymity.callSync(answer, OpenApiUtils.getUserId(getContext(), true));
        increaseAccessCount();
        // Only whether an answer came back is checked, not the code held inside the ApiResultCode.
        return ResultBundles.createResult(answer.get() != null ? ResultBundles.RESULT_SUCCESS
                : ResultBundles.RESULT_NO_NETWORK);
    }
}
