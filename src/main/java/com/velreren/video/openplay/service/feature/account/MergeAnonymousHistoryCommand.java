/*
 * Requires a signed-in user, then fetches the device's whole anonymous play history and uploads
 * each entry to the user's history one call at a time. The anonymous history is cleared only after
 * every upload got an answer; the first failed call stops the merge.
 */
package com.velreren.video.openplay.service.feature.account;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.system.preference.PassportPreference;

import java.util.Collections;
import java.util.List;

/**
 * Moves what was played while nobody was signed in into the signed-in user's history (oldest
 * first, so the order stays), then clears the device's own.
 */
public class MergeAnonymousHistoryCommand extends ServerCommand<Void> {

    public MergeAnonymousHistoryCommand(Context context) {
        super(context, 10304, 20004, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        // With nobody signed in there is no target account, so it answers 6 before any request is
        // sent.
        if (!PassportPreference.isLogin(getContext())) {
            return ResultBundles.createResult(6);
        }
        String anonymous = OpenApiUtils.getUserId(getContext(), true);
        ServerAnswer<ApiResultHistoryList> history = new ServerAnswer<ApiResultHistoryList>();
        // Integer.MAX_VALUE as the count fetches the whole anonymous history at once; the two
        // empty strings are passed on unchanged.
        UserHelper.historyListForAnonymity.callSync(history, anonymous, String.valueOf(Integer.MAX_VALUE), "", "");
        increaseAccessCount();
        // A null answer means the request failed; nothing has been uploaded yet.
        if (history.get() == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        List<Album> albums = history.get().data;
        // Reverses the answer's own list in place, not a copy.
        Collections.reverse(albums);
        for (Album album : albums) {
            ServerAnswer<ApiResultCode> upload = new ServerAnswer<ApiResultCode>();
            UserHelper.uploadHistory.callSync(upload,
                    OpenApiUtils.getUserId(getContext(), false), album.tvQid, String.valueOf(Math.max(album.playTime, 0)));
            // Stops at the first failed upload: entries already uploaded stay in the user's
            // history and the anonymous one is not cleared, so a rerun sends all of them again.
            if (upload.get() == null) {
                return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
            }
        }
        // Its answer is not read; the result depends only on the uploads above.
        UserHelper.clearHistoryForAnonymity.callSync(new ServerAnswer<ApiResultCode>(), anonymous);
        return ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
    }
}
