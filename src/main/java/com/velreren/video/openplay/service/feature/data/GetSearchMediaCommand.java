/*
 * Checks the keyword, searches the albums for page 1 with mMaxCount items and answers them
 * converted to Media under KEY_MEDIA_LIST.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbumList;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;

import java.util.ArrayList;

/** Answers with the albums (at most maxCount) a search for the given keyword finds. */
public class GetSearchMediaCommand extends ServerCommand<ArrayList<Media>> {
    private final int mMaxCount;

    public GetSearchMediaCommand(Context context, int maxCount) {
        super(context, 10204, 20003, 30002);
        mMaxCount = maxCount;
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        String keyword = ServerParamsHelper.parseKeyword(params);
        // A blank keyword such as "  " answers 6 before any request and without counting; a
        // keyword that passes is sent untrimmed.
        if (keyword == null || keyword.trim().length() == 0) {
            return ResultBundles.createResult(6);
        }
        ServerAnswer<ApiResultAlbumList> answer = new ServerAnswer<ApiResultAlbumList>();
        // maxCount 30 sends keyword, "1", "30".
        TVApi.albumSearch.callSync(answer, keyword, "1", String.valueOf(mMaxCount));
        increaseAccessCount();
        // A null answer means the request failed.
        if (answer.get() == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        result.putParcelableArrayList(BaseGetResourceCommand.KEY_MEDIA_LIST,
                OpenApiUtils.createSdkMediaList(answer.get().data, mMaxCount));
        return result;
    }
}
