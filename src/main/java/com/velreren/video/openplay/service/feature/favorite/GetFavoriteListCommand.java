/*
 * Fetches the favourites list for an outside caller. onProcess checks whether anyone is signed in,
 * calls the matching anonymous or per-user collect-list API synchronously through a ServerAnswer
 * holder, and turns the returned data into an SDK media list stored under
 * BaseGetResourceCommand.KEY_MEDIA_LIST. The list is capped at the max count given at
 * construction, and a null answer is reported as RESULT_NO_NETWORK.
 */
package com.velreren.video.openplay.service.feature.favorite;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.feature.data.BaseGetResourceCommand;
import com.velreren.video.system.preference.PassportPreference;

import java.util.ArrayList;

/** Answers with the favourites (at most maxCount, newest first) of the user, signed in or not. */
public class GetFavoriteListCommand extends ServerCommand<ArrayList<Media>> {
    private final int mMaxCount;

    public GetFavoriteListCommand(Context context, int maxCount) {
        super(context, 10403, 20005, 30002);
        mMaxCount = maxCount;
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        boolean anonymous = !PassportPreference.isLogin(getContext());
        // The one sign-in flag picks both the API and the user id, so the anonymous list is asked
        // for with the anonymous id and the user list with the user's id; "1" and the max count go
        // in as strings.
        ServerAnswer<ApiResultCollectList> answer = new ServerAnswer<ApiResultCollectList>();
        (anonymous ? UserHelper.collectListForAnonymity : UserHelper.collectList).callSync(answer,
                OpenApiUtils.getUserId(getContext(), anonymous), "1", String.valueOf(mMaxCount));
        // Counted before the null check, so a failed fetch is counted too.
        increaseAccessCount();
        if (answer.get() == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        // mMaxCount is applied a second time here, when the SDK list is built.
        result.putParcelableArrayList(BaseGetResourceCommand.KEY_MEDIA_LIST,
                OpenApiUtils.createSdkMediaList(answer.get().data, mMaxCount));
        return result;
    }
}
