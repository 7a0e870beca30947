/*
 * Requires a signed-in user, then fetches all anonymous favourites for the device in one request
 * and re-adds them to the user's account one call at a time. The anonymous list is cleared only
 * after every add got an answer; the first failed call stops the merge.
 */
package com.velreren.video.openplay.service.feature.account;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.system.preference.PassportPreference;

import java.util.Collections;
import java.util.List;

/**
 * Moves the favourites kept while nobody was signed in to the signed-in user (oldest first, so
 * the order stays), then clears the device's own.
 */
public class MergeAnonymousFavoriteCommand extends ServerCommand<Void> {

    public MergeAnonymousFavoriteCommand(Context context) {
        super(context, 10305, 20004, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        // With nobody signed in there is no target account, so it answers 6 before any request is
        // sent.
        if (!PassportPreference.isLogin(getContext())) {
            return ResultBundles.createResult(6);
        }
        // true selects the device's anonymous id; the adds below use false, the signed-in user's
        // id.
        String anonymous = OpenApiUtils.getUserId(getContext(), true);
        ServerAnswer<ApiResultCollectList> favourites = new ServerAnswer<ApiResultCollectList>();
        // Page 1 with size Integer.MAX_VALUE asks for every favourite in a single request.
        UserHelper.collectListForAnonymity.callSync(favourites, anonymous, "1", String.valueOf(Integer.MAX_VALUE));
        increaseAccessCount();
        // A null answer means the request failed; nothing has been moved yet.
        if (favourites.get() == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        List<Album> albums = favourites.get().data;
        // Reverses the answer's own list in place, not a copy.
        Collections.reverse(albums);
        for (Album album : albums) {
            ServerAnswer<ApiResultCode> added = new ServerAnswer<ApiResultCode>();
            UserHelper.collect.callSync(added,
                    OpenApiUtils.getUserId(getContext(), false), album.qpId, album.tvQid);
            // Stops at the first failed add: the albums already added stay in the account and the
            // anonymous list is not cleared, so a rerun sends all of them again.
            if (added.get() == null) {
                return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
            }
        }
        // Its answer is not read; the result depends only on the adds above.
        UserHelper.clearCollectForAnonymity.callSync(new ServerAnswer<ApiResultCode>(), anonymous);
        return ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
    }
}
