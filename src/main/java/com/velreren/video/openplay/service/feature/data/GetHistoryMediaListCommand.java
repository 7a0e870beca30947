/*
 * Picks the history source by sign-in state: for a signed-in user it asks page 1 with mMaxCount
 * items, otherwise it asks the device's anonymous list for mMaxCount items. Both give a list of
 * Album, which is converted to Media and put under KEY_MEDIA_LIST.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryListForUser;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.system.preference.PassportPreference;

import java.util.ArrayList;
import java.util.List;

/** Answers with the play history (at most maxCount, newest first) of the user, signed in or not. */
public class GetHistoryMediaListCommand extends ServerCommand<ArrayList<Media>> {
    private final int mMaxCount;

    public GetHistoryMediaListCommand(Context context, int maxCount) {
        super(context, 10603, 20006, 30002);
        mMaxCount = maxCount;
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        // Stays null if the chosen request failed; the single check below relies on that.
        List<Album> history;
        if (PassportPreference.isLogin(getContext())) {
            ServerAnswer<ApiResultHistoryListForUser> answer = new ServerAnswer<ApiResultHistoryListForUser>();
            // The user call takes a page number before the count; the anonymous call below takes
            // only the count.
            UserHelper.historyListForUser.callSync(answer, OpenApiUtils.getUserId(getContext(), false), "1",
                    String.valueOf(mMaxCount), "", "");
            // A non-null answer whose data is null also ends as RESULT_NO_NETWORK.
            history = answer.get() == null ? null : answer.get().data;
        } else {
            ServerAnswer<ApiResultHistoryList> answer = new ServerAnswer<ApiResultHistoryList>();
            UserHelper.historyListForAnonymity.callSync(answer, OpenApiUtils.getUserId(getContext(), true),
                    String.valueOf(mMaxCount), "", "");
            history = answer.get() == null ? null : answer.get().data;
        }
        // Counted once, whichever branch ran.
        increaseAccessCount();
        if (history == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        result.putParcelableArrayList(BaseGetResourceCommand.KEY_MEDIA_LIST,
                OpenApiUtils.createSdkMediaList(history, mMaxCount));
        return result;
    }
}
